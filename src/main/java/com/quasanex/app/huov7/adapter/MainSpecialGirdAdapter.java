/*
 * Shows a list of groups of game cells, and each group is drawn as its own vertically scrolling
 * nested list. getItemCount and onBindViewHolder both read the outer list from the
 * SpecialGirdGameBean passed to the constructor. Each entry is a list of SpecialChildGirdCellBean,
 * which bindGames hands to a new MainSpecialGameCellAdapter along with the bean's title. The
 * holder sets up the nested list's layout manager and row spacing once, when it is created, so
 * each bind only replaces the inner adapter.
 */
package com.quasanex.app.huov7.adapter;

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
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.SpecialChildGirdCellBean;
import com.quasanex.app.huov7.model.SpecialGirdGameBean;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.Iterator;
import java.util.List;

public class MainSpecialGirdAdapter extends RecyclerView.Adapter<MainSpecialGirdAdapter.ViewHolder>{

    /**
     * Read on every count and bind rather than copied. Its outer list sets the item count, and
     * every nested adapter shares its title.
     */
    private SpecialGirdGameBean gameData;

    public MainSpecialGirdAdapter(SpecialGirdGameBean gameData){
        this.gameData = gameData;
    }

    @Override
    public int getItemCount() {
        return gameData.getSpecialGirdGameBean().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        holder.bindGames(gameData.getSpecialGirdGameBean().get(i));


        // Only the item at the last position has its nested list widened to the full screen width.
        // Other positions keep the width from the layout.
        if(i == gameData.getSpecialGirdGameBean().size() - 1){
            ViewGroup.LayoutParams layoutParams = holder.recyclerView.getLayoutParams();
            layoutParams.width =  BaseAppUtil.getScreenWidth(holder.recyclerView.getContext());
            holder.recyclerView.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
         View view=  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_this_week_hotgame, viewGroup, false);
         return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerView_thisWeekHotGame)
        RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
            // The manager is made once per holder and kept across rebinds, because bindGames only
            // changes the adapter.
            LinearLayoutManager manager = new MyLinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every row gets a top gap of 4 dp converted to pixels, and the first child
                    // position is reset to 0, so the gaps fall only between rows.
                    outRect.top = BaseAppUtil.dpToPx(view.getContext(),4.0F);
                    if(parent.getChildLayoutPosition(view) == 0){
                        outRect.top = 0;
                    }

                }

                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                }
            });

            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

        }

        void  bindGames(List<SpecialChildGirdCellBean> specialChildGirdCellBen) {


            // Null cells are dropped with Iterator.remove, which edits the passed list itself, so
            // the nested adapter never sees a null entry.
            Iterator<SpecialChildGirdCellBean> it = specialChildGirdCellBen.iterator();
            while(it.hasNext()){
                SpecialChildGirdCellBean x = it.next();
                if(x == null){
                    it.remove();
                }
            }

            // Concatenating with an empty string turns the title into text, so a null title
            // reaches the cell adapter as "null".
            recyclerView.setAdapter(new MainSpecialGameCellAdapter(specialChildGirdCellBen,""+gameData.getTitle()));
        }
    }




}
