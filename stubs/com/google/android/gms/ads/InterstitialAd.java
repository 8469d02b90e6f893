package com.google.android.gms.ads;

import android.content.Context;

import standin.AdDialog;

/**
 * Stand-in for AdMob's interstitial: a load fills at once, and show() opens a plain dialog that
 * the listener hears open and close. A shown ad is no longer loaded. No ad server is reached.
 */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdDialog.show(context, "AdMob", adUnitId, new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
        listener.onAdOpened();
    }
}
