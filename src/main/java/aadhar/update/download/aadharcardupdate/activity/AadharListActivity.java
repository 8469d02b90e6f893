/*
 * Shows one of three groups of Aadhaar links, chosen by the launching intent's "Load" extra, and
 * turns each tap into a LoadAadharCardActivity launch that carries a URL and a title. onCreate
 * creates and preloads a Facebook and an AdMob interstitial, binds each link's text view to its
 * listener, and looks up the three cards. Only then does ViewTypeDetail show one card and set the
 * heading. All link listeners share clickCount to pick which interstitial to try after the launch,
 * and each interstitial reloads when it is closed so a later tap can show one again. Only the
 * Facebook ad is destroyed in onDestroy.
 */
package aadhar.update.download.aadharcardupdate.activity;

import aadhar.update.download.aadharcardupdate.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AadharListActivity extends AppCompatActivity {

    /**
     * Link text views, each bound by one of the FindTextView methods to the listener that opens
     * its page.
     */
    TextView checkCardStatusText, checkStatusText, downloadCardText, enrollmentCenterText, getAadharNoText;
    TextView retrieveUidEidText, updateOnlineText, updatePermanentCenterText, updateByPostText;
    TextView linkPanCardText, verifyAadharNumberText, verifyEmailText, lockBiometricsText, checkBankLinkText;
    /**
     * The three link groups; for a recognised "Load" value ViewTypeDetail leaves exactly one of
     * them visible.
     */
    CardView updateAadharCard, enrollCard, serviceCard;
    /**
     * Heading that ViewTypeDetail sets to match the chosen group.
     */
    TextView titleText;
    /**
     * AdMob interstitial, assigned in initAdmobInterstitial; the load and show helpers check it
     * for null before use.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Facebook interstitial, created in initFBInterstitial and released in onDestroy.
     */
    private InterstitialAd interstitialAd;

    /**
     * Creates the AdMob interstitial with the unit id from the admob_inter string resource but
     * does not load it, so loadAdmobInterstitial must follow before an ad can be shown.
     */
    private void initAdmobInterstitial(Context ctx) {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(ctx.getResources().getString(R.string.admob_inter));
        // Of these callbacks only onAdClosed adds behaviour; the others just defer to the base
        // listener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Requests a new ad once the shown one is closed, so the next AdMob turn of the
                // click listeners has one ready.
                loadAdmobInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    private void initFBInterstitial(Context ctx) {
        // Builds the Facebook interstitial from the fb_inter placement id; it stays unloaded until
        // loadFBInterstitial runs.
        interstitialAd = new InterstitialAd(this, ctx.getResources().getString(R.string.fb_inter));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads after dismissal so the next Facebook turn finds a loaded ad. onError
                // does nothing, so after a failed load no reload is requested, and isAdLoaded
                // keeps the show helper from showing.
                loadFBInterstitial();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Starts an asynchronous load with a default request; it does nothing if initAdmobInterstitial
     * has not run.
     */
    private void loadAdmobInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Starts loading the Facebook ad; the null check covers calls made before initFBInterstitial.
     */
    private void loadFBInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    /**
     * Shows the AdMob ad only when one has finished loading. Otherwise the tap gets no ad, though
     * the caller still advances clickCount.
     */
    private void showAdmobIntrestitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    boolean enabled = true;

    /**
     * Looks up the three group cards; this must run before ViewTypeDetail, which dereferences
     * these fields.
     */
    public void FindCard() {
        updateAadharCard = findViewById(R.id.cardUpdateAadhar);
        enrollCard = findViewById(R.id.cardEnroll);
        serviceCard = findViewById(R.id.cardService);
    }


    /**
     * Binds the first set of five links. The listener fields are assigned by instance initialisers
     * during construction, before onCreate runs, so none of these setOnClickListener calls
     * receives null.
     */
    public void FindTextView1() {
        this.enrollmentCenterText = findViewById(R.id.enrollmentCenter);
        this.downloadCardText = findViewById(R.id.downloadAadhrCard);
        this. checkCardStatusText = findViewById(R.id.checkCardStatus);
        this.getAadharNoText = findViewById(R.id.getAadharNo);
        this.retrieveUidEidText = findViewById(R.id.retriveUidEid);

        enrollmentCenterText.setOnClickListener(locateEnrollmentCenterClick);
        downloadCardText.setOnClickListener(downloadAadhaarClick);
        checkCardStatusText.setOnClickListener(checkAadhaarStatusClick);
        getAadharNoText.setOnClickListener(getAadharNumberClick);
        retrieveUidEidText.setOnClickListener(retrieveUidClick);
    }



    /**
     * Binds the second set of four links in the same way.
     */
    public void FindTextView2() {
        this.updateOnlineText = findViewById(R.id.updateCardDetailsOnline);
        this. updatePermanentCenterText = findViewById(R.id.updatePermamemtEnrollmentCenter);
        this.checkStatusText = findViewById(R.id.checkStatus);
        this.updateByPostText=findViewById(R.id.updateCardDetailsPost);
        updateOnlineText.setOnClickListener(updateOnlineClick);
        updatePermanentCenterText.setOnClickListener(updatePermanentCenterClick);
        checkStatusText.setOnClickListener(checkStatusClick);
        updateByPostText.setOnClickListener(updateByPostClick);
    }


    /**
     * Binds the third set of five links, whose URLs point at PAN, verification, biometric and bank
     * pages.
     */
    public void FindTextView3() {
        this.linkPanCardText = findViewById(R.id.linkPanCard);
        this.verifyAadharNumberText = findViewById(R.id.verifyAadharNumber);
        this.verifyEmailText = findViewById(R.id.verifyEmail);
        this.lockBiometricsText= findViewById(R.id.lockBiometrics);
        this.checkBankLinkText=findViewById(R.id.checkBankLink);

        linkPanCardText.setOnClickListener(linkPanClick);
        verifyAadharNumberText.setOnClickListener(verifyAadharNumberClick);
        verifyEmailText.setOnClickListener(verifyEmailClick);
        lockBiometricsText.setOnClickListener(lockBiometricsClick);
        checkBankLinkText.setOnClickListener(bankLinkStatusClick);
    }


    /**
     * Each link listener follows one pattern: it launches LoadAadharCardActivity with the page URL
     * under "Load" and its heading under "Title", then tries an interstitial. The launch comes
     * first, so the page opens whether or not an ad is ready.
     */
    View.OnClickListener checkAadhaarStatusClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(AadharListActivity.this, LoadAadharCardActivity.class);
            in.putExtra("Load", "https://resident.uidai.net.in/check-aadhaar-status");
            in.putExtra("Title", "Check Aadhaar Status");
            startActivity(in);
            // An even count tries Facebook and an odd count tries AdMob. With clickCount starting
            // at 1, the first tap gives 1 % 2 = 1, tries AdMob and leaves 2; the second gives 0,
            // tries Facebook and leaves 3. The count advances even when no ad is shown, so a tap
            // with nothing loaded still uses up that network's turn.
            if (clickCount % 2 == 0) {
                showFBInterstitial();
                clickCount++;
            } else {
                showAdmobIntrestitial();
                clickCount++;
            }
        }
    };

    View.OnClickListener checkStatusClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(AadharListActivity.this, LoadAadharCardActivity.class);
            // Uses the same clickCount as every other link, so the rotation runs across all links
            // rather than per link.
            in.putExtra("Load", "https://ssup.uidai.gov.in/web/guest/check-status");
            in.putExtra("Title", "Check Status");
            startActivity(in);
            if (clickCount % 2 == 0) {
                showFBInterstitial();
                clickCount++;
            } else {
                showAdmobIntrestitial();
                clickCount++;
            }
        }
    };
    View.OnClickListener downloadAadhaarClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(AadharListActivity.this, LoadAadharCardActivity.class);
            in.putExtra("Load", "https://eaadhaar.uidai.gov.in/");
            in.putExtra("Title", "Download Aadhaar Card");
            startActivity(in);
            if (clickCount % 2 == 0) {
                showFBInterstitial();
                clickCount++;
            } else {
                showAdmobIntrestitial();
                clickCount++;
            }
        }
    };
    View.OnClickListener locateEnrollmentCenterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(AadharListActivity.this, LoadAadharCardActivity.class);
            in.putExtra("Load", "https://appointments.uidai.gov.in/easearch.aspx");
            in.putExtra("Title", "Locate Enrollment Center");
            startActivity(in);
            if (clickCount % 2 == 0) {
                showFBInterstitial();
                clickCount++;
            } else {
                showAdmobIntrestitial();
                clickCount++;
            }
        }
    };
    View.OnClickListener getAadharNumberClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(AadharListActivity.this, LoadAadharCardActivity.class);
            in.putExtra("Load", "https://resident.uidai.net.in/web/resident/get-aadhaar-no");
            in.putExtra("Title", "Get Aadhar Card Number");
            startActivity(in);
            if (clickCount % 2 == 0) {
                showFBInterstitial();
                clickCount++;
            } else {
                showAdmobIntrestitial();
                clickCount++;
            }
        }
    };

    View.OnClickListener retrieveUidClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(AadharListActivity.this, LoadAadharCardActivity.class);
            in.putExtra("Load", "https://resident.uidai.net.in/find-uid-eid");
            in.putExtra("Title", "Retrieve Lost UID ");
            startActivity(in);
            if (clickCount % 2 == 0) {
                showFBInterstitial();
                clickCount++;
            } else {
                showAdmobIntrestitial();
                clickCount++;
            }
        }
    };
    View.OnClickListener updateOnlineClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(AadharListActivity.this, LoadAadharCardActivity.class);
            in.putExtra("Load", "https://ssup.uidai.gov.in/web/guest/update");
            in.putExtra("Title", "Update Aadhar Card");
            startActivity(in);
            if (clickCount % 2 == 0) {
                showFBInterstitial();
                clickCount++;
            } else {
                showAdmobIntrestitial();
                clickCount++;
            }
        }
    };

    View.OnClickListener updatePermanentCenterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(AadharListActivity.this, LoadAadharCardActivity.class);
            // Opens the same appointment search URL as locateEnrollmentCenterClick, under a
            // different title.
            in.putExtra("Load", "https://appointments.uidai.gov.in/easearch.aspx");
            in.putExtra("Title", "Update Permanent Enrollment Center");
            startActivity(in);
            if (clickCount % 2 == 0) {
                showFBInterstitial();
                clickCount++;
            } else {
                showAdmobIntrestitial();
                clickCount++;
            }
        }
    };
    View.OnClickListener updateByPostClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(AadharListActivity.this, LoadAadharCardActivity.class);
            // The URL points at the Google Docs viewer with the PDF form's address as its url
            // parameter, rather than at the PDF itself.
            in.putExtra("Load", "http://docs.google.com/gview?embedded=true&url=https://uidai.gov.in/images/UpdateRequestFormV2.pdf");
            in.putExtra("Title", "Update request by Post");
            startActivity(in);
            if (clickCount % 2 == 0) {
                showFBInterstitial();
                clickCount++;
            } else {
                showAdmobIntrestitial();
                clickCount++;
            }
        }
    };

    View.OnClickListener linkPanClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(AadharListActivity.this, LoadAadharCardActivity.class);
            // This link opens an income-tax e-filing page, still inside LoadAadharCardActivity
            // like the others.
            in.putExtra("Load", "https://incometaxindiaefiling.gov.in/e-Filing/Services/LinkAadhaarPrelogin.html");
            in.putExtra("Title", "Link Aadhar With Pan card");
            startActivity(in);
            if (clickCount % 2 == 0) {
                showFBInterstitial();
                clickCount++;
            } else {
                showAdmobIntrestitial();
                clickCount++;
            }
        }
    };
    View.OnClickListener verifyAadharNumberClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(AadharListActivity.this, LoadAadharCardActivity.class);
            in.putExtra("Load", "https://resident.uidai.gov.in/aadhaarverification");
            in.putExtra("Title", "Verify Aadhar number");
            startActivity(in);
            if (clickCount % 2 == 0) {
                showFBInterstitial();
                clickCount++;
            } else {
                showAdmobIntrestitial();
                clickCount++;
            }
        }
    };
    View.OnClickListener verifyEmailClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(AadharListActivity.this, LoadAadharCardActivity.class);
            in.putExtra("Load", "https://resident.uidai.gov.in/web/resident/verify-email-mobile");
            in.putExtra("Title", "Verify Email/Mobile Number");
            startActivity(in);
            if (clickCount % 2 == 0) {
                showFBInterstitial();
                clickCount++;
            } else {
                showAdmobIntrestitial();
                clickCount++;
            }
        }
    };
    View.OnClickListener lockBiometricsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(AadharListActivity.this, LoadAadharCardActivity.class);
            in.putExtra("Load", "https://resident.uidai.gov.in/web/resident/biometric-lock");
            in.putExtra("Title", "Lock/Unlock Biometrics");
            startActivity(in);
            if (clickCount % 2 == 0) {
                showFBInterstitial();
                clickCount++;
            } else {
                showAdmobIntrestitial();
                clickCount++;
            }
        }
    };
    View.OnClickListener bankLinkStatusClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent in = new Intent(AadharListActivity.this, LoadAadharCardActivity.class);
            in.putExtra("Load", "https://resident.uidai.gov.in/web/resident/bank-mapper");
            in.putExtra("Title", "Link Aadhar and Bank link status");
            startActivity(in);
            if (clickCount % 2 == 0) {
                showFBInterstitial();
                clickCount++;
            } else {
                showAdmobIntrestitial();
                clickCount++;
            }
        }
    };


    /**
     * Back arrow from the layout; its click is routed to onBackPressed.
     */
    ImageView back;
    // alternates between Facebook and AdMob interstitials on each click
    int clickCount = 1;

    /**
     * The ads are created and then loaded at once so they can be ready by the first tap. FindCard
     * must come before ViewTypeDetail, which reads the card fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhar_list);
        initAdmobInterstitial(this);
        loadAdmobInterstitial();
        initFBInterstitial(this);
        loadFBInterstitial();
        FindTextView1();
        FindTextView2();
        FindTextView3();
        FindCard();
        ViewTypeDetail();

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    /**
     * Releases the Facebook interstitial before the base teardown.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Facebook counterpart of showAdmobIntrestitial: it shows the ad only when isAdLoaded reports
     * one ready, and otherwise does nothing.
     */
    public void showFBInterstitial() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Chooses which card to show from the "Load" extra, which CategoryActivity sets to "update",
     * "enroll" or "service".
     */
    private void ViewTypeDetail() {
        String pass = getIntent().getStringExtra("Load");
        titleText = findViewById(R.id.text1);

        // Requires the extra to be present, because a switch on a null String throws
        // NullPointerException. An unrecognised value matches no case and leaves the cards and
        // title as the layout defines them.
        switch (pass) {
            // Each case makes one card VISIBLE and the other two GONE, so the hidden cards take no
            // space.
            case "update":
                updateAadharCard.setVisibility(View.VISIBLE);
                enrollCard.setVisibility(View.GONE);
                serviceCard.setVisibility(View.GONE);
                titleText.setText("Update Aadhar");
                break;

            case "enroll":
                updateAadharCard.setVisibility(View.GONE);
                enrollCard.setVisibility(View.VISIBLE);
                serviceCard.setVisibility(View.GONE);
                titleText.setText("Enroll and get Aadhar");
                break;

            case "service":
                updateAadharCard.setVisibility(View.GONE);
                enrollCard.setVisibility(View.GONE);
                serviceCard.setVisibility(View.VISIBLE);
                titleText.setText("Aadhar Services");
                break;
        }
    }


}
