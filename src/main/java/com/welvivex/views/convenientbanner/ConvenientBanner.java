/*
 * Makes a few pages loop by giving the pager many rounds of them and starting in the middle, so
 * swiping either way seldom reaches an end. Every pager position is reduced modulo the data size
 * before it reaches a holder, a dot or a listener. Turning is a self-reposting runnable. Touch,
 * attach and detach pause it or restart its delay, while the turning flag keeps the request.
 */
package com.welvivex.views.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvivex.views.convenientbanner.holder.CBViewHolderCreator;
import com.welvivex.views.convenientbanner.holder.Holder;
import com.welvivex.views.convenientbanner.listener.OnItemClickListener;
import com.welvivex.views.convenientbanner.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging banner: its pages loop, it can turn them by itself, shows one indicator dot per page
 * and reports taps on a page. Positions given to listeners are indexes into the banner's data.
 * <ul>
 * <li>setPages(creator, data): the pages</li>
 * <li>startTurning(long) starts turning every so many ms, stopTurning() stops, isTurning() tells
 * whether it turns</li>
 * <li>setPageIndicator(int[]) the indicator drawables (normal, selected), setPointViewVisible
 * shows or hides them, setPageIndicatorAlign places them</li>
 * <li>setOnItemClickListener, setOnPageChangeListener</li>
 * </ul>
 */
public class ConvenientBanner<T> extends FrameLayout {

    /**
     * setPageIndicatorAlign always places the dots at the bottom centre, whatever value is passed.
     */
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    /** Rounds of the pages the pager holds; it starts in the middle one. */
    private static final int ROUNDS = 300;

    private final CBLoopViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> indicators = new ArrayList<>();
    /**
     * Never null: setPages replaces a null list with an empty one, so size checks need no null
     * test.
     */
    private List<? extends T> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    private int[] indicatorDrawables;
    private OnItemClickListener itemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Whether turning was asked for; a touch or a detach pauses the runnable but leaves this set,
     * so turning can resume.
     */
    private boolean turning;
    /**
     * The period between turns, also the wait before turning resumes after a lift or an attach.
     */
    private long turningDelay;

    /**
     * Moves one page forward with animation and posts itself again; with 5 items, position 749
     * goes to 750, which shows item 0.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // Stops reposting once turning is off or there is at most one page.
            if (turning && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, turningDelay);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CBLoopViewPager(context);
        // The pager fills the banner, and the dot row added after it draws on top of it.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        int margin = (int) (10 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.setMargins(margin, margin, margin, margin);
        addView(indicatorLayout, params);
        // Translates pager positions into data indexes before forwarding them; with 3 items, page
        // 451 reaches the listener as 1.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && !data.isEmpty()) {
                    pageChangeListener.onPageScrolled(position % data.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Before any data is set the size is zero, so the modulo below would divide by
                // zero.
                if (data.isEmpty()) {
                    return;
                }
                int real = position % data.size();
                selectIndicator(real);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Sets the pages: one Holder from creator for each item of data. */
    public void setPages(CBViewHolderCreator creator, List<? extends T> data) {
        this.creator = creator;
        this.data = data == null ? new ArrayList<>() : data;
        viewPager.setAdapter(new LoopAdapter());
        // Starts in the middle round: for 4 items that is 4*150 = 600, item 0, with about 600
        // pages on either side. One item or none starts at 0 and does not loop.
        viewPager.setCurrentItem(this.data.size() > 1 ? this.data.size() * (ROUNDS / 2) : 0, false);
        // Built after setCurrentItem so the selected dot matches the page now shown.
        buildIndicators();
    }

    /** Indicator drawables: [0] for other pages, [1] for the current page. */
    public void setPageIndicator(int[] drawables) {
        indicatorDrawables = drawables;
        // Dots need both the data and the drawables, so either setter rebuilds them and the two
        // may be called in either order.
        buildIndicators();
    }

    /** Shows or hides the indicator dots. */
    public void setPointViewVisible(boolean visible) {
        indicatorLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorLayout.setLayoutParams(params);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Page events, with positions as indexes into the data. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** Starts turning to the next page every delay ms. */
    public void startTurning(long delay) {
        // Clears any pending turn first, so calling startTurning twice does not leave two chains
        // turning twice as fast.
        removeCallbacks(turnTask);
        turning = true;
        turningDelay = delay;
        postDelayed(turnTask, delay);
    }

    /** Stops turning. */
    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    /** Whether the banner turns its pages by itself. */
    public boolean isTurning() {
        return turning;
    }

    public CBLoopViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the turning until it is lifted.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && turning) {
            // The pending turn is replaced, so the next turn comes a full delay after the lift and
            // not after what was left of the old wait.
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningDelay);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the pending turn, so a banner that should still turn starts again once
        // it is back in a window.
        if (turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn so the runnable does not keep the detached view posting; turning
        // stays set.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private void buildIndicators() {
        indicatorLayout.removeAllViews();
        indicators.clear();
        // Without both a normal and a selected drawable no dots are made, and selectIndicator then
        // has nothing to loop over.
        if (indicatorDrawables == null || indicatorDrawables.length < 2) {
            return;
        }
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, 0, padding, 0);
            indicators.add(dot);
            indicatorLayout.addView(dot);
        }
        // Marks the dot of the page now shown; position 600 with 4 items marks dot 0.
        selectIndicator(data.isEmpty() ? 0 : viewPager.getCurrentItem() % data.size());
    }

    private void selectIndicator(int real) {
        for (int i = 0; i < indicators.size(); i++) {
            // The current dot gets drawable [1] and every other dot gets [0].
            indicators.get(i).setImageResource(indicatorDrawables[i == real ? 1 : 0]);
        }
    }

    /** Holds ROUNDS rounds of the pages; page p shows item p % size. */
    private class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // With one item the count is 1, so the page cannot be swiped away and turnTask stops
            // at its count check.
            return data.size() > 1 ? data.size() * ROUNDS : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // getCount is 0 for empty data, so this modulo only runs when there is at least one
            // item.
            int real = position % data.size();
            // Each page gets its own Holder; the cast assumes the creator builds holders for T.
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View view = holder.createView(container.getContext());
            holder.updateUI(container.getContext(), real, data.get(real));
            // Captures the data index, not the pager position, so the click listener gets an index
            // into the data.
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(real);
                }
            });
            // The view is the key object, which isViewFromObject compares by identity and
            // destroyItem removes.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
