/*
 * Drives the map preview screen through the real app under Robolectric. Each test starts the app
 * and opens a map's preview through openPreview, then checks the image pager, the favourites
 * button or the download. Downloads go to a local HttpServer bound to the loopback port and path
 * taken from the map's own link, so the app's request reaches it without changing the link. The
 * @After hook stops that server. Results are checked on the dialogs Robolectric records and on the
 * file written under external storage.
 */
package com.app.minecraftmods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.app.minecraftmods.models.MapItem;
import com.app.minecraftmods.operations.DataBase;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /**
     * Kept between calls so that a second openPreview reuses the running app instead of starting a
     * new one.
     */
    private MainActivity main;
    private MapItem map;
    private HttpServer server;

    @After
    public void stopServer() {
        // Only the download tests create a server, so it can still be null here.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Opens the preview of "Frozen Wilds", the second map of the second category. */
    private void openPreview() throws Exception {
        // The first call starts the app and taps row 1 of the category list. Later calls expect
        // the map list to be showing already, as it is after pressing back from a preview.
        if (main == null) {
            main = TestUtil.startApp();
            TestUtil.tapRow(main, R.id.listViewItems, 1);
        }
        // Read before the tap so the tests know which item the preview should show.
        map = (MapItem) ((ListView) TestUtil.view(main, R.id.listViewItems)).getAdapter().getItem(1);
        TestUtil.tapRow(main, R.id.listViewItems, 1);
    }

    /** Serves the map's link on the loopback address it names, with that status and body. */
    private void serveMap(final int status, final byte[] body) throws Exception {
        Uri link = Uri.parse(map.getLink());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", link.getPort()), 0);
        server.createContext(link.getPath(), exchange -> {
            // The body is sent even with an error status such as 404.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The click comes after server.start, so the app's request finds the server already
        // listening.
        TestUtil.click(main, R.id.buttonDownload);
    }

    private File downloaded() {
        // The expected target is the link's last path segment inside the Download folder of
        // external storage: a link ending in /maps/x.zip gives Download/x.zip.
        return new File(Environment.getExternalStorageDirectory(), "Download/" + Uri.parse(map.getLink()).getLastPathSegment());
    }

    @Test
    public void showsTheMapAndPagesThroughItsImages() throws Exception {
        openPreview();
        assertEquals("Frozen Wilds", ((TextView) TestUtil.view(main, R.id.textViewTitle)).getText().toString());
        assertEquals(map.getText(), ((TextView) TestUtil.view(main, R.id.textViewPreviewText)).getText().toString());
        ViewPager pager = TestUtil.view(main, R.id.map_pager);
        assertEquals(3, pager.getAdapter().getCount());

        // Prev on the first page stays at 0, and three Next clicks from 0 stop at the last page,
        // 2, so paging is clamped at both ends.
        TestUtil.click(main, R.id.imageViewMapPreviewPrev);
        assertEquals(0, pager.getCurrentItem());
        for (int i = 0; i < 3; i++) {
            TestUtil.click(main, R.id.imageViewMapPreviewNext);
        }
        assertEquals(2, pager.getCurrentItem());
        TestUtil.click(main, R.id.imageViewMapPreviewPrev);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void addToFavoritesStoresTheMapAndHidesTheButton() throws Exception {
        openPreview();
        // The button is hidden by setting its layout width to 0 rather than through visibility, so
        // the width is what the test checks.
        assertTrue(TestUtil.view(main, R.id.imageViewAddFavorites).getLayoutParams().width > 0);
        TestUtil.click(main, R.id.imageViewAddFavorites);
        assertTrue(new DataBase(main).isItemFavorite("Frozen Wilds"));
        assertEquals(0, TestUtil.view(main, R.id.imageViewAddFavorites).getLayoutParams().width);

        // Going back and reopening proves that the hidden state comes from the stored favourite
        // and not from the old view.
        TestUtil.click(main, R.id.imageViewBack);
        openPreview();
        assertEquals(0, TestUtil.view(main, R.id.imageViewAddFavorites).getLayoutParams().width);
    }

    @Test
    public void downloadWritesTheMapIntoDownloadAndShowsTheSuccessAlert() throws Exception {
        openPreview();
        byte[] body = "map archive".getBytes("UTF-8");
        serveMap(200, body);
        // The progress dialog stays the latest dialog while the download runs, and the wait ends
        // once another dialog replaces it.
        TestUtil.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.dialog_download_success), shadowOf(alert).getMessage());
        assertArrayEquals(body, Files.readAllBytes(downloaded().toPath()));
    }

    @Test
    public void failedDownloadShowsNoAlert() throws Exception {
        openPreview();
        serveMap(404, "not found".getBytes("UTF-8"));
        // Read straight after the click, the latest dialog must be the download's progress dialog.
        final AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(progress instanceof ProgressDialog);
        TestUtil.waitFor(() -> !progress.isShowing());
        // It is still the latest dialog after it closes, so no alert followed the failed download.
        assertEquals(progress, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(downloaded().exists());
    }
}
