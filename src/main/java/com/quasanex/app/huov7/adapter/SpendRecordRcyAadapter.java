/*
 * Lists spend records: each row shows the record's payment date and time, its amount as a negative
 * and its pay type. Tapping the remark area opens a small popup with the record's description
 * under that row. Data lives only in the adapter's list, which setItems replaces or extends before
 * notifying RecyclerView to redraw everything.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.ChargeRecordListBean;
import com.welvivex.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Spend history list; holds its own data and takes new pages through the IDataAdapter methods
 * setItems(list, isRefresh) and getItems().
 */
public class SpendRecordRcyAadapter extends RecyclerView.Adapter implements IDataAdapter<List<ChargeRecordListBean.DataBean>> {
    /**
     * Pages are appended in the order setItems receives them, and adapter position i reads element
     * i.
     */
    List<ChargeRecordListBean.DataBean> data = new ArrayList<>();
    /**
     * Holds the most recently opened popup, since each tap creates a new window and stores it
     * here.
     */
    PopupWindow popupWindow;

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GameListViewHolder gameListViewHolder = (GameListViewHolder) viewHolder;
        ChargeRecordListBean.DataBean dataBean = data.get(position);
        // pay_time must contain a space. Text before the first space goes to the date field and
        // text after it to the time field. With no space the array has one element and reading
        // time[1] throws.
        String[] time = dataBean.getPay_time().split(" ");
        gameListViewHolder.tv_date.setText(time[0]);
        gameListViewHolder.tv_time.setText(time[1]);
        // The amount is shown with a leading minus sign, so a stored 30 displays as -30.
        gameListViewHolder.tv_amount.setText("-" + dataBean.getAmount());
        TextView tvType = gameListViewHolder.tv_type;
        tvType.setText(dataBean.getPaytype());
        gameListViewHolder.iv_right_arrow.setVisibility(View.VISIBLE);
        // The listener captures this row's bean and type view. A rebind sets a new listener, so a
        // tap always shows the description of the bean currently bound.
        gameListViewHolder.ll_remark_cotainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePopup(tvType.getContext(), dataBean.getDescription(), tvType);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new SpendRecordRcyAadapter.GameListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_income_and_spend_detail, viewGroup, false));
    }

    @Override
    public void setItems(List<ChargeRecordListBean.DataBean> listBean, boolean isRefresh) {
        // A refresh empties the list before adding; a later page is appended. An empty refresh
        // page thus leaves the list empty.
        if (isRefresh) {
            this.data.clear();
        }
        this.data.addAll(listBean);
        notifyDataSetChanged();
    }

    @Override
    public List<ChargeRecordListBean.DataBean> getItems() {
        // Returns the adapter's own list, not a copy. Changes made through it affect what is shown
        // once the adapter is notified.
        return this.data;
    }

    static class GameListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(com.jisheng.yxq.R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.ll_remark_cotainer)
        View ll_remark_cotainer;
        @BindView(R.id.iv_right_arrow)
        ImageView iv_right_arrow;
        @BindView(R.id.tv_amount)
        TextView tv_amount;

        GameListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void showMorePopup(Context context, String desc, View anchor) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recharge_more_pop, null);
        TextView tvDesc = (TextView) view.findViewById(com.jisheng.yxq.R.id.tv_game_name);
        tvDesc.setText(desc);

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int yOff = anchor.getHeight();
        anchor.getWidth();
        // The popup sits 32dp in from the right edge of the screen, with its top at the anchor's
        // bottom. An anchor whose screen top is 400px and height 60px places the popup top at
        // 460px.
        popupWindow.showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, BaseAppUtil.dpToPx(anchor.getContext(), 32.0F), yOff + location[1]);
    }
}
