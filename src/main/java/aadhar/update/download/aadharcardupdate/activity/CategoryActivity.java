/*
 * Opens AadharListActivity with one of three "Load" values and runs two kinds of ads. onCreate
 * first requests an AdMob native content ad; when it arrives, it is filled into an inflated layout
 * and placed in the fl_adplaceholder frame. onCreate then creates and preloads a Facebook
 * interstitial. Each menu tap starts AadharListActivity for result with request code 1020 and then
 * shows the interstitial if it has loaded, and a dismissal triggers a reload for the next tap.
 */
package aadhar.update.download.aadharcardupdate.activity;

import aadhar.update.download.aadharcardupdate.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

public class CategoryActivity extends AppCompatActivity {
    /**
     * Menu entries; each one's click passes a different "Load" value.
     */
    TextView aadharServicesText, enrollText,updateAadharText;
    ImageView back;
    private InterstitialAd interstitialAd;

    /**
     * Creates the Facebook interstitial unloaded; loadFBInterstitial must run before
     * showFBInterstitial can show anything.
     */
    private void initFBInterstitial(Context ctx){
        interstitialAd = new InterstitialAd(this, ctx.getResources().getString(R.string.fb_inter));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads after dismissal so a later menu tap can show an ad again.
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
    private void loadFBInterstitial(){
        if(interstitialAd!=null){
            interstitialAd.loadAd();
        }
    }

    /**
     * Registers each asset view with the ad view, fills in the ad's text and images, and calls
     * setNativeAd only after every asset view is registered and filled. The casts require
     * ad_content to use TextView and ImageView for these ids.
     */
    private void populateContentAdView(NativeContentAd ad, NativeContentAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(
                adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());

        List<NativeAd.Image> images = ad.getImages();
        // An ad with no images leaves the image view as inflated instead of failing on get(0).
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = ad.getLogo();
        // A missing logo hides the view with INVISIBLE, which keeps its space in the layout.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(ad);
    }

    /**
     * Requests one native content ad. The result arrives asynchronously in the listener, so the
     * placeholder keeps its layout contents until then, or for good if loading fails.
     */
    private void showGOOGLEAdvance(){
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_native));
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {

                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                        .inflate(R.layout.ad_content, null);
                populateContentAdView(ad, adView);
                // Clears the placeholder first so that a loaded ad replaces any earlier views
                // instead of stacking on them.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video assets start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Failures are only logged under the devlog tag; the placeholder is left
                // untouched.
                Log.e("devlog","Failed to load native ad:: " + errorCode);

            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reports RESULT_OK to the caller that started this activity for result, then closes it.
     */
    @Override
    public void onBackPressed(){
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        showGOOGLEAdvance();
        initFBInterstitial(this);
        loadFBInterstitial();
        updateAadharText = findViewById(R.id.tvUpdateAadhar);
        enrollText = findViewById(R.id.tvEnroll);
        aadharServicesText = findViewById(R.id.tvAadharServices);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls finish() directly, bypassing onBackPressed, so this path sets no
                // RESULT_OK.
                finish();
            }
        });
        updateAadharText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CategoryActivity.this, AadharListActivity.class);
                // "update" must match a case in AadharListActivity.ViewTypeDetail, which picks the
                // card to show from it.
                intent.putExtra("Load", "update");
                startActivityForResult(intent, 1020);
                // The interstitial is tried after the launch and shown only if already loaded;
                // otherwise the tap just opens the list.
                showFBInterstitial();
            }
        });
        enrollText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CategoryActivity.this, AadharListActivity.class);
                intent.putExtra("Load", "enroll");
                startActivityForResult(intent, 1020);
                showFBInterstitial();
            }
        });
        aadharServicesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CategoryActivity.this, AadharListActivity.class);
                intent.putExtra("Load", "service");
                startActivityForResult(intent, 1020);
                showFBInterstitial();
            }
        });
    }

    /**
     * Shows the preloaded interstitial only when isAdLoaded is true, so taps before the load
     * finishes get no ad.
     */
    public void showFBInterstitial() {
        if(interstitialAd!=null && interstitialAd.isAdLoaded()){
            interstitialAd.show();
        }
    }
}
