/*
 * Shows one GameBeanList.RemdDataBean as a row that holds a horizontal list of games.
 * onCreateViewHolder inflates the row, and the ViewHolder sets up its inner RecyclerView once.
 * Each onBindViewHolder only passes the model to bindData, which sets a fresh RemdGameItemAdapter
 * built from the whole model.
 */
package com.quasanex.app.huov7.provider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.RemdGameItemAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import me.drakeet.multitype.ItemViewProvider;

public class RemdGameListProvider  extends ItemViewProvider<GameBeanList.RemdDataBean,RemdGameListProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_game_like_list, parent, false);

        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GameBeanList.RemdDataBean model) {

        holder.bindData(model);

    }




    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.recyclerView)
        RecyclerView recyclerView;


        ViewHolder(View view) {
            super(view);
            // bind fills recyclerView here, before the layout manager and the decoration are
            // attached below.
            ButterKnife.bind(this, view);
           LinearLayoutManager layoutManager = new MyLinearLayoutManager(view.getContext());
           layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // The item at layout position 0 gets no left gap, and every later item gets 8dp. With
            // three items the left offsets are 0, 8dp and 8dp, so the list starts with no leading
            // gap.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.left = BaseAppUtil.dpToPx(view.getContext(), 8f);
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = 0;
                    }
                }

                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                }
            });
        }

        /**
         * A new adapter on each bind replaces whatever a recycled holder showed before. The layout
         * manager and decoration set in the constructor stay in place.
         */
        void bindData(final GameBeanList.RemdDataBean model){
           RemdGameItemAdapter adapter = new RemdGameItemAdapter(model);
            recyclerView.setAdapter(adapter);
        }

    }
}
