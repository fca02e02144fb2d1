// Stand-in for AdMob's interstitial (ad services are not rebuilt here): it reaches no network,
// never shows an ad, and every load fails, so that the app's StartApp fallback runs.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd implements AdRequest.AdListenerHolder {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; AdMob requires it before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.fail(this);
    }

    public void show() {
    }
}
