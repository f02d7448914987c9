/*
 * Drives a paged list inside a SwipeRefreshLayout. A pull or refresh() asks the AdvRefreshListener
 * for page 1, scrolling near the end or tapping the footer asks for page + 1, and the answer
 * through resultLoadData fills the screen's list, moves page and hasMore, and switches the
 * full-page state view and the footer. loadingPage marks the one request in flight; a refresh may
 * replace a load-more, and staleAnswers lets the older answer be dropped. setAdapter must come
 * before scrolling can load anything, since it finds the RecyclerView, adds the scroll listener
 * and wraps the adapter in FooterAdapter.
 */
package com.quasanex.hlrefresh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.hlrefresh.imp.FootViewAdder;
import com.quasanex.hlrefresh.imp.HsLoadViewFactory;
import com.quasanex.hlrefresh.imp.ILoadMoreView;
import com.quasanex.hlrefresh.imp.ILoadView;

import java.util.List;

/**
 * Pull-to-refresh and paged loading for the RecyclerView inside a SwipeRefreshLayout. Page 1 comes
 * from a pull or refresh(), the next page when the list is scrolled to its end (or its footer is
 * tapped). The loading, empty and error pages replace the SwipeRefreshLayout (HsLoadViewFactory);
 * the footer under the list shows the load-more state.
 */
public class MVCSwipeRefreshHelper implements BaseRefreshLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final ILoadView loadView;
    private final ILoadMoreView loadMoreView;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private AdvRefreshListener listener;
    /** Last page shown (0 before the first result). */
    private int page;
    /** Page requested and not answered yet, 0 when idle. */
    private int loadingPage;
    /**
     * Load-more requests replaced by a refresh whose answers are still to come; they were asked
     * for first, so they come before the refresh's own answer.
     */
    private int staleAnswers;
    /**
     * False until a result brings a maxPage above its page, so nothing loads more before the first
     * answer.
     */
    private boolean hasMore;
    /**
     * Set by destroy() and never reset; refresh, loadMore and resultLoadData then do nothing.
     */
    private boolean destroyed;
    /** Rows left below the last visible one when the next page is requested. */
    private int loadMoreThreshold;

    /**
     * Only downward scrolls (dy > 0) can load; the cheap checks run first so the end-of-list test
     * is skipped while no load could start.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            if (dy > 0 && hasMore && loadingPage == 0 && isNearEnd(view)) {
                loadMore();
            }
        }
    };

    public MVCSwipeRefreshHelper(SwipeRefreshLayout refreshLayout) {
        this(refreshLayout, null);
    }

    /** emptyText is shown on the empty page (null for the default text). */
    public MVCSwipeRefreshHelper(SwipeRefreshLayout refreshLayout, String emptyText) {
        this.refreshLayout = refreshLayout;
        HsLoadViewFactory factory = new HsLoadViewFactory(emptyText);
        loadView = factory.getLoadView();
        loadMoreView = factory.getLoadMoreView();
        // The listener handed to the state view calls refresh(), so the state page can restart
        // loading.
        loadView.attach(refreshLayout, v -> refresh());
        // Pull and refresh() share one path.
        refreshLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // The lookup and the scroll listener happen only on the first call, so calling setAdapter
        // again does not add a second listener.
        if (recyclerView == null) {
            recyclerView = findRecyclerView(refreshLayout);
            if (recyclerView == null) {
                // Fails at once when no RecyclerView is found at any depth of the layout.
                throw new IllegalStateException("No RecyclerView in the SwipeRefreshLayout");
            }
            recyclerView.addOnScrollListener(scrollListener);
        }
        // A null adapter just empties the list; adapter is now null, so updateFooter and
        // loadMore's footer update are skipped.
        if (adapter == null) {
            recyclerView.setAdapter(null);
            return;
        }
        // Each call wraps the adapter in a new FooterAdapter with its own footer container, and
        // the load-more view is attached to that one.
        FooterAdapter footerAdapter = new FooterAdapter(adapter);
        recyclerView.setAdapter(footerAdapter);
        loadMoreView.attach(footerAdapter, v -> loadMore());
        // Shows the footer state at once from hasMore, which is the no-more state before the first
        // result.
        updateFooter();
    }

    @Override
    public void setAdvRefreshListener(AdvRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Example: 0 asks for the next page only when the last row (the footer) is visible; 3 asks
     * three rows earlier. A negative value is never reached on linear and staggered layouts.
     */
    public void setLoadMoreThreshold(int rows) {
        loadMoreThreshold = rows;
    }

    public boolean isLoading() {
        return loadingPage != 0;
    }

    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void refresh() {
        // With no listener nobody could answer, so the spinner a pull started is taken down and
        // nothing is asked for.
        if (destroyed || listener == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        // A load-more in flight (page 2 or above) is not cancelled and its answer arrives first,
        // so it is counted to be thrown away; a refresh over a refresh counts nothing, as both
        // answers are page 1.
        if (loadingPage > 1) {
            staleAnswers++;
        }
        loadingPage = 1;
        // With no rows the full-page loading view stands in for the list; with rows the pull
        // spinner stays over them.
        if (adapter == null || adapter.getItemCount() == 0) {
            // Nothing to show yet: the loading page stands in for the list.
            refreshLayout.setRefreshing(false);
            loadView.showLoading();
        } else {
            refreshLayout.setRefreshing(true);
        }
        listener.getPageData(1);
    }

    @Override
    public void loadMore() {
        // At most one request at a time; hasMore false, before the first result or after the last
        // page, blocks it too.
        if (destroyed || listener == null || loadingPage != 0 || !hasMore) {
            return;
        }
        // Example: page 3 shown, so page 4 is asked for and stays in loadingPage until answered.
        loadingPage = page + 1;
        // Without an adapter there is no footer to show the loading state in.
        if (adapter != null) {
            loadMoreView.showLoading();
        }
        listener.getPageData(loadingPage);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void resultLoadData(List items, List data, Integer maxPage) {
        if (destroyed) {
            return;
        }
        // Checked first, so the dropped answer leaves the newer refresh's loadingPage of 1 and its
        // spinner in place.
        if (staleAnswers > 0) {
            // The answer to a load-more that a refresh replaced.
            staleAnswers--;
            return;
        }
        // A result nobody asked for (a screen loading page 1 by itself) counts as the shown page.
        int resultPage = loadingPage != 0 ? loadingPage : Math.max(page, 1);
        // Cleared before the failure return too, so a failed load lets a new request start.
        loadingPage = 0;
        refreshLayout.setRefreshing(false);
        // A failure keeps page, hasMore and the list unchanged; where the error shows depends on
        // what is on screen.
        if (data == null) {
            Exception e = new Exception("Loading page " + resultPage + " failed");
            // A failed later page shows in the footer; its tap calls loadMore(), which asks for
            // the same page again since page did not move.
            if (resultPage > 1) {
                loadMoreView.showError(e);
            } else if (items == null || items.isEmpty()) {
                loadView.showError(e);
            } else {
                // Rows already shown stay, and the error is only a toast.
                loadView.showContent();
                loadView.showErrorToast(e);
            }
            return;
        }
        // With items null nothing is stored here, yet page, hasMore and the views still advance.
        if (items != null) {
            if (resultPage == 1) {
                // Page 1 replaces the old rows and later pages append, so a refresh never shows
                // old and new rows together.
                items.clear();
            }
            items.addAll(data);
        }
        page = resultPage;
        // Example: maxPage 5 after page 4 gives true, after page 5 false; null gives false, so a
        // listener that does not know the last page passes Integer.MAX_VALUE.
        hasMore = maxPage != null && resultPage < maxPage;
        if (adapter != null) {
            // One full change notice, which FooterAdapter passes on as its own.
            adapter.notifyDataSetChanged();
        }
        // Judged from items alone, so with items null the empty page is shown whatever data held.
        if (items == null || items.isEmpty()) {
            loadView.showEmpty();
        } else {
            loadView.showContent();
        }
        updateFooter();
    }

    @Override
    public void destroy() {
        // Only flags the helper and unhooks the pull and scroll listeners; views and adapters
        // stay, and late answers stop at the destroyed check.
        destroyed = true;
        listener = null;
        refreshLayout.setOnRefreshListener(null);
        refreshLayout.setRefreshing(false);
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    private void updateFooter() {
        if (adapter == null) {
            return;
        }
        if (hasMore) {
            loadMoreView.showLoadMore();
        } else {
            loadMoreView.showNoMore();
        }
    }

    /**
     * GridLayoutManager is a LinearLayoutManager, so grids take the first branch.
     */
    private boolean isNearEnd(RecyclerView view) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        int last;
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span; the largest one counts.
            last = -1;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        } else {
            // Any other layout manager counts as near the end only when the list cannot scroll
            // further down.
            return !view.canScrollVertically(1);
        }
        // getItemCount() here includes the footer row. Example: 20 rows plus footer with threshold
        // 2 gives 21 - 1 - 2 = 18, so loading starts once position 18 is visible.
        return last >= manager.getItemCount() - 1 - loadMoreThreshold;
    }

    /**
     * Depth-first, in child order, the root included; returns the first RecyclerView met.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Wraps the screen's adapter and adds one footer row after its rows. Changes the screen's
     * adapter reports are passed on with the same positions.
     */
    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FootViewAdder {
        /**
         * The footer's view type; the inner adapter must not use this value for its own rows, or
         * such a row would be taken for the footer.
         */
        private static final int TYPE_FOOTER = -0x4c4f4144;
        private final RecyclerView.Adapter inner;
        /**
         * One container per FooterAdapter, reused by every footer holder it creates and holding
         * whatever view the load-more view adds.
         */
        private final FrameLayout footerContainer;

        FooterAdapter(RecyclerView.Adapter inner) {
            this.inner = inner;
            // Copied in the constructor, before the RecyclerView registers as an observer, which
            // setHasStableIds requires.
            setHasStableIds(inner.hasStableIds());
            footerContainer = new FrameLayout(refreshLayout.getContext());
            footerContainer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    // A range move is passed on as count single moves. Example: from 2 to 5 with
                    // count 2 gives moves 2 to 5 and 3 to 6.
                    for (int i = 0; i < count; i++) {
                        notifyItemMoved(from + i, to + i);
                    }
                }
            });
        }

        @Override
        public View getContentView() {
            return recyclerView;
        }

        @Override
        public View addFootView(View view) {
            // Only one footer view at a time: a new one replaces the old inside the same
            // container.
            footerContainer.removeAllViews();
            footerContainer.addView(view);
            return view;
        }

        @Override
        public int getItemCount() {
            // Always one more than the inner rows, so an empty inner list still shows the footer.
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Position inner.getItemCount() is the footer; every lower position belongs to the
            // inner adapter.
            return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return position == inner.getItemCount() ? RecyclerView.NO_ID : inner.getItemId(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // The single container can have only one parent; a new footer holder made while an
                // old one still holds it takes it out first, since adding a view that has a parent
                // throws.
                if (footerContainer.getParent() != null) {
                    ((ViewGroup) footerContainer.getParent()).removeView(footerContainer);
                }
                return new RecyclerView.ViewHolder(footerContainer) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // The footer has no data to bind; it only asks a staggered grid for the full width.
            if (getItemViewType(position) == TYPE_FOOTER) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                }
                return;
            }
            inner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The two-argument bind goes through the payload version with no payloads, so inner
            // rows are bound on one path.
            onBindViewHolder(holder, position, java.util.Collections.emptyList());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            // Footer holders were not made by the inner adapter, so they are never handed to it.
            if (holder.getItemViewType() != TYPE_FOOTER) {
                inner.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (holder.getItemViewType() != TYPE_FOOTER) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            if (holder.getItemViewType() != TYPE_FOOTER) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView view) {
            RecyclerView.LayoutManager manager = view.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                // The footer takes a whole row of a grid.
                GridLayoutManager grid = (GridLayoutManager) manager;
                // The previous lookup is kept and asked for every inner row, so custom span sizes
                // still hold.
                GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return getItemViewType(position) == TYPE_FOOTER ? grid.getSpanCount() : lookup.getSpanSize(position);
                    }
                });
            }
            // Passed on after the span setup so the inner adapter sees the same RecyclerView.
            inner.onAttachedToRecyclerView(view);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView view) {
            inner.onDetachedFromRecyclerView(view);
        }
    }
}
