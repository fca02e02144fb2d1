// Stand-in for AdMob's banner view (ad services are not rebuilt here): it reaches no network,
// shows nothing, and every load fails, so that the app's StartApp fallback runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements AdRequest.AdListenerHolder {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public AdListener getAdListener() {
        return adListener;
    }

    /**
     * Unlike AdMob, needs no ad size or unit.
     */
    public void loadAd(AdRequest request) {
        AdRequest.fail(this);
    }
}
