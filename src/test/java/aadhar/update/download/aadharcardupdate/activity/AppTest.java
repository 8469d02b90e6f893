/*
 * Each test builds activities through setup and drives them with clicks. It checks the intents
 * they start without running the started activity; the test then builds that activity itself from
 * the intent. Three parallel arrays line up menu entries, Load extras and list cards by index. Ad
 * checks read the latest dialog opened by the stubbed interstitials, whose title names the
 * network.
 */
package aadhar.update.download.aadharcardupdate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aadhar.update.download.aadharcardupdate.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeContentAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** One test a job of the app, as the app joins itself; the ads are the stand-ins of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Index i of all three arrays must describe the same group. Reordering one array alone breaks
     * every per-index check below.
     */
    private static final String[] LOADS = {"update", "enroll", "service"};
    private static final int[] ENTRIES = {R.id.tvUpdateAadhar, R.id.tvEnroll, R.id.tvAadharServices};
    private static final int[] CARDS = {R.id.cardUpdateAadhar, R.id.cardEnroll, R.id.cardService};

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static AadharListActivity startList(String load) {
        return start(AadharListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AadharListActivity.class).putExtra("Load", load));
    }

    /**
     * Returns the latest dialog's title only while that dialog is showing, so a dismissed ad reads
     * as null rather than its old title.
     */
    private static String shownAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        return ad != null && ad.isShowing() ? shadowOf(ad).getTitle().toString() : null;
    }

    /**
     * The positive button dismisses the dialog. Idling lets the posted dismiss listener run, which
     * reports the close to the interstitial's listener.
     */
    private static void closeAd() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherStartsTheMenuWithItsNativeAd() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("aadhar.update.download.aadharcardupdate");
        Activity menu = start(CategoryActivity.class, launch);
        assertEquals(CategoryActivity.class.getName(), launch.getComponent().getClassName());
        for (int id : new int[] {R.id.tvUpdateAadhar, R.id.tvEnroll, R.id.tvAadharServices, R.id.back}) {
            assertTrue(menu.findViewById(id).isShown());
        }
        FrameLayout placeholder = menu.findViewById(R.id.fl_adplaceholder);
        NativeContentAdView ad = (NativeContentAdView) placeholder.getChildAt(0);
        assertEquals(1, placeholder.getChildCount());
        assertTrue(((TextView) ad.findViewById(R.id.contentad_advertiser)).getText().toString()
                .contains(menu.getString(R.string.admob_native)));
        assertTrue(((TextView) ad.findViewById(R.id.contentad_headline)).getText().length() > 0);
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.contentad_logo).getVisibility());
    }

    @Test
    public void eachMenuEntryOpensOnlyItsGroup() {
        Activity menu = start(CategoryActivity.class, null);
        for (int i = 0; i < LOADS.length; i++) {
            TextView entry = menu.findViewById(ENTRIES[i]);
            entry.performClick();
            ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
            // The menu starts the list for a result, with request code 1020.
            assertEquals(1020, started.requestCode);
            assertEquals(AadharListActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(LOADS[i], started.intent.getStringExtra("Load"));

            Activity list = start(AadharListActivity.class, started.intent);
            // The list heading must equal the clicked entry's text.
            assertEquals(entry.getText(), ((TextView) list.findViewById(R.id.text1)).getText().toString());
            for (int j = 0; j < CARDS.length; j++) {
                // Trace for i = 1 (enroll): cardEnroll alone is VISIBLE, while cardUpdateAadhar
                // and cardService are GONE.
                assertEquals(i == j ? View.VISIBLE : View.GONE, list.findViewById(CARDS[j]).getVisibility());
            }
        }
    }

    @Test
    public void anUnknownGroupLeavesTheLayoutAsItIs() {
        // An unknown Load value matches none of the three groups. The heading therefore keeps the
        // layout's app name, and every card stays visible.
        Activity list = startList("other");
        assertEquals(list.getString(R.string.app_name), ((TextView) list.findViewById(R.id.text1)).getText().toString());
        for (int card : CARDS) {
            assertEquals(View.VISIBLE, list.findViewById(card).getVisibility());
        }
    }

    @Test
    public void eachLinkOpensItsPage() {
        for (int i = 0; i < LOADS.length; i++) {
            Activity list = startList(LOADS[i]);
            // Each card's first child is taken as the group of its links, every child of which
            // must be a TextView. A different layout nesting fails these casts.
            ViewGroup links = (ViewGroup) ((ViewGroup) list.findViewById(CARDS[i])).getChildAt(0);
            for (int j = 0; j < links.getChildCount(); j++) {
                TextView link = (TextView) links.getChildAt(j);
                link.performClick();
                Intent started = shadowOf(list).getNextStartedActivity();
                assertEquals(LoadAadharCardActivity.class.getName(), started.getComponent().getClassName());
                // The Title extra may carry spaces around the link text, so it is trimmed for this
                // check. The page heading, however, must show it untrimmed.
                assertEquals(link.getText().toString(), started.getStringExtra("Title").trim());
                assertTrue(started.getStringExtra("Load").startsWith("http"));

                Activity page = start(LoadAadharCardActivity.class, started);
                assertEquals(started.getStringExtra("Title"), ((TextView) page.findViewById(R.id.text1)).getText().toString());
                WebView web = page.findViewById(R.id.webView);
                assertEquals(started.getStringExtra("Load"), shadowOf(web).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void interstitialsAlternateAndReloadOnlyOnceClosed() {
        // On a fresh list the first click shows the AdMob ad.
        View link = startList("service").findViewById(R.id.linkPanCard);
        link.performClick();
        assertEquals("AdMob stand-in ad", shownAd());
        closeAd();
        // AdMob's ad was reloaded when it closed, so this second click takes Audience Network's
        // turn.
        link.performClick();
        assertEquals("Audience Network stand-in ad", shownAd());
        link.performClick();
        assertEquals("AdMob stand-in ad", shownAd());
        closeAd();
        // The Audience Network ad above was shown but never closed, so none was loaded again.
        link.performClick();
        assertEquals(null, shownAd());

        // Menu entry clicks show interstitials too. Here the one expected right after the list's
        // turns above is Audience Network's.
        start(CategoryActivity.class, null).findViewById(R.id.tvEnroll).performClick();
        assertEquals("Audience Network stand-in ad", shownAd());
    }

    @Test
    public void backKeysAndArrowsEndTheScreens() {
        Activity menu = start(CategoryActivity.class, null);
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The back key finishes the menu with RESULT_OK, while its back arrow below gives
        // RESULT_CANCELED, so a caller can tell the two apart.
        assertTrue(menu.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());

        menu = start(CategoryActivity.class, null);
        menu.findViewById(R.id.back).performClick();
        assertTrue(menu.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(menu).getResultCode());

        Activity list = startList("update");
        list.findViewById(R.id.back).performClick();
        // For the list's arrow only finishing is checked; its result code is not asserted.
        assertTrue(list.isFinishing());
    }
}
