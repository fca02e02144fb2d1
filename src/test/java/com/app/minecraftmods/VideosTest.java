/*
 * Opens the videos tab of the running app and checks its list and the search that narrows it. It
 * also checks a video's preview, which loads the video link into a WebView iframe and stores it as
 * a favourite.
 */
package com.app.minecraftmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.app.minecraftmods.fragments.VideoPreviewFragment;
import com.app.minecraftmods.models.Favorite;
import com.app.minecraftmods.models.Video;
import com.app.minecraftmods.operations.DataBase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /**
     * The link that the video in row 1 must load and be saved with.
     */
    private static final String LINK = "https://www.youtube.com/embed/mcmodsvid02";

    private static ListView openVideos(MainActivity main) throws Exception {
        main.findViewById(R.id.imageViewTabVideo).performClick();
        // Idles the looper until the list on the new page has an adapter, and only then returns
        // it.
        TestUtil.waitFor(() -> ((ListView) TestUtil.view(main, R.id.listViewItems)).getAdapter() != null);
        return TestUtil.view(main, R.id.listViewItems);
    }

    private static String title(ListView list, int position) {
        return ((Video) list.getAdapter().getItem(position)).getTitle();
    }

    @Test
    public void tabListsTheVideosAndSearchNarrowsThem() throws Exception {
        MainActivity main = TestUtil.startApp();
        ListView list = openVideos(main);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("How to Install Maps", title(list, 0));

        ((EditText) TestUtil.view(main, R.id.editTextSearch)).setText("PARKOUR");
        list = TestUtil.view(main, R.id.listViewItems);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Parkour Tips and Tricks", title(list, 0));
    }

    @Test
    public void previewPlaysTheLinkAndAddsItToFavorites() throws Exception {
        MainActivity main = TestUtil.startApp();
        openVideos(main);
        TestUtil.tapRow(main, R.id.listViewItems, 1);
        assertTrue(TestUtil.page(main) instanceof VideoPreviewFragment);
        // The page's HTML is taken from the last loadDataWithBaseURL call that Robolectric
        // recorded on the WebView.
        String html = shadowOf((WebView) TestUtil.view(main, R.id.webViewVideo)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<iframe") && html.contains("src=\"" + LINK));

        TestUtil.click(main, R.id.imageViewAddFavorites);
        // A fresh DataBase reads what the click stored, and exactly one entry shows nothing else
        // was saved as a favourite.
        List<Favorite> saved = new DataBase(main).getFavorites();
        assertEquals(1, saved.size());
        assertEquals(DataBase.TYPE_VIDEO, saved.get(0).getType());
        assertEquals("Top 5 Adventure Maps", saved.get(0).getTitle());
        assertEquals(LINK, saved.get(0).getLink());
        // As on the map preview, a layout width of 0 hides the button once the video is a
        // favourite.
        assertEquals(0, TestUtil.view(main, R.id.imageViewAddFavorites).getLayoutParams().width);
    }
}
