package com.google.android.gms.ads.formats;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AdMob's native content ad: short texts that say it is a stand-in and name the ad
 * unit it was asked for, with no images and no logo. No ad server is reached.
 */
public class NativeContentAd extends NativeAd {
    private final String adUnitId;

    public NativeContentAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public CharSequence getHeadline() {
        return "Stand-in content ad";
    }

    public CharSequence getBody() {
        return "No ad was fetched for the ad unit " + adUnitId;
    }

    public CharSequence getCallToAction() {
        return "Stand-in";
    }

    public CharSequence getAdvertiser() {
        return "Stand-in for " + adUnitId;
    }

    public List<NativeAd.Image> getImages() {
        return Collections.emptyList();
    }

    public NativeAd.Image getLogo() {
        return null;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
