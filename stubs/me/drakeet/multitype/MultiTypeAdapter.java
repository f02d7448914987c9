// Stand-in for multitype 2.x's MultiTypeAdapter (me.drakeet.multitype): a RecyclerView adapter
// that hands each item to the provider registered for the item's class.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<?> items;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewProvider<?, ?>> providers = new ArrayList<>();

    public MultiTypeAdapter(List<?> items) {
        this.items = items;
    }

    /** Shows items of this class (and its subclasses) through this provider. */
    public void register(Class<?> clazz, ItemViewProvider<?, ?> provider) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            providers.set(index, provider);
        } else {
            classes.add(clazz);
            providers.add(provider);
        }
        provider.adapter = this;
    }

    /** Takes in the providers registered globally; the app registers none. */
    public void applyGlobalMultiTypePool() {
    }

    public List<?> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> type = items.get(position).getClass();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            int index = classes.indexOf(c);
            if (index >= 0) return index;
        }
        throw new IllegalStateException("No provider registered for " + type.getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return providers.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewProvider provider = providers.get(holder.getItemViewType());
        provider.position = position;
        provider.onBindViewHolder(holder, items.get(position));
    }
}
