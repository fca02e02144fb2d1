/*
 * Robolectric tests of navigation on the Mods tab: from a category to its maps, from the header to
 * the header's maps, through a category search and a map search, and back again with the on-screen
 * and hardware back.
 */
package com.app.minecraftmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.minecraftmods.fragments.CategoryFragment;
import com.app.minecraftmods.fragments.ItemsFragment;
import com.app.minecraftmods.fragments.PreviewFragment;
import com.app.minecraftmods.models.MapItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModsTabTest {

    /**
     * Casts the row to MapItem, so it may only be used while the list is showing maps.
     */
    private static String mapTitle(MainActivity main, int position) {
        ListView list = TestUtil.view(main, R.id.listViewItems);
        return ((MapItem) list.getAdapter().getItem(position)).getTitle();
    }

    private static int rows(MainActivity main) {
        return ((ListView) TestUtil.view(main, R.id.listViewItems)).getAdapter().getCount();
    }

    /**
     * Only the search box text is set, and the row counts are checked right after it.
     */
    private static void search(MainActivity main, String text) {
        ((EditText) TestUtil.view(main, R.id.editTextSearch)).setText(text);
    }

    @Test
    public void tappingACategoryListsItsMaps() throws Exception {
        MainActivity main = TestUtil.startApp();
        // Category row 1 opens an ItemsFragment titled with that category.
        TestUtil.tapRow(main, R.id.listViewItems, 1);
        assertTrue(TestUtil.page(main) instanceof ItemsFragment);
        assertEquals("Survival Maps", ((TextView) TestUtil.view(main, R.id.textViewTitle)).getText().toString());
        // That category has two maps, and the first is the one named below.
        assertEquals(2, rows(main));
        assertEquals("Desert Outpost", mapTitle(main, 0));
    }

    @Test
    public void headerOpensItsOwnMaps() throws Exception {
        MainActivity main = TestUtil.startApp();
        // Clicking the header lists the header's own maps instead of a category's.
        TestUtil.click(main, R.id.frameLayoutHeader);
        assertEquals("Sky Castle Quest", mapTitle(main, 0));
        assertEquals("Redstone Lab", mapTitle(main, 1));
    }

    @Test
    public void searchedCategoryOpensThatCategory() throws Exception {
        MainActivity main = TestUtil.startApp();
        // An all-caps query still finds the parkour category.
        search(main, "PARKOUR");
        assertEquals(1, rows(main));
        // Row 0 of the filtered list must open the right category. CategoryFragment gets this by
        // looking the category up in the full list with indexOf, not by using the filtered
        // position.
        TestUtil.tapRow(main, R.id.listViewItems, 0);
        assertEquals("Rooftop Run", mapTitle(main, 0));
    }

    @Test
    public void searchedMapOpensItsPreviewAndBackReturns() throws Exception {
        MainActivity main = TestUtil.startApp();
        // Opens the maps of category row 2, where the map search then runs.
        TestUtil.tapRow(main, R.id.listViewItems, 2);
        search(main, "lava");
        assertEquals(1, rows(main));
        TestUtil.tapRow(main, R.id.listViewItems, 0);
        assertTrue(TestUtil.page(main) instanceof PreviewFragment);
        assertEquals("Lava Leap", ((TextView) TestUtil.view(main, R.id.textViewTitle)).getText().toString());

        // The on-screen back button returns from the preview to the map list.
        TestUtil.click(main, R.id.imageViewBack);
        assertTrue(TestUtil.page(main) instanceof ItemsFragment);
        // A hardware back key sent to the page's view, followed by draining the looper, goes back
        // one more screen to the categories.
        TestUtil.page(main).getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestUtil.page(main) instanceof CategoryFragment);
    }
}
