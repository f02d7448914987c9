/*
 * Shows a titled section with a horizontally scrolling list of GameBean items. Each holder sets up
 * its layout manager and item spacing once, when it is created. Every bind sets the title and
 * replaces the inner list's adapter with one built from the bean's games.
 */
package com.quasanex.app.huov7.provider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.EditorRecommendGameAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.EditorRecommendGameBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class EditorRecommendGameProvider extends ItemViewProvider<EditorRecommendGameBean,EditorRecommendGameProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Uses item_recommend_game, the same layout that FutureOpenServerProvider inflates.
        return new ViewHolder(inflater.inflate(R.layout.item_recommend_game,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EditorRecommendGameBean bean) {
        holder.tv_title_name.setText(bean.getTitle());
        holder.bindGames(bean.getGames());
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its provider.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(com.jisheng.yxq.R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.recyclerView_recommend_game)
        Home_MyRecyclerView recyclerView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            // The layout manager and decoration are set once per holder. Adding them on every bind
            // would stack one more decoration each time.
            LinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every item gets a 10 dp left gap, and the first item gets 13 dp instead. For
                    // example, items at positions 0, 1 and 2 get 13, 10 and 10 dp, converted to
                    // pixels using the view's context.
                    outRect.left = BaseAppUtil.dpToPx(view.getContext(),10);
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = BaseAppUtil.dpToPx(view.getContext(),13);
                    }
                }

                // Both draw hooks only call the base behaviour, so this decoration adds spacing
                // but draws nothing.
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);

                }

            });

        }
        public void bindGames(List<GameBean> data){
            // A new adapter is created on every bind and replaces the previous one.
            recyclerView.setAdapter(new EditorRecommendGameAdapter(data));
        }
    }
}
