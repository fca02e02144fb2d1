/*
 * Robolectric test of the help screen. It opens the usage tab and checks that the help text always
 * matches the pager's current page as the prev and next buttons move it.
 */
package com.app.minecraftmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.app.minecraftmods.fragments.HelpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Expected help text for page 0 and page 1.
     */
    private static final String FIRST = "Pick a map from one of the categories on the Mods tab.";
    private static final String SECOND = "Open the map and tap Download to save it on your device.";

    @Test
    public void textFollowsThePage() throws Exception {
        final MainActivity main = TestUtil.startApp();
        main.findViewById(R.id.imageViewTabUsage).performClick();
        assertTrue(TestUtil.page(main) instanceof HelpFragment);
        final TextView text = TestUtil.view(main, R.id.textViewHelp);
        // The help text is filled in after the fragment appears, so the test waits until it is not
        // empty.
        TestUtil.waitFor(() -> text.getText().length() > 0);
        ViewPager pager = TestUtil.view(main, R.id.help_pager);
        // The help pager has four pages and starts on the first page's text.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(FIRST, text.getText().toString());

        // Pressing prev on the first page leaves the pager at 0.
        TestUtil.click(main, R.id.imageViewHelpPrev);
        assertEquals(0, pager.getCurrentItem());
        // Pressing next moves to page 1, and the text changes to match.
        TestUtil.click(main, R.id.imageViewHelpNext);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(SECOND, text.getText().toString());
        // Going back to page 0 restores the first text.
        TestUtil.click(main, R.id.imageViewHelpPrev);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(FIRST, text.getText().toString());
    }
}
