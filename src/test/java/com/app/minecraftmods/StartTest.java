/*
 * Starts the app through the splash screen and checks what the main screen shows first. That is
 * the bundled categories, or a single map list when a stored preference points at a table-type
 * plist. Back on the main screen brings up the exit dialog.
 */
package com.app.minecraftmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.app.minecraftmods.fragments.CategoryFragment;
import com.app.minecraftmods.fragments.ItemsFragment;
import com.app.minecraftmods.models.Category;
import com.app.minecraftmods.models.MapItem;
import com.app.minecraftmods.utils.Preferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * One map entry as a plist dict: %s becomes its title, and its content array is empty.
     */
    private static final String MAP = "<dict><key>title</key><string>%s</string><key>content</key><array/></dict>";

    @Test
    public void splashOpensMainActivityWithTheCategories() throws Exception {
        MainActivity main = TestUtil.startApp();
        assertTrue(TestUtil.page(main) instanceof CategoryFragment);
        ListView list = TestUtil.view(main, R.id.listViewItems);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Survival Maps", ((Category) list.getAdapter().getItem(1)).getTitle());
    }

    @Test
    public void tableContentOpensOneListOfMaps() throws Exception {
        // The plist is written under the app's folder on external storage, and its path is saved
        // under view_plist_path. That makes the app start from this file instead of its bundled
        // content.
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.app.minecraftmods");
        dir.mkdirs();
        File plist = new File(dir, "first_view.plist");
        String maps = String.format(MAP, "Solo One") + String.format(MAP, "Solo Two");
        // The content array holds four entries: an empty dict, a dict with serverstitle Top
        // wrapping Top One, then Solo One and Solo Two. The list must still show only two rows,
        // with Solo Two second.
        Files.write(plist.toPath(), ("<plist><dict><key>type</key><string>table</string><key>content</key><array><dict/>"
                + "<dict><key>serverstitle</key><string>Top</string><key>content</key><array>" + String.format(MAP, "Top One")
                + "</array></dict>" + maps + "</array></dict></plist>").getBytes("UTF-8"));
        Preferences.getInstance(RuntimeEnvironment.getApplication()).saveString("view_plist_path", plist.getPath());

        MainActivity main = TestUtil.startApp();
        assertTrue(TestUtil.page(main) instanceof ItemsFragment);
        ListView list = TestUtil.view(main, R.id.listViewItems);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Solo Two", ((MapItem) list.getAdapter().getItem(1)).getTitle());
    }

    @Test
    public void backOnTheMainScreenAsksToExit() throws Exception {
        MainActivity main = TestUtil.startApp();
        // Pressing back on the main screen shows an exit dialog instead of closing at once.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.dialog_exit_title), shadowOf(dialog).getTitle());
        assertEquals(main.getString(R.string.dialog_exit_message), shadowOf(dialog).getMessage());
        // The negative button dismisses the dialog, and the main looper must be idled before the
        // dismissal shows.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
