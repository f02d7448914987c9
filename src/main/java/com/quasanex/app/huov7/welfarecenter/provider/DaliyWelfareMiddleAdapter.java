/*
 * Lays out daily welfare cells as a row of columns. Each entry of welfareBean.getList() is one
 * column, holding a vertical nested RecyclerView that gets a new DailyWelfareItemAdapter on every
 * bind. The outer list's size becomes that adapter's layoutStyle, so only a one-column list gets
 * the wider 8/9 cell width. The last column is stretched to the screen width.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.content.Context;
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
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.welfarecenter.model.DaliyDataBean;
import com.quasanex.app.huov7.welfarecenter.model.DaliyWelfareBean;

import java.util.ArrayList;
import java.util.Iterator;

public class DaliyWelfareMiddleAdapter extends RecyclerView.Adapter<DaliyWelfareMiddleAdapter.ViewHolder> {
    private DaliyWelfareBean welfareBean;
    public DaliyWelfareMiddleAdapter(DaliyWelfareBean welfareBean) {
        this.welfareBean = welfareBean;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each entry of getList() must be an ArrayList of DaliyDataBean, or the cast throws
        // ClassCastException; for example, two columns pass layoutStyle 2, giving cells 6/7 of the
        // screen width.
        holder.fillItems((ArrayList<DaliyDataBean>)(welfareBean.getList().get(position)),holder.itemView.getContext(),welfareBean.getList().size());
        // Only the last column is widened to the full screen width. Holders are recycled, so
        // other positions get back the width from the layout.
        if(position==welfareBean.getList().size()-1){
            ViewGroup.LayoutParams layoutParams=holder.recyclerView.getLayoutParams();
            layoutParams.width=BaseAppUtil.getScreenWidth(holder.recyclerView.getContext());
            holder.recyclerView.setLayoutParams(layoutParams);
        }else if(holder.recyclerView.getLayoutParams().width!=holder.defaultWidth){
            ViewGroup.LayoutParams layoutParams=holder.recyclerView.getLayoutParams();
            layoutParams.width=holder.defaultWidth;
            holder.recyclerView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return welfareBean.getList().size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflatedView =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_daliy_welfare_middle, parent, false);
        return new ViewHolder(inflatedView);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.recyclerView_thisWeekHotGame)
        RecyclerView recyclerView;
        /**
         * The nested list's width from the inflated layout, kept so a recycled holder can undo the
         * last-column widening.
         */
        private int defaultWidth;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Read before any bind changes the params, so it holds the layout's own value.
            defaultWidth=recyclerView.getLayoutParams().width;
            LinearLayoutManager layoutManager = new MyLinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                }

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Adds a 4dp gap above every cell except the first in its column, so each
                    // column starts flush at the top.
                    outRect.top = BaseAppUtil.dpToPx(view.getContext(),4);
                    if(parent.getChildLayoutPosition(view)==0){
                        outRect.top =0;
                    }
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

        /**
         * Removes null cells from the passed list in place, so the bean's own list loses them too,
         * then sets a new nested adapter.
         */
        void fillItems(ArrayList<DaliyDataBean> beans,Context context,int layoutStyle){
            // Iterator.remove is used because removing through the list during a for-each loop
            // would throw ConcurrentModificationException.
            for(Iterator<DaliyDataBean> iterator=beans.iterator();iterator.hasNext();){
                DaliyDataBean cell=iterator.next();
                if(cell ==null){
                    iterator.remove();
                }
            }

            // With a new adapter on every bind, the nested list rebuilds all its rows whenever the
            // column is rebound.
            DailyWelfareItemAdapter adapter = new DailyWelfareItemAdapter(beans,context,layoutStyle);
            recyclerView.setAdapter(adapter);
        }
    }
}
