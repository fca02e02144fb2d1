// Stand-in for AdMob's AdListener (ad services are not rebuilt here).
package com.google.android.gms.ads;

/**
 * Only load callbacks here; AdMob's class also has open, close and click ones.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
