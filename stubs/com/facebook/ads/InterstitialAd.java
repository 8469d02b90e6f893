package com.facebook.ads;

import android.content.Context;

import standin.AdDialog;

/**
 * Stand-in for Audience Network's interstitial: a load fills at once, and show() opens a plain
 * dialog that the listener hears displayed and dismissed. A shown ad is no longer loaded. No ad
 * server is reached.
 */
public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        listener.onAdLoaded(this);
    }

    /** Ends the ad: it is no longer loaded, so show() does nothing. */
    public void destroy() {
        loaded = false;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdDialog.show(context, "Audience Network", placementId, new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        listener.onInterstitialDisplayed(this);
    }
}
