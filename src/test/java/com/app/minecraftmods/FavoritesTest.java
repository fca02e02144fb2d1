/*
 * Robolectric tests of the Favorites tab. The favorites helper drives the UI to add one map and
 * one video from their preview screens and then opens the tab. The tests check that both entries
 * are listed and open their previews, that listing leaves no SQLite object leaked, and that a left
 * swipe plus Delete removes an entry from both the list and the database.
 */
package com.app.minecraftmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.StrictMode;
import android.os.strictmode.SqliteObjectLeakedViolation;
import android.os.strictmode.Violation;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.minecraftmods.fragments.PreviewFragment;
import com.app.minecraftmods.fragments.VideoPreviewFragment;
import com.app.minecraftmods.models.Favorite;
import com.app.minecraftmods.operations.DataBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /** Adds a map and a video from their previews, then opens the Favorites tab. */
    private static ListView favorites(MainActivity main) throws Exception {
        // The first tap opens category row 1. The second tap opens map row 1 in that category's
        // list.
        TestUtil.tapRow(main, R.id.listViewItems, 1);
        TestUtil.tapRow(main, R.id.listViewItems, 1);
        TestUtil.click(main, R.id.imageViewAddFavorites);
        main.findViewById(R.id.imageViewTabVideo).performClick();
        // The video list gets its adapter only after parsing finishes asynchronously, so the test
        // waits for it before tapping a row.
        TestUtil.waitFor(() -> ((ListView) TestUtil.view(main, R.id.listViewItems)).getAdapter() != null);
        // Row 0 is the video that will become the second favorite.
        TestUtil.tapRow(main, R.id.listViewItems, 0);
        TestUtil.click(main, R.id.imageViewAddFavorites);
        main.findViewById(R.id.imageViewTabFavorites).performClick();
        return TestUtil.view(main, R.id.listViewFavorites);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) TestUtil.view(main, id)).getText().toString();
    }

    @Test
    public void listsTheMapAndTheVideoAndOpensTheirPreviews() throws Exception {
        MainActivity main = TestUtil.startApp();
        ListView list = favorites(main);
        // One row for the map and one for the video.
        assertEquals(2, list.getAdapter().getCount());

        TestUtil.tapRow(main, R.id.listViewFavorites, 0);
        assertTrue(TestUtil.page(main) instanceof PreviewFragment);
        // Row 0 is the map, and its preview shows the expected title and the start of its text.
        assertEquals("Frozen Wilds", text(main, R.id.textViewTitle));
        assertTrue(text(main, R.id.textViewPreviewText).startsWith("Keep warm and find food"));
        // The map preview's pager has three image pages.
        assertEquals(3, ((ViewPager) TestUtil.view(main, R.id.map_pager)).getAdapter().getCount());

        // Back returns to the Favorites list before the video row is tapped.
        TestUtil.click(main, R.id.imageViewBack);
        TestUtil.tapRow(main, R.id.listViewFavorites, 1);
        assertTrue(TestUtil.page(main) instanceof VideoPreviewFragment);
        assertEquals("How to Install Maps", text(main, R.id.textViewTitle));
    }

    @Test
    public void checkingAndListingFavoritesLeaveNoCursorOpen() throws Exception {
        List<Violation> leaks = new ArrayList<>();
        // Only SQLite leak detection is enabled. Runnable::run sends each violation straight to
        // the lambda, which keeps only leaked-SQLite violations.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .penaltyListener(Runnable::run, v -> {
                    if (v instanceof SqliteObjectLeakedViolation) leaks.add(v);
                }).build());
        favorites(TestUtil.startApp());
        // Leaks are reported only when the leaked objects are collected and finalized, so
        // collection and finalization run three times to give them a chance to appear.
        for (int i = 0; i < 3; i++) {
            System.gc();
            System.runFinalization();
        }
        // Comparing against an empty list makes a failure print the collected violations.
        assertEquals(new ArrayList<Violation>(), leaks);
    }

    @Test
    public void swipingARowLeftAndTappingDeleteRemovesIt() throws Exception {
        MainActivity main = TestUtil.startApp();
        ListView list = favorites(main);
        // Lets the list lay out its rows, so getChildAt(0) returns the first row.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(0);
        assertNotNull("no row laid out", row);
        // The swipe runs along the vertical centre of the first row.
        float y = row.getTop() + row.getHeight() / 2f;
        // Down at x 300, then a move and an up at x 100, which is a 200 px swipe to the left along
        // that row.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        for (int[] m : moves) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, m[0], m[1], y, 0));
        }
        // The swipe shows a control tagged Delete inside the row. Clicking it and then idling lets
        // the removal finish.
        row.findViewWithTag("Delete").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The map row is gone and only the video is left.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("How to Install Maps", ((Favorite) list.getAdapter().getItem(0)).getTitle());
        // A fresh DataBase shows that the deletion was stored, not just removed from the adapter.
        List<Favorite> saved = new DataBase(main).getFavorites();
        assertEquals(1, saved.size());
        assertEquals(DataBase.TYPE_VIDEO, saved.get(0).getType());
    }
}
