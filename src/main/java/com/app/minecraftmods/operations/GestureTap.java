/*
 * Counts confirmed single taps and asks the listener to show an ad when the count reaches a
 * threshold taken from integer resources. The counter and the isTwoClicks flag live on the App
 * application object, so the count carries over between all GestureTap instances.
 * onSingleTapConfirmed fires only after the detector rules out a double tap, and double taps are
 * consumed without being counted.
 */
package com.app.minecraftmods.operations;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.app.minecraftmods.App;
import com.app.minecraftmods.R;
import com.app.minecraftmods.interfaces.TouchListener;

public class GestureTap extends GestureDetector.SimpleOnGestureListener {

    Context mContext;
    TouchListener mListener;

    public GestureTap(Context context, TouchListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Returning true consumes the double tap; it never reaches addCount.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        addCount();
        return true;
    }

    /**
     * While isTwoClicks is set, the counter must equal first_counter_ad; that first ad clears the
     * flag, and every later ad comes at second_counter_ad taps. For example, thresholds 2 and 5
     * give ads on taps 2, 7 and 12. Because the test is equality, the counter is reset to 0 after
     * each ad.
     */
    public void addCount() {
        int firstCounter = mContext.getResources().getInteger(R.integer.first_counter_ad);
        int secondCounter = mContext.getResources().getInteger(R.integer.second_counter_ad);
        App app = (App) mContext.getApplicationContext();
        app.counter++;
        // the first ad uses the first threshold, later ones the second
        if (app.isTwoClicks) {
            if (app.counter == firstCounter) {
                mListener.onShowAd();
                app.counter = 0;
                app.isTwoClicks = false;
            }
        } else {
            if (app.counter == secondCounter) {
                mListener.onShowAd();
                app.counter = 0;
            }
        }
        Log.e("IsTwoClicks", String.valueOf(app.isTwoClicks));
        Log.e("Counter", String.valueOf(app.counter));
    }
}
