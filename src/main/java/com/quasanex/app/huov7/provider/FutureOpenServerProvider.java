/*
 * Shows a titled section with a horizontal list of StartServerGameBean items and a tv_more link
 * that opens StartServerNewActivity. It inflates item_recommend_game with the same holder setup as
 * EditorRecommendGameProvider. The differences are narrower item gaps, nested scrolling turned
 * off, and tv_more made visible and clickable on every bind.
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
import com.quasanex.app.huov7.adapter.FutureOpenServerAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.FutureOpenServerBean;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.ui.StartServerNewActivity;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class FutureOpenServerProvider extends ItemViewProvider<FutureOpenServerBean,FutureOpenServerProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_recommend_game,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FutureOpenServerBean bean) {
        holder.tv_title_name.setText(bean.getTitle());
        holder.bindGames(bean.getGames());
        // tv_more is made visible on each bind, so it shows whatever the layout's default
        // visibility is. Its click starts StartServerNewActivity from the tapped view's context.
        holder.tv_more.setVisibility(View.VISIBLE);
        holder.tv_more.setOnClickListener(v -> StartServerNewActivity.start(v.getContext()));
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(com.jisheng.yxq.R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.recyclerView_recommend_game)
        Home_MyRecyclerView recyclerView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            LinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Nested scrolling is turned off so the inner horizontal list does not take part in
            // its parent's nested scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Each item gets a 6 dp left gap, and the first item gets 13 dp. For example,
                    // positions 0, 1 and 2 get 13, 6 and 6 dp.
                    outRect.left = BaseAppUtil.dpToPx(view.getContext(),6);
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = BaseAppUtil.dpToPx(view.getContext(),13);
                    }
                }

                // Like onDrawOver below, this only defers to the base class, so nothing is drawn.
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
        public void bindGames(List<StartServerGameBean> data){
            // Each bind builds a new FutureOpenServerAdapter from the bean's games and replaces
            // the previous adapter.
            recyclerView.setAdapter(new FutureOpenServerAdapter(data));
        }
    }
}
