/*
 * Shows one income record per row of a MultiType list. onCreateViewHolder inflates
 * item_income_and_spend_detail, and ButterKnife binds its views into a ViewHodler.
 * onBindViewHolder then writes the date, time, signed amount and source mode from an
 * IncomeRecordBean.DataBean into those views.
 */
package com.quasanex.app.huov7.shop.adapter;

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
import com.quasanex.app.huov7.shop.model.IncomeRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class IncomeRecordItemViewProvider extends ItemViewProvider<IncomeRecordBean.DataBean,IncomeRecordItemViewProvider.ViewHodler> {
    @NonNull
    @Override
    protected ViewHodler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.item_income_and_spend_detail,viewGroup,false);
        return new ViewHodler(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHodler viewHodler, @NonNull IncomeRecordBean.DataBean dataBean) {
        long createTime = dataBean.getCreate_time();
        // create_time is read as seconds and scaled to milliseconds for Date, so 90 becomes 90000
        // ms. Both formatters use the device's default time zone and locale, so the same record
        // can show a different date or time on another device.
        String sdfDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(createTime * 1000L));
        String sdfTime = new SimpleDateFormat("HH:mm").format(new Date(createTime * 1000L));

        viewHodler.tv_date.setText(sdfDate);
        viewHodler.tv_time.setText(sdfTime);
        // The amount always gets a leading plus sign, so a value printing as 12.5 is shown as
        // "+12.5".
        viewHodler.tv_amount.setText("+"+dataBean.getAmount());
        viewHodler.tv_type.setText(dataBean.getSourceMode());
    }

    static class ViewHodler extends RecyclerView.ViewHolder {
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
        /**
         * Binding here fills the annotated fields from itemView, so they are set before
         * onBindViewHolder reads them.
         */
        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
