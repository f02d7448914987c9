// Stand-in for multitype 2.x's ItemViewProvider (me.drakeet.multitype): makes and fills the view
// of one item class for a MultiTypeAdapter.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemViewProvider<T, VH extends RecyclerView.ViewHolder> {
    MultiTypeAdapter adapter;
    int position;

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, T item);

    /** The items of the adapter this provider is registered with. */
    protected List<?> getAdapterItems() {
        return adapter == null ? null : adapter.getItems();
    }

    /** The adapter position of the item being bound. */
    protected int getPosition() {
        return position;
    }
}
