package com.app.minecraftmods;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** Shared by the tests: starts the app as a user does and waits for its background tasks. */
public final class TestUtil {

    /** Idles the main looper until the condition holds (AsyncTasks and Picasso run on real threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 250 rounds of 20 ms, about 5 s, before the final check fails.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            // Idling after each sleep delivers what the background threads have posted meanwhile.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }

    /** Launches SplashActivity and opens the MainActivity it starts once the content is parsed. */
    public static MainActivity startApp() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes after starting MainActivity, so its next started intent is the one
        // to launch.
        waitFor(() -> splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The page shown in the main screen's container. */
    public static Fragment page(MainActivity activity) {
        // Idling first lets pending fragment transactions commit, so the new page is the one
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.frameLayoutContainer);
    }

    /** A view of the page shown (the page that is leaving may still be animating out). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(MainActivity activity, int id) {
        return (T) page(activity).getView().findViewById(id);
    }

    /** Clicks a view of the page shown and lets the app react. */
    public static void click(MainActivity activity, int id) {
        view(activity, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row position of the list with that id in the page shown. */
    public static void tapRow(MainActivity activity, int listId, int position) {
        ListView list = view(activity, listId);
        // A null view and id 0 are passed, so the app's click handler must work from the position
        // alone.
        list.performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
