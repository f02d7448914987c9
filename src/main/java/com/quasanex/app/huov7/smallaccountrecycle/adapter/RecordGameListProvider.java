/*
 * Binds each switch-record entry to one row of a RecyclerView list, showing when it happened, what
 * it was and a signed amount. The multitype adapter calls onCreateViewHolder once per new row view
 * and onBindViewHolder each time an entry is shown in it. The entry's type picks the layout: type
 * 1 shows the game and nickname with a plus sign, and every other type shows gift text with a
 * minus sign.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchRecordGameListBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class RecordGameListProvider extends ItemViewProvider<SwitchRecordGameListBean,RecordGameListProvider.ViewHolder> {

    /**
     * The context argument is not stored or used, so the provider keeps no state between rows.
     */
    public RecordGameListProvider(Context context) {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself, while the
        // parent still supplies the layout params.
        final View view = inflater.inflate(R.layout.item_record_game_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SwitchRecordGameListBean item) {
        // A new formatter is made on every bind, so rows never share a SimpleDateFormat instance.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The create time is in seconds and Date wants milliseconds, so it is multiplied by 1000L
        // in long arithmetic; for example, 1,700,000,000 s becomes 1,700,000,000,000 ms.
        Date date = new Date(item.getCreate_time() * 1000L);
        String format = sdf.format(date);

        holder.timeView.setText(format+"");
        holder.titleView.setText(item.getGiftTitle()+"");

        // Both branches set the title, content and money views, so a reused row never keeps text
        // from its last entry; for example, an amount of 5 shows as "+5" for type 1 and "-5" for
        // type 2.
        if(item.getType()==1){
            holder.titleView.setText(item.getGameName()+"");
            holder.contentView.setText(item.getNickname()+"");
            holder.moneyView.setText("+"+item.getAmount());
        } else {
            holder.titleView.setText(item.getGiftTitle()+"");
            holder.contentView.setText(item.getGiftContent()+"");
            holder.moneyView.setText("-"+item.getAmount());
        }
    }

    /**
     * Looks up the four text views once when the row is made, so binding only sets text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView,contentView,moneyView,timeView;

        ViewHolder(View itemView) {
            super(itemView);
            titleView =    itemView.findViewById(R.id.tv_title);
            timeView =     itemView.findViewById(com.jisheng.yxq.R.id.tv_time);
            contentView =    itemView.findViewById(R.id.tv_content);
            moneyView =     itemView.findViewById(R.id.tv_money);
        }
    }
}
