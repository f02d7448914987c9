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
    public abstract int getGroupCount();

    /** Number of children in the group. */
    public abstract int getChildrenCount(int groupPosition);

    /** Whether the group shows a footer. */
    public abstract boolean hasFooter(int groupPosition);

    /** Whether the group shows a header. */
    public abstract boolean hasHeader(int groupPosition);

    /** Layout of a header. */
    public abstract int getHeaderLayout(int viewType);

    /** Layout of a footer. */
    public abstract int getFooterLayout(int viewType);

    /** Layout of a child. */
    public abstract int getChildLayout(int viewType);

    /** Binds a header. */
    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    /** Binds a footer. */
    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    /** Binds a child. */
    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) count += size(g);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == HEADER ? getHeaderLayout(viewType)
                : viewType == FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[0] == HEADER) onBindHeaderViewHolder(holder, at[1]);
        else if (at[0] == FOOTER) onBindFooterViewHolder(holder, at[1]);
        else onBindChildViewHolder(holder, at[1], at[2]);
    }

    private int size(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /** {type, group, child} of an adapter position. */
    private int[] locate(int position) {
        for (int g = 0; g < getGroupCount(); g++) {
            int size = size(g);
            if (position < size) {
                if (hasHeader(g) && position == 0) return new int[]{HEADER, g, -1};
                int child = position - (hasHeader(g) ? 1 : 0);
                return child < getChildrenCount(g) ? new int[]{CHILD, g, child} : new int[]{FOOTER, g, -1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
