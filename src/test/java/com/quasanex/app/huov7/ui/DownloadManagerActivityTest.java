/*
 * Tests the old and new download manager screens over the TasksManager returned by getImpl. Before
 * each test every listed task is deleted and two games are added. g1 has no file, so it lists as
 * downloading; g2 gets an apk file on disk, so it lists as downloaded. The tests delete rows on
 * each screen and use the new screen's edit, select-all and delete menu. One test also runs a
 * local HTTP server that sends only half of a game, so that a reopened screen can be checked for
 * the progress, pause and resume state of a running download.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The download managers over TasksManager: games downloading, games downloaded (rows of
 * DownloadCompleteProvider), deleting them.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerActivityTest extends ScreenTestSupport {
    private final TasksManager tasks = TasksManager.getImpl();

    @Before
    public void twoGames() throws Exception {
        // Every task this manager lists is deleted first, so rows left by an earlier test cannot
        // change the row counts checked below.
        for (TasksManagerModel task : tasks.getAllTasks()) {
            tasks.deleteTask(task.getGameId());
        }
        // No file is created for g1, which keeps it in the downloading list, unlike g2.
        tasks.addTask("g1", "Half way", "", "http://127.0.0.1:9/half.apk", 0, null);
        finished("g2", "All there");
    }

    /**
     * Adds a task and creates an empty file at the task's path. That file is enough for the
     * screens to list the game among the downloaded ones. Parent directories are made first
     * because createNewFile fails without them, and the assert stops the test if a file was
     * already there.
     */
    private void finished(String gameId, String name) throws Exception {
        TasksManagerModel done = tasks.addTask(gameId, name, "",
                "http://127.0.0.1:9/" + gameId + ".apk", 0, null);
        File apk = new File(done.getPath());
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
    }

    @Test
    public void listsBothAndDeletesADownload() {
        Activity caller = host;
        DownloadManagerActivity.start(caller);
        DownloadManagerActivity screen = openStarted(caller, DownloadManagerActivity.class);
        View root = screen.getWindow().getDecorView();
        ViewGroup downloading = screen.findViewById(R.id.ll_downloading);

        // Only g1 is unfinished, so the downloading list holds exactly one row. g2 and its install
        // label appear elsewhere on the screen.
        assertEquals(1, downloading.getChildCount());
        assertEquals(1, texts(downloading, "Half way").size());
        assertTrue(shows(root, "All there"));
        assertTrue(shows(root, "安装"));

        // The delete icon is found by the drawable resource it was created from. After the click,
        // both the row and g1's task must be gone at once, while g2 stays listed.
        icon(downloading.getChildAt(0), android.R.drawable.ic_menu_delete).performClick();
        assertEquals(0, downloading.getChildCount());
        assertNull(tasks.getTaskModelByGameId("g1"));
        assertTrue(shows(root, "All there"));

        // the finished row: a tap opens the game, its swiped-open delete removes it
        row(root, "All there").performClick();
        // The tap on the finished row starts the game page with the game's id as the gameId extra,
        // which is read from the screen's shadow.
        assertEquals("g2", shadowOf(screen).getNextStartedActivity().getStringExtra("gameId"));
        // The delete view inside the swipe layout is clicked directly, without any swipe gesture
        // first.
        click(row(root, "All there").findViewById(R.id.tv_item_swipe_delete));
        assertNull(tasks.getTaskModelByGameId("g2"));
        assertFalse(shows(root, "All there"));
    }

    @Test
    public void newManagerDeletesDownloads() throws Exception {
        // g3 is a second downloaded game, so one game can be removed from its row and the other,
        // g2, later through the edit menu.
        finished("g3", "Also there");
        DownloadManagerActivityNew screen = Robolectric.buildActivity(DownloadManagerActivityNew.class).setup().get();
        View root = screen.getWindow().getDecorView();

        assertTrue(shows(root, "All there"));
        click(row(root, "Also there").findViewById(R.id.tv_item_swipe_delete));
        assertNull(tasks.getTaskModelByGameId("g3"));
        assertFalse(shows(root, "Also there"));
        // g1 is still unfinished, so the new screen shows a separate downloading entry whose texts
        // include the name and a count of 1.
        assertEquals(View.VISIBLE, screen.downloadingGames.getVisibility());
        assertTrue(shows(screen.downloadingGames, "Half way"));
        assertTrue(shows(screen.downloadingGames, "1"));

        // delete without select all keeps the games
        // (the binder's click listeners take one click a frame)
        click(screen.tvEdit);
        // Delete with nothing selected must leave g2 listed. The next edit click is then expected
        // to leave the edit menu visible before select all.
        click(screen.tvDelete);
        assertTrue(shows(root, "All there"));
        click(screen.tvEdit);
        assertEquals(View.VISIBLE, screen.llEditMenu.getVisibility());
        click(screen.tvSelectAll);
        click(screen.tvDelete);
        assertNull(tasks.getTaskModelByGameId("g2"));
        assertFalse(shows(root, "All there"));
        assertEquals(View.GONE, screen.llEditMenu.getVisibility());

        click(screen.downloadingGames);
        assertEquals(DownloadManagerActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The finished row (its swipe layout) showing name. */
    private static View row(View root, String name) {
        // Starts from the first view that shows the name (get(0) throws if there is none) and
        // climbs parents to the nearest swipe root. The loop assumes that such an ancestor exists.
        View row = texts(root, name).get(0);
        while (row.getId() != R.id.item_swipe_root) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void aRowOpenedWhileItsGameDownloadsShowsHowFarItIs() throws Exception {
        // A server that sends the first half of a 2 MB game, by the ranges asked, and holds the
        // rest back until the test ends.
        int size = 2 << 20, half = 1 << 20;
        CountDownLatch end = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only g5 gets the answer without a length; every other path, g4 here, is served by
            // byte range.
            if (exchange.getRequestURI().getPath().equals("/g5.apk")) {
                // a game of unknown size: no length, its first half, and the rest held back
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(new byte[half]);
                exchange.getResponseBody().flush();
                try {
                    // The handler blocks here until the test counts the latch down in its finally
                    // block, which keeps the connection open mid-download.
                    end.await();
                } catch (InterruptedException ignored) {
                }
                exchange.close();
                return;
            }
            // Range requests must carry a Range header, or getFirst returns null and the handler
            // throws. Split with limit -1 keeps the empty end of an open range, so bytes=0-
            // becomes "0" and "".
            String[] range = exchange.getRequestHeaders().getFirst("Range").replace("bytes=", "").split("-", -1);
            // An empty end means up to the last byte: bytes=0- gives the range 0 to 2097151.
            int from = Integer.parseInt(range[0]), to = range[1].isEmpty() ? size - 1 : Integer.parseInt(range[1]);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + size);
            exchange.sendResponseHeaders(206, to - from + 1);
            // Sending stops at the half mark. For 0 to 2097151 it sends min(2097152, 1048576) - 0
            // = 1048576 bytes. A range starting at or past 1048576 sends 0, because max clamps the
            // negative result.
            int sent = Math.max(0, Math.min(to + 1, half) - from);
            exchange.getResponseBody().write(new byte[sent]);
            exchange.getResponseBody().flush();
            try {
                // A range that is not fully sent holds its connection until the test ends. For
                // from 0, 0 + 1048576 <= 2097151, so it waits and the download stays running. A
                // range that ends within the first half closes at once.
                if (from + sent <= to) end.await();
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        // each request on a thread of its own: the downloader asks more than once
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        try {
            bindDownloadService();
            TasksManagerModel task = tasks.addTask("g4", "Running", "",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/g4.apk", 0, null);
            // room for the file (the downloader sets its length aside first)
            ShadowStatFs.registerStats(new File(task.getPath()).getParentFile(), 1 << 20, 1 << 20, 1 << 20);

            Activity caller = host;
            DownloadManagerActivity.start(caller);
            DownloadManagerActivity screen = openStarted(caller, DownloadManagerActivity.class);
            // the row of the game added last; its play icon starts the download
            ViewGroup rows = screen.findViewById(R.id.ll_downloading);
            View first = rows.getChildAt(rows.getChildCount() - 1);
            assertTrue(shows(first, "Running"));
            click((View) icon(first, android.R.drawable.ic_media_play).getParent());
            waitFor(() -> shows(first, "下载中"), 10000);

            // opened again: the new row shows the download as it stands
            DownloadManagerActivity.start(caller);
            DownloadManagerActivity again = openStarted(caller, DownloadManagerActivity.class);
            ViewGroup downloading = again.findViewById(R.id.ll_downloading);
            View shown = downloading.getChildAt(downloading.getChildCount() - 1);
            assertTrue(shows(shown, "Running"));
            assertTrue(shows(shown, "下载中"));
            // The total of 2097152 bytes taken from Content-Range is 2.0 in units of 1048576
            // bytes, shown after a slash.
            assertTrue(shows(shown, "/2.0M"));
            assertTrue(icon(shown, android.R.drawable.ic_media_pause) != null);
            ImageView gameIcon = shown.findViewById(R.id.iv_game_img);
            assertTrue(seen(gameIcon) && gameIcon.getDrawable() != null);
            // its status pauses the download, and again resumes it
            click(shown.findViewById(R.id.ll_down_option));
            waitFor(() -> shows(shown, "已暂停") && icon(shown, android.R.drawable.ic_media_play) != null, 10000);
            tap(shown.findViewById(R.id.ll_down_option));
            waitFor(() -> shows(shown, "等待中") && icon(shown, android.R.drawable.ic_media_pause) != null, 10000);
            tasks.deleteTask("g4");

            // a game whose size is not told: its row shows how much came, no negative total
            tasks.addTask("g5", "No size", "", "http://127.0.0.1:" + server.getAddress().getPort() + "/g5.apk", 0, null);
            DownloadManagerActivity.start(caller);
            ViewGroup third = openStarted(caller, DownloadManagerActivity.class).findViewById(R.id.ll_downloading);
            View unsized = third.getChildAt(third.getChildCount() - 1);
            click((View) icon(unsized, android.R.drawable.ic_media_play).getParent());
            TextView downSize = unsized.findViewById(R.id.tv_down_size);
            waitFor(() -> downSize.length() > 0, 10000);
            // With no length known, the row shows only the amount received, as digits, a point,
            // one digit and M, for example 1.0M for the 1048576 bytes sent. The pattern also rules
            // out a minus sign from an unknown total.
            assertTrue(downSize.getText().toString().matches("\\d+\\.\\dM"));
            // opened again while it runs: the new row shows how much came too
            DownloadManagerActivity.start(caller);
            ViewGroup fourth = openStarted(caller, DownloadManagerActivity.class).findViewById(R.id.ll_downloading);
            TextView rowSize = fourth.getChildAt(fourth.getChildCount() - 1).findViewById(R.id.tv_down_size);
            assertTrue(rowSize.getText().toString().matches("\\d+\\.\\dM"));
            tasks.deleteTask("g5");
        } finally {
            // Releasing the latch lets every held handler return, whether the test passed or
            // failed. stop(0) then shuts the server without waiting.
            end.countDown();
            server.stop(0);
        }
    }

    /** The icon of the given drawable in the row. */
    private static View icon(View view, int resId) {
        // Matches an ImageView whose drawable the Robolectric shadow records as created from
        // resId. Otherwise it searches children depth first and returns the first match, or null
        // when there is none, which makes a chained performClick throw.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == resId) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = icon(((ViewGroup) view).getChildAt(i), resId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
