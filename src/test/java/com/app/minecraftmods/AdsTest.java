/*
 * Robolectric tests of the ad logic. One test taps the page title up to two thresholds read from
 * resources and checks the App counter and the isTwoClicks flag after each step. The other test
 * checks that the fallback banner ends up visible once startup work has run.
 */
package com.app.minecraftmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Single taps on the page title, each confirmed once the double-tap timeout has passed. */
    private static void tap(MainActivity main, int times) {
        // Each loop sends a down and an up at (160, 20), 50 ms apart. Advancing the main looper by
        // one second lets the pending single-tap confirmation run before the next tap.
        for (int i = 0; i < times; i++) {
            long now = SystemClock.uptimeMillis();
            main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 20, 0));
            main.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 160, 20, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void tapsAreCountedTowardsTheInterstitial() throws Exception {
        MainActivity main = TestUtil.startApp();
        App app = (App) main.getApplication();
        int first = main.getResources().getInteger(R.integer.first_counter_ad);
        int second = main.getResources().getInteger(R.integer.second_counter_ad);

        // Up to one short of the first threshold, the counter equals the number of taps.
        tap(main, first - 1);
        assertEquals(first - 1, app.counter);
        // The tap that reaches the first threshold resets the counter to 0, while isTwoClicks
        // stays false.
        tap(main, 1);
        assertEquals(0, app.counter);
        assertFalse(app.isTwoClicks);
        tap(main, second - 1);
        assertEquals(second - 1, app.counter);
        // Reaching the second threshold also resets the counter to 0.
        tap(main, 1);
        assertEquals(0, app.counter);

        tap(main, 1);
        // After one more tap and onStop, the counter is back at 0 and isTwoClicks is true.
        main.onStop();
        assertEquals(0, app.counter);
        assertTrue(app.isTwoClicks);
    }

    @Test
    public void startAppBannerShowsWhenAdMobFails() throws Exception {
        MainActivity main = TestUtil.startApp();
        // Runs the main-thread tasks queued during startup before the banner's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, TestUtil.view(main, R.id.startAppBanner).getVisibility());
    }
}
