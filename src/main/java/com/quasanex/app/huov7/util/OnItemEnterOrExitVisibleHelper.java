package com.quasanex.app.huov7.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches a list with a LinearLayoutManager while it scrolls and reports each item position that
 * comes into view (onItemEnter) or leaves it (onItemExit).
 */
public class OnItemEnterOrExitVisibleHelper {
    private OnScrollStatusListener listener;
    /** The visible range seen last; -1 before the first scroll. */
    private int firstVisible = -1;
    private int lastVisible = -1;

    public interface OnScrollStatusListener {
        void onItemEnter(int position);

        void onItemExit(int position);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        this.listener = listener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                RecyclerView.LayoutManager manager = rv.getLayoutManager();
                // Other layout managers report nothing. GridLayoutManager extends
                // LinearLayoutManager, so it works too.
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linear = (LinearLayoutManager) manager;
                    update(linear.findFirstVisibleItemPosition(), linear.findLastVisibleItemPosition());
                }
            }
        });
    }

    private void update(int first, int last) {
        // An empty list keeps the old range. Without a listener the range is not updated, so the
        // first update after setting one reports every visible position as entering.
        if (first == RecyclerView.NO_POSITION || listener == null) {
            return;
        }
        // Positions of the old range that are not in the new one have left, and the other way
        // round for entering.
        if (firstVisible != -1) {
            // From a range of 3 to 7 to a range of 5 to 9, positions 3 and 4 exit and 8 and 9
            // enter. An unchanged range reports nothing.
            for (int i = firstVisible; i <= lastVisible; i++) {
                if (i < first || i > last) {
                    listener.onItemExit(i);
                }
            }
        }
        for (int i = first; i <= last; i++) {
            if (firstVisible == -1 || i < firstVisible || i > lastVisible) {
                listener.onItemEnter(i);
            }
        }
        firstVisible = first;
        lastVisible = last;
    }
}
