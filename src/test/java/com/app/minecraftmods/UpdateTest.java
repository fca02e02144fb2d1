/*
 * Runs the app's content update against a local HttpServer that serves files from a folder, on the
 * port of the app's database_url. Each test starts the app and grants storage permission through
 * startAndGrant, after which the update starts. The test then waits on files in the app's external
 * data folder and on Preferences values written by the update's background tasks. The first test
 * expects new content plus a pending alert shown on the next start. The second serves the
 * installed version and expects nothing more downloaded.
 */
package com.app.minecraftmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.app.minecraftmods.models.Category;
import com.app.minecraftmods.utils.Preferences;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * These must equal the title and message in the served stubs/server files, since the first
     * test compares them with the stored preferences and with the alert.
     */
    private static final String TITLE = "New maps are here";
    private static final String MESSAGE = "Version 2 brings new adventure and parkour maps. Update now?";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Preferences prefs = Preferences.getInstance(app);
    /**
     * The app's folder on external storage, where the downloaded plists are written.
     */
    private final File data = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName());
    private HttpServer server;

    @After
    public void stopServer() {
        // Every test calls serve, so the server is set by the time this runs.
        server.stop(0);
    }

    @Test
    public void newVersionDownloadsContentAndShowsAlertOnNextStart() throws Exception {
        serve(Paths.get("stubs/server"));
        startAndGrant();
        // if_need_alert set to true marks an alert waiting for the next start.
        TestUtil.waitFor(() -> has("database.plist") && has("first_view.plist") && prefs.getBoolean("if_need_alert"));
        assertEquals("2", prefs.getString("db_version"));
        assertEquals(TITLE, prefs.getString("db_title"));
        assertEquals(MESSAGE, prefs.getString("db_message"));

        MainActivity main = TestUtil.startApp();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(TITLE, shadowOf(alert).getTitle().toString());
        assertEquals(MESSAGE, shadowOf(alert).getMessage().toString());
        // Idles the looper so the first page is attached before its list is read from the
        // activity.
        TestUtil.page(main);
        ListView list = main.findViewById(R.id.listViewItems);
        // The first category now comes from the downloaded content rather than the bundled one.
        assertEquals("New Adventure Maps", ((Category) list.getAdapter().getItem(0)).getTitle());
        // Showing the alert on this start clears the flag again.
        assertFalse(prefs.getBoolean("if_need_alert"));
    }

    @Test
    public void sameVersionDownloadsNoContent() throws Exception {
        Path dir = Files.createTempDirectory("server");
        // The served database.plist is the app's own bundled version file, so the server reports
        // the version that is already installed.
        Files.copy(Paths.get("src/main/res/raw/data_base_version.plist"), dir.resolve("database.plist"));
        Files.copy(Paths.get("stubs/server/first_view.plist"), dir.resolve("first_view.plist"));
        serve(dir);
        startAndGrant();
        // database_temp.plist shows that the version file was fetched. tasksDone then waits for
        // the rest of the task chain, so the asserts cannot run while a download is still pending.
        TestUtil.waitFor(() -> has("database_temp.plist"));
        TestUtil.waitFor(UpdateTest::tasksDone);
        assertFalse(has("first_view.plist") || has("first_view_temp.plist"));
        assertFalse(prefs.getBoolean("if_need_alert"));
    }

    /** Serves dir on loopback at the port of the app's database_url. */
    private void serve(Path dir) throws Exception {
        int port = URI.create(app.getString(R.string.database_url)).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> {
            // The request path without its leading slash is resolved inside dir, so
            // /first_view.plist gives dir/first_view.plist.
            Path file = dir.resolve(ex.getRequestURI().getPath().substring(1));
            boolean found = Files.isRegularFile(file);
            // A length of -1 sends the 404 with no body, because there is no file to copy.
            ex.sendResponseHeaders(found ? 200 : 404, found ? Files.size(file) : -1);
            if (found) Files.copy(file, ex.getResponseBody());
            ex.close();
        });
        server.start();
    }

    private void startAndGrant() throws Exception {
        MainActivity main = TestUtil.startApp();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // The permission result is delivered directly, with the app's own perms array, as if the
        // user had granted it.
        main.onRequestPermissionsResult(355, main.perms, new int[] {PackageManager.PERMISSION_GRANTED});
    }

    private boolean has(String name) {
        return new File(data, name).exists();
    }

    /** No AsyncTask running or queued, nothing due on the main looper: the chain has ended. */
    private static boolean tasksDone() {
        // The cast works because Android's AsyncTask pool is a ThreadPoolExecutor, which exposes
        // the active count and the queue.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        return tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
    }
}
