/*
 * Opens the media viewer over two items, a picture of type 1 and a video of type 2, starting at
 * position 1. With the last launch argument 1, the video page holds a playing VideoView and the
 * indicator counts pages. Moving to page 0 stops playback, and tapping the picture page finishes
 * the screen. With the last argument 2, the video item's page is an ImageView too.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.model.MediaResource;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media viewer: opens at the tapped item, plays a game's video on its page, counts pages. */
@RunWith(RobolectricTestRunner.class)
public class GameMediaResourceDetailActivityTest extends ScreenTestSupport {

    /**
     * A new list on each call. Item order sets the pager positions, so index 1 is the video.
     */
    private static ArrayList<MediaResource> media() {
        ArrayList<MediaResource> list = new ArrayList<>();
        list.add(new MediaResource("http://127.0.0.1/shot.png", 1));
        list.add(new MediaResource("http://127.0.0.1/trailer.mp4", 2));
        return list;
    }

    @Test
    public void gameMediaPlaysTheVideoOnItsPage() {
        Activity caller = host;
        GameMediaResourceDetailActivity.launchWithType(caller, media(), 1, 1);
        GameMediaResourceDetailActivity screen = openStarted(caller, GameMediaResourceDetailActivity.class);
        // Idling the main looper runs posted work, so the pages exist before they are looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        TextView indicator = screen.findViewById(com.quasanex.app.huov7.R.id.tv_indicator);

        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", indicator.getText().toString());
        // Pages are tagged with their position, so tag 1 is the video item's page.
        VideoView video = (VideoView) pager.findViewWithTag(1);
        assertEquals("http://127.0.0.1/trailer.mp4", video.getCurUrl());
        assertTrue(video.isPlaying());

        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", indicator.getText().toString());
        // The same VideoView object is checked again after the pager leaves its page.
        assertFalse(video.isPlaying());
        pager.findViewWithTag(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void userPicturesAreAllPictures() {
        Activity caller = host;
        GameMediaResourceDetailActivity.launchWithType(caller, media(), 1, 2);
        GameMediaResourceDetailActivity screen = openStarted(caller, GameMediaResourceDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertTrue(pager.findViewWithTag(1) instanceof ImageView);
    }
}
