// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter): a RecyclerView
// adapter of groups, each shown as an optional header, its children and an optional footer.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int HEADER = 1, FOOTER = 2, CHILD = 3;
    protected final Context context;

    public GroupedRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /** Number of groups. */
    public abstract int c();

    /** Number of children in the group. */
    public abstract int d(int groupPosition);

    /** Whether the group shows a footer. */
    public abstract boolean k(int groupPosition);

    /** Whether the group shows a header. */
    public abstract boolean l(int groupPosition);

    /** Layout of a header. */
    public abstract int h(int viewType);

    /** Layout of a footer. */
    public abstract int e(int viewType);

    /** Layout of a child. */
    public abstract int c(int viewType);

    public abstract void b(BaseViewHolder holder, int groupPosition);

    /** Binds a footer. */
    public abstract void a(BaseViewHolder holder, int groupPosition);

    public abstract void a(BaseViewHolder holder, int groupPosition, int childPosition);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < c(); g++) count += size(g);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == HEADER ? h(viewType) : viewType == FOOTER ? e(viewType) : c(viewType);
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[0] == HEADER) b(holder, at[1]);
        else if (at[0] == FOOTER) a(holder, at[1]);
        else a(holder, at[1], at[2]);
    }

    private int size(int group) {
        return (l(group) ? 1 : 0) + d(group) + (k(group) ? 1 : 0);
    }

    /** {type, group, child} of an adapter position. */
    private int[] locate(int position) {
        for (int g = 0; g < c(); g++) {
            int size = size(g);
            if (position < size) {
                if (l(g) && position == 0) return new int[]{HEADER, g, -1};
                int child = position - (l(g) ? 1 : 0);
                return child < d(g) ? new int[]{CHILD, g, child} : new int[]{FOOTER, g, -1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
