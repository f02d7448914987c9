/*
 * Shows a 热门分类 ("popular categories") row holding a four-column grid of game categories. Each bind
 * gives the nested RecyclerView a new MainGameClassifyAdapter, built from the item's list, plus
 * the provider-wide list from setGameClassifyList. MyItemDecoration splits the horizontal spacing
 * so that the gaps between columns come out equal.
 */
package com.quasanex.app.huov7.provider;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainGameClassifyAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.MainBottomGameClassifyBean;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.MyGridLayoutManager;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class MainGameClassifyProvider extends ItemViewProvider<MainBottomGameClassifyBean, MainGameClassifyProvider.ViewHolder> {

    /**
     * Shared by every row and read at bind time, so it must be set before rows bind for their
     * adapters to get it; a null value is passed on as is.
     */
    private List<GameClassifyListModel.GameClassify> gameClassifyList;

    public void setGameClassifyList(List<GameClassifyListModel.GameClassify> gameClassifyList) {
        this.gameClassifyList = gameClassifyList;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_recommend_game, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainBottomGameClassifyBean item) {
        holder.tv_title_name.setText("热门分类");
        holder.bindGames(item.getGameclassifyList());
    }

    /**
     * Not static, so bindGames can read the provider's gameClassifyList.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.jisheng.yxq.R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.recyclerView_recommend_game)
        Home_MyRecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // The layout manager and the decoration are added once per holder, so recycled holders
            // do not stack decorations. Both use 4 columns and must stay equal.
            recyclerView.setLayoutManager(new MyGridLayoutManager(itemView.getContext(), 4));
            recyclerView.addItemDecoration(new MyItemDecoration(BaseAppUtil.dpToPx(itemView.getContext(), 10.0F), 4));
        }

        public void bindGames(List<GameClassifyListModel.GameClassify> gameClassifies) {
            MainGameClassifyAdapter adapter = new MainGameClassifyAdapter(gameClassifies);
            adapter.setClassifyList(gameClassifyList);
            recyclerView.setAdapter(adapter);
        }
    }

    class MyItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing, spanCount;

        public MyItemDecoration(int spacing, int spanCount) {
            this.spacing = spacing;
            this.spanCount = spanCount;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // With spacing 10 and 4 columns, margin is 50 / 4 = 12 after integer division, and
            // each item's left plus right equals margin.
            int margin = (spacing * (spanCount + 1) / spanCount);// item左右间距
            int column = position % spanCount; // item column

            //设置左右间距
            outRect.left = spacing * (column + 1) - column * margin;
            // Columns 0 to 3 get left/right offsets of 10/2, 8/4, 6/6 and 4/8. Each gap between
            // neighbours is then 2 + 8 = 10, the left edge is 10, and the right edge is 8 because
            // the margin was truncated.
            outRect.right = margin * (column + 1) - (column + 1) * spacing;

            // Only rows after the first get top spacing; positions 0 to 3 keep a top offset of 0.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
