// Stand-in for StartApp's interstitial (ad services are not rebuilt here): it never shows an ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    public void showAd() {
    }
}
