/*
 * Pages a RecyclerView through MVCSwipeRefreshHelper the way a list screen would: the helper wraps
 * a SwipeRefreshLayout in a bare activity, fills the shared items list through its adapter, and
 * asks its listener for page numbers, recorded in requested. Tests play the server by calling
 * resultLoadData with a page; null data means a failure, and the third argument acts as the page
 * count, so an answer to page 2 of 2 ends the list. The loading, error and empty pages take the
 * swipe layout's place as root's first child, which statePageText reads; footer() lays the list
 * out and reads its last row.
 */
package com.quasanex.hlrefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Paging through MVCSwipeRefreshHelper as a list screen uses it. */
@RunWith(RobolectricTestRunner.class)
public class MVCSwipeRefreshHelperTest {
    /**
     * Parent of the swipe layout; the helper swaps its state pages in and out here.
     */
    private FrameLayout root;
    private SwipeRefreshLayout swipe;
    private RecyclerView list;
    /**
     * The list the helper fills and the adapter reads, so both always see the same rows.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Page numbers the helper asked for, in order.
     */
    private final List<Integer> requested = new ArrayList<>();
    private MVCSwipeRefreshHelper helper;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        swipe = new SwipeRefreshLayout(activity);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        swipe.addView(list);
        root.addView(swipe);
        activity.setContentView(root);
        // Holds the swipe layout and the text its empty page shows.
        helper = new MVCSwipeRefreshHelper(swipe, "nothing here");
        helper.setAdapter(new TextAdapter(items));
        helper.setAdvRefreshListener(requested::add);
    }

    /**
     * Measures and lays out at an exact 480 by 4000 px so every row, footer included, is bound;
     * the footer is the last child, and its first child carries the text.
     */
    private String footer() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View last = list.getChildAt(list.getChildCount() - 1);
        return ((TextView) ((ViewGroup) last).getChildAt(0)).getText().toString();
    }

    private String statePageText() {
        return texts(root.getChildAt(0));
    }

    /**
     * Joins the text of every TextView under the view, depth first.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    @Test
    public void pagesLoadUntilTheLastAndRefreshReplaces() {
        // A refresh asks for page 1 and shows the loading page until an answer comes.
        helper.refresh();
        assertEquals(Collections.singletonList(1), requested);
        assertEquals("加载中...", statePageText());

        // Page 1 of 2 puts the swipe layout back; the adapter counts two items plus the footer, 3.
        helper.resultLoadData(items, Arrays.asList("a", "b"), 2);
        assertSame(swipe, root.getChildAt(0));
        assertEquals(Arrays.asList("a", "b"), items);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("点击加载更多", footer());

        helper.loadMore();
        assertEquals(Arrays.asList(1, 2), requested);
        assertTrue(helper.isLoading());
        // A second loadMore while one is in flight asks for nothing.
        helper.loadMore();
        assertEquals(2, requested.size());

        // Page 2 of 2 appends and ends the list, so further loadMore calls ask for nothing.
        helper.resultLoadData(items, Collections.singletonList("c"), 2);
        assertEquals(Arrays.asList("a", "b", "c"), items);
        assertEquals("---------我是有底线的------", footer());
        helper.loadMore();
        assertEquals(2, requested.size());

        helper.refresh();
        assertTrue(swipe.isRefreshing());
        // Integer.MAX_VALUE leaves more pages; the refresh answer replaces the items and stops the
        // spinner.
        helper.resultLoadData(items, Collections.singletonList("d"), Integer.MAX_VALUE);
        assertFalse(swipe.isRefreshing());
        assertEquals(Collections.singletonList("d"), items);
    }

    @Test
    public void aRefreshDuringALoadMoreDropsTheLoadMoresAnswer() {
        helper.refresh();
        helper.resultLoadData(items, Arrays.asList("a", "b"), 3);
        helper.loadMore();
        // A refresh while page 2 is loading asks for page 1 again.
        helper.refresh();
        assertEquals(Arrays.asList(1, 2, 1), requested);
        // The next page was asked for first, so its answer comes first.
        helper.resultLoadData(items, Collections.singletonList("c"), 3);
        // The stale page-2 answer is dropped: items unchanged and the refresh still spinning.
        assertEquals(Arrays.asList("a", "b"), items);
        assertTrue(swipe.isRefreshing());
        helper.resultLoadData(items, Collections.singletonList("d"), 3);
        assertEquals(Collections.singletonList("d"), items);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void failuresAndEmptyPagesShowTheirStates() {
        helper.refresh();
        // Null data and count show the error page.
        helper.resultLoadData(items, null, null);
        assertEquals("网络加载失败", statePageText());

        // The retry image on the error page reloads.
        ViewGroup errorPage = (ViewGroup) root.getChildAt(0);
        // Child 1 of the error page is the retry image; clicking it asks for page 1 again.
        errorPage.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1, 1), requested);
        // An empty first page shows the empty text given to the helper.
        helper.resultLoadData(items, new ArrayList<>(), 0);
        assertEquals("nothing here", statePageText());

        helper.refresh();
        helper.resultLoadData(items, Collections.singletonList("a"), Integer.MAX_VALUE);
        helper.loadMore();
        // A failed load-more keeps the items, shows the retry footer, and the next loadMore asks
        // for page 2 again.
        helper.resultLoadData(items, null, null);
        assertEquals("加载失败，点击重新加载", footer());
        assertEquals(Collections.singletonList("a"), items);
        helper.loadMore();
        assertEquals(2, (int) requested.get(requested.size() - 1));

        // After destroy, a refresh asks for no page.
        helper.destroy();
        helper.refresh();
        assertEquals(2, (int) requested.get(requested.size() - 1));
        // Runs whatever the helper posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shows each item as a bare TextView holding String.valueOf(item), reading the same list the
     * helper fills.
     */
    static class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Object> items;

        TextAdapter(List<Object> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
