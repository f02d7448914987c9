/*
 * Shows a MyAnswerableGameListBean as one list row that holds its own horizontal RecyclerView of
 * games. The outer holder sets up the layout manager once, when it is created. Each bind then
 * copies the bean's list into a fresh Items, wraps it in a new MultiTypeAdapter with
 * MyAnswerableGameProvider registered for MyAnswerableGameBean, and installs that adapter. The
 * Context from this provider's constructor is passed down to each inner provider, which uses it
 * for click navigation.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.MyAnswerableGameBean;
import com.quasanex.app.huov7.comment.model.MyAnswerableGameListBean;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MyAnswerableGameListProvider extends ItemViewProvider<MyAnswerableGameListBean, MyAnswerableGameListProvider.ViewHolder> {

    private Context context;

    public MyAnswerableGameListProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_my_answerable_game, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyAnswerableGameListBean bean) {
        holder.setItems(bean.getList(), context);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.jisheng.yxq.R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // This runs in the constructor rather than on each bind, because a holder keeps its
            // RecyclerView for life and only the adapter changes with the bean.
            LinearLayoutManager manager = new MyLinearLayoutManager(itemView.getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
        }

        public void setItems(List<MyAnswerableGameBean> gameList, Context context) {
            Items items = new Items();
            items.addAll(gameList);

            // A new adapter on every bind means a recycled row drops the previous bean's games
            // entirely rather than mixing them with the new ones.
            MultiTypeAdapter adapter = new MultiTypeAdapter(items);
            adapter.register(MyAnswerableGameBean.class, new MyAnswerableGameProvider(context));
            recyclerView.setAdapter(adapter);
        }
    }
}
