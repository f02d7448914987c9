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

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The download managers over TasksManager: games downloading, games downloaded (rows of
 * DownloadCompleteProvider), deleting them.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerActivityTest extends ScreenTestSupport {
    private final TasksManager tasks = TasksManager.getImpl();

    @Before
    public void twoGames() throws Exception {
        for (TasksManagerModel task : tasks.getAllTasks()) {
            tasks.deleteTask(task.getGameId());
        }
        tasks.addTask("g1", "Half way", "", "http://127.0.0.1:9/half.apk", 0, null);
        finished("g2", "All there");
    }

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

        assertEquals(1, downloading.getChildCount());
        assertEquals(1, texts(downloading, "Half way").size());
        assertTrue(shows(root, "All there"));
        assertTrue(shows(root, "安装"));

        deleteIcon(downloading.getChildAt(0)).performClick();
        assertEquals(0, downloading.getChildCount());
        assertNull(tasks.getTaskModelByGameId("g1"));
        assertTrue(shows(root, "All there"));

        // the finished row: a tap opens the game, its swiped-open delete removes it
        row(root, "All there").performClick();
        assertEquals("g2", shadowOf(screen).getNextStartedActivity().getStringExtra("gameId"));
        click(row(root, "All there").findViewById(R.id.tv_item_swipe_delete));
        assertNull(tasks.getTaskModelByGameId("g2"));
        assertFalse(shows(root, "All there"));
    }

    @Test
    public void newManagerDeletesDownloads() throws Exception {
        finished("g3", "Also there");
        DownloadManagerActivityNew screen = Robolectric.buildActivity(DownloadManagerActivityNew.class).setup().get();
        View root = screen.getWindow().getDecorView();

        assertTrue(shows(root, "All there"));
        click(row(root, "Also there").findViewById(R.id.tv_item_swipe_delete));
        assertNull(tasks.getTaskModelByGameId("g3"));
        assertFalse(shows(root, "Also there"));
        assertEquals(View.VISIBLE, screen.downloadingGames.getVisibility());
        assertTrue(shows(screen.downloadingGames, "Half way"));
        assertTrue(shows(screen.downloadingGames, "1"));

        // delete without select all keeps the games
        // (the binder's click listeners take one click a frame)
        click(screen.tvEdit);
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
        View row = texts(root, name).get(0);
        while (row.getId() != R.id.item_swipe_root) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The row's delete icon. */
    private static View deleteIcon(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == android.R.drawable.ic_menu_delete) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = deleteIcon(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
