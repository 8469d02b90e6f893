package standin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for an interstitial's full-screen ad, shared by the AdMob and Audience Network
 * stand-ins: a plain dialog that names the network and the ad unit, with a Close button. No ad
 * server is reached.
 */
public final class AdDialog {
    private AdDialog() {
    }

    /** Closing it, by its button or the back key, runs onClosed. */
    public static void show(Context context, String network, String adUnit, final Runnable onClosed) {
        new AlertDialog.Builder(context)
                .setTitle(network + " stand-in ad")
                .setMessage(adUnit)
                .setPositiveButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onClosed.run();
                    }
                })
                .show();
    }
}
