/*
 * Renders a titled block of games as a three-column grid inside a multi-type list.
 * onBindViewHolder sets the title and passes the bean's games and type id to bindGames. When there
 * are more than six games, bindGames shows six at a time and turns the button into one that cycles
 * through six-item windows. Otherwise it shows every game and makes the button open an activity at
 * the tab whose category matches the type id. That lookup reads the list given to
 * setGameClassifies. The ViewHolder creates its grid adapter on the first showGames and reuses it
 * afterwards, and MyItemDecoration spaces the cells.
 */
package com.quasanex.app.huov7.provider;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainGameGridAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.ClassifyGameBean;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.MainGameGridBean;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class MainGameGridProvider extends ItemViewProvider<MainGameGridBean, MainGameGridProvider.ViewHolder> {

    /**
     * Category list that the "more" button searches by type id; it is read only inside that click
     * handler, so setGameClassifies must have been called before the button is clicked.
     */
    private List<GameClassifyListModel.GameClassify> gameClassifies;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.item_recommend_game, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final MainGameGridBean gameGridBean) {
        holder.tv_title_name.setText(gameGridBean.getTitle());

        final List<ClassifyGameBean> newList = gameGridBean.getList();
        final String typeId = gameGridBean.getTypeId();
        bindGames(holder, newList, typeId);
    }

    /**
     * newList must be non-null because its size is read first. The split depends only on the list
     * size, so the same holder can switch between the batch mode and the "more" mode when re-bound
     * with a different bean.
     */
    final void bindGames(@NonNull final ViewHolder holder, final List<ClassifyGameBean> newList, final String typeId) {
        // A list of exactly six items takes the else branch, so it shows all six and gets the
        // "more" button rather than the batch button.
        if (newList.size() > 6) {
            // The first window is always items 0 to 5, which is what the click handler would
            // produce for times 0.
            List res = new ArrayList();
            res.add(newList.get(0));
            res.add(newList.get(1));
            res.add(newList.get(2));
            res.add(newList.get(3));
            res.add(newList.get(4));
            res.add(newList.get(5));
            holder.showGames(res);
            holder.ll_exchange_container.setVisibility(View.VISIBLE);
            holder.iv_refresh.setVisibility(View.VISIBLE);
            holder.tv_exchange.setText("换一批");
            // A fresh listener is installed on every bind, so the click counter starts again at 1
            // whenever this holder is bound to a bean.
            holder.tv_exchange.setOnClickListener(new View.OnClickListener() {

                // Belongs to this listener instance only. It grows by one per click, and the
                // modulo in the loop keeps the start index inside the list however large it gets.
                int times = 1;
                @Override
                public void onClick(View v) {
                    List res = new ArrayList();
                    // The window starts at times*6 mod size and takes six items, wrapping past the
                    // end back to the first item. Example with size 8: times=1 gives start 6, so the
                    // indices are 6, 7, 0, 1, 2, 3. With size 7: times=1 gives start 6, so the
                    // indices are 6, 0, 1, 2, 3, 4.
                    for (int i = (times * 6) % newList.size(); i < (times * 6) % newList.size() + 6; i++) {
                        int index = i;
                        if (i >= newList.size()) {
                            // Subtracting the size wraps the index back to the start of the list.
                            // With size 7 and times 2, start is 5, so i=11 maps to 4, and no item
                            // repeats within one window.
                            index = i - newList.size();
                        }
                        res.add(newList.get(index));
                    }
                    holder.showGames(res);
                    times++;

                }
            });
        } else {
            // With six or fewer games there is nothing to page through, so the whole list is
            // shown.
            holder.showGames(newList);
            holder.ll_exchange_container.setVisibility(View.VISIBLE);
            // The refresh icon's animation is cleared before the icon is taken out of the layout,
            // because this branch has no batch to change.
            holder.iv_refresh.clearAnimation();
            holder.iv_refresh.setVisibility(View.GONE);
            holder.tv_exchange.setText("前往游戏大厅查看更多 >");
            holder.tv_exchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no category's type id matches, position stays 0. Example: a match at
                    // index 2 calls start with 3, and no match calls start with 1.
                    int position = 0;

                    for (int i = 0; i < gameClassifies.size(); i++) {
                        if (gameClassifies.get(i).getTypeid().equals(typeId)) {
                            position = i;
                            break;
                        }
                    }

                    // 点击跳转
                    CommentFragmentActivity.start(v.getContext(), 0, position + 1);
                }
            });
        }
    }

    /**
     * Its views are injected by ButterKnife; the adapter field is not bound and starts out null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.recyclerView_recommend_game)
        Home_MyRecyclerView recyclerView;
        MainGameGridAdapter adapter;
        @BindView(R.id.ll_exchange_container)
        View ll_exchange_container;
        @BindView(com.jisheng.yxq.R.id.iv_refresh)
        ImageView iv_refresh;
        @BindView(R.id.tv_exchange)
        TextView tv_exchange;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind has to run before the next lines, because recyclerView is still null until
            // ButterKnife assigns it.
            ButterKnife.bind(this, itemView);

            recyclerView.setLayoutManager(new MyGridLayoutManager(itemView.getContext(), 3));
            // The spacing is 1 dp converted to pixels. The column count of 3 must match the grid
            // span above, or the column index inside the decoration would be wrong.
            recyclerView.addItemDecoration(new MyItemDecoration(BaseAppUtil.dpToPx(itemView.getContext(), 1.0F), 3));
        }

        public void showGames(List<ClassifyGameBean> list) {
            // The adapter is built once per holder. Later calls only swap its data, so the
            // RecyclerView keeps the same adapter across binds and batch changes.
            if (adapter == null) {
                adapter = new MainGameGridAdapter(list);

                recyclerView.setAdapter(adapter);
            } else {
                adapter.replaceData(list);
            }
        }
    }

    /**
     * Splits horizontal spacing so that the outer edges and the gaps between columns are all
     * equal, while each cell gives up the same total width.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;
        private int spanCount;

        public MyItemDecoration(int spacing, int spanCount) {

            this.spacing = spacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Total horizontal offset per cell, using integer division. Example: spacing 3 and 3
            // columns give 3*4/3 = 4.
            int includeEdgeSpacing = spacing * (spanCount + 1) / spanCount;
            // position从0 开始
            int leftOffset = position % spanCount;
            // With spacing 3 and include 4, the offsets are: column 0 left 3, right 1; column 1
            // left 2, right 2; column 2 left 1, right 3. That gives outer edges of 3 and gaps of
            // 1+2 and 2+1, both 3.
            outRect.left = spacing * (leftOffset + 1) - leftOffset * includeEdgeSpacing;
            outRect.right = includeEdgeSpacing * (leftOffset + 1) - spacing * (leftOffset + 1);
            // item上下空隙
            if (position >= spanCount) { //第一行没有上边距
                outRect.top = BaseAppUtil.dpToPx(parent.getContext(), 10.0F);
            }
        }
    }

    /**
     * Keeps the given list reference, which the "more" button reads when clicked.
     */
    public void setGameClassifies(List<GameClassifyListModel.GameClassify> gameClassifies) {
        this.gameClassifies = gameClassifies;
    }

}
