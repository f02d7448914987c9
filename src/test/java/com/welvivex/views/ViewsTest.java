/*
 * Robolectric tests of three views. The first covers the ConvenientBanner, which loops over its
 * items, turns pages on a timer and reports item positions, not raw pager positions, to its
 * listeners. The second checks that SViewPager's canScroll switch decides whether touches are
 * used. The third is a corner-radius round trip on RoundedImageView. TextHolder gives the banner
 * one TextView per page.
 */
package com.welvivex.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvivex.views.convenientbanner.ConvenientBanner;
import com.welvivex.views.convenientbanner.holder.Holder;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.welvivex.views.viewpager.SViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * createView has to run before updateUI, which writes to the view that createView kept. Each
     * holder keeps a single view, so the banner is given a factory (TextHolder::new) and not a
     * shared holder.
     */
    static class TextHolder implements Holder<String> {
        private TextView view;

        @Override
        public View createView(Context context) {
            view = new TextView(context);
            return view;
        }

        @Override
        public void updateUI(Context context, int position, String data) {
            view.setText(data);
        }
    }

    @Test
    public void bannerLoopsTurnsAndReportsDataPositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConvenientBanner<String> banner = new ConvenientBanner<>(activity);
        activity.setContentView(banner);
        List<Integer> clicked = new ArrayList<>();
        List<Integer> selected = new ArrayList<>();
        banner.setPageIndicator(new int[]{android.R.drawable.star_off, android.R.drawable.star_on});
        banner.setPages(TextHolder::new, Arrays.asList("p0", "p1", "p2"));
        banner.setOnItemClickListener(clicked::add);
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        // Idling runs whatever the banner and the activity posted while they were being set up, so
        // the pager has its adapter and start page.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = banner.getViewPager();
        int start = pager.getCurrentItem();
        // The start page is a multiple of the item count, 3, so it shows item 0, "p0". An adapter
        // with more than 3 pages lets the pager go both forward and back from there.
        assertEquals(0, start % 3);
        assertTrue(pager.getAdapter().getCount() > 3);

        assertFalse(banner.isTurning());
        banner.startTurning(1000L);
        assertTrue(banner.isTurning());
        // With a turn every 1000 ms, 2100 ms covers the turns at 1000 and 2000 but not a third at
        // 3000, so the pager moves two pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(start + 2, pager.getCurrentItem());
        // The listener gets item positions 1 and 2, not start+1 and start+2, so the banner
        // converts pager positions to item positions.
        assertEquals(Arrays.asList(1, 2), selected);
        banner.stopTurning();
        assertFalse(banner.isTurning());
        // A further 3000 ms with no page change shows that stopTurning left no turn pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(start + 2, pager.getCurrentItem());

        // Going back from page 0 reaches the last page.
        pager.setCurrentItem(start - 1, false);
        // One page back from a multiple of 3 is item 2: for example, 299 % 3 = 2 if start were
        // 300.
        assertEquals(2, (int) selected.get(selected.size() - 1));
        // The pager keeps neighbouring pages as children too, so the loop looks for the child
        // showing "p2" and does not assume the current page is child 0.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView page = (TextView) pager.getChildAt(i);
            if (page.getText().equals("p2")) {
                page.performClick();
            }
        }
        // The click listener got item position 2, the item shown on the clicked page.
        assertTrue(clicked.contains(2));
    }

    @Test
    public void sViewPagerIgnoresSwipesWhenTurnedOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SViewPager pager = new SViewPager(activity);
        // A two-page adapter gives the pager somewhere to scroll. The test only sends touch events
        // and never lays out pages.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN at (10, 10), with its down time equal to its event time, as for a
        // fresh touch.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        pager.setCanScroll(false);
        assertFalse(pager.onTouchEvent(down));
        // With scrolling off, both methods return false, so the pager neither consumes nor
        // intercepts the touch.
        assertFalse(pager.onInterceptTouchEvent(down));
        pager.setCanScroll(true);
        // Once scrolling is on again, the same down event is used. Interception is not checked for
        // this case.
        assertTrue(pager.onTouchEvent(down));
    }

    @Test
    public void roundedImageViewIsTheLibraryView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoundedImageView view = new RoundedImageView(activity);
        view.setCornerRadius(8f);
        // The 0.01 delta allows for float rounding in the stored radius.
        assertEquals(8f, view.getCornerRadius(), 0.01f);
    }
}
