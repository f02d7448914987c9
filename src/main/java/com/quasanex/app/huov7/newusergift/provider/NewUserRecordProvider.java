/*
 * Turns each GiftRecordResultBean into one row of a multitype list, showing its title, formatted
 * creation time and content, and opens NewUserMsgActivity with the same three values when the row
 * is tapped.
 */
package com.quasanex.app.huov7.newusergift.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.newusergift.model.GiftRecordResultBean;
import com.quasanex.app.huov7.newusergift.ui.NewUserMsgActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.DateUtil;

import me.drakeet.multitype.ItemViewProvider;

public class NewUserRecordProvider extends ItemViewProvider<GiftRecordResultBean,NewUserRecordProvider.ViewHolder> {
    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_new_user_record, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return  viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final GiftRecordResultBean GiftRecordResultBean) {
        holder.titleView.setText(GiftRecordResultBean.getTitle());
        // The cast applies to getCreateTime() before the multiply, so seconds become milliseconds
        // in long arithmetic; for example 1700 becomes 1700000 ms.
        String s =  DateUtil.formatDate((long) GiftRecordResultBean.getCreateTime()*1000L);
        holder.timeView.setText(""+s);
        // Concatenating with "" turns a null content into the text "null" instead of passing null.
        holder.contentView.setText(""+GiftRecordResultBean.getContent());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen opens only when CommonUtil.isFastClick() returns false, so a
                // rapid repeat tap does not open it.
                if (!CommonUtil.isFastClick()) {
                    NewUserMsgActivity.start(holder.itemView.getContext(), ""+ GiftRecordResultBean.getContent(), ""+GiftRecordResultBean.getTitle(),
                            GiftRecordResultBean.getCreateTime());
                }
            }
        });
    }


    /**
     * Looks up the three text views once per inflated row, so each bind reuses them without
     * searching the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, timeView, contentView;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(com.jisheng.yxq.R.id.tv_time);
            contentView = itemView.findViewById(R.id.tv_content);

        }
    }

}
