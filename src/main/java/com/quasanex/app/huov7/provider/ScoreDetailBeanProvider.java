/*
 * Shows one ScoreDetailBean as a points history row: the date and time from its timestamp, a
 * signed amount, and the remark text. The sign comes from the viewType fixed in the constructor.
 * Each provider instance therefore puts the same prefix in front of every amount it shows.
 */
package com.quasanex.app.huov7.provider;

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
import com.quasanex.app.huov7.model.ScoreDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class ScoreDetailBeanProvider extends ItemViewProvider<ScoreDetailBean, ScoreDetailBeanProvider.ViewHolder> {
    private int viewType;


    public ScoreDetailBeanProvider(int viewType) {
        this.viewType = viewType;
    }

    @NonNull
    @Override
    protected ScoreDetailBeanProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_income_and_spend_detail, parent, false);

        return new ScoreDetailBeanProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ScoreDetailBeanProvider.ViewHolder holder, @NonNull final ScoreDetailBean model) {
        long create_time = model.getCreate_time();
        // create_time is in seconds and Date takes milliseconds, so the value is multiplied by
        // 1000 in long arithmetic; for example, 90 becomes 90000. Both formats use the device's
        // default locale and time zone.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(create_time*1000L));
        String time = new SimpleDateFormat("HH:mm").format(new Date(create_time*1000L));
        holder.tv_date.setText(date);
        holder.tv_time.setText(time);
        // viewType 1 puts "+" in front of the score and viewType 2 puts "-", so a score of 50
        // shows as "+50" or "-50". Any other value leaves tv_amount as it was.
        if(viewType == 1){
            holder.tv_amount.setText("+"+model.getScore());
        }else if(viewType == 2){
            holder.tv_amount.setText("-"+model.getScore());
        }


        holder.tv_type.setText(model.getRemarkDetail());

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
