/*
 * Binds each FeedBackListBean to a row in a multitype RecyclerView list. onCreateViewHolder
 * inflates the row, and ViewHolder looks up its four views once. onBindViewHolder then fills in
 * the content text, a category label, a red dot for unread replies, the time formatted from
 * seconds, and colors chosen by status. Tapping a row opens FeedbackDetailActivity with the item's
 * id as a string, using the context passed to the constructor. Every visible property is set in
 * both branches, because recycled holders keep whatever the previous item left on them.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.feedback.model.FeedBackListBean;
import com.quasanex.app.huov7.feedback.ui.FeedbackDetailActivity;
import com.quasanex.app.huov7.util.DateUtil;

import me.drakeet.multitype.ItemViewProvider;

public class FeedBacklistProvider extends ItemViewProvider<FeedBackListBean, FeedBacklistProvider.ViewHolder> {

    /**
     * Kept only to start the detail activity from row clicks. The holder's own views do not use
     * it.
     */
    private Context context;

    public FeedBacklistProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_feedbacklist, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final FeedBackListBean item) {

        holder.contentView.setText(item.getContent());
        // Category 1 gets the game label. Any other value, including 0 or an unknown code, falls
        // back to the app label.
        if (item.getCategory() == 1) {
            holder.typeView.setText("游戏问题：");
        } else {
            holder.typeView.setText("app问题：");
        }

        Log.e("FeedBacklistProvider", "onBindViewHolder: 刷新了：" + item.getId());
        // Only the value 1 shows the dot. The else branch hides it again, so a recycled row does
        // not keep the previous item's dot.
        if (item.isUserNewMessage() == 1) {
            holder.redPointView.setVisibility(View.VISIBLE);

        } else {
            holder.redPointView.setVisibility(View.GONE);
            Log.e("FeedBacklistProvider", "onBindViewHolder:点击了 "+item.isUserNewMessage() );
        }
        // createTime is in seconds. The long literal makes the multiplication run in long, so
        // 1,600,000,000 seconds becomes 1,600,000,000,000 ms without overflowing int.
        holder.timeView.setText(DateUtil.formatDate(item.getCreateTime() * 1000l, "yyyy.MM.dd HH:mm"));
        // Status 2 greys out both the label and the content. Every other status resets the blue
        // label and dark content colors, which a recycled row would otherwise carry over.
        if (item.getStatus() == 2) {
            Log.e("FeedBacklistProvider", "已关闭的信息01： "+item.getContent());
            Log.e("FeedBacklistProvider", "已关闭的信息02： "+item.getId());
            Log.e("FeedBacklistProvider", "已关闭的信息03： "+item.getStatus());
            holder.typeView.setTextColor(Color.parseColor("#ACACAC"));
            holder.contentView.setTextColor(Color.parseColor("#ACACAC"));
        } else {
            holder.typeView.setTextColor(Color.parseColor("#56A0F8"));
            holder.contentView.setTextColor(Color.parseColor("#555555"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this bind's item, so each rebind replaces it with the
                // current row's id.
                FeedbackDetailActivity.start(context, "" + item.getId());
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView typeView;
        TextView contentView;
        TextView timeView;
        View redPointView;


        /**
         * The views are looked up once per holder here, so binding does not repeat findViewById on
         * each scroll.
         */
        ViewHolder(View view) {
            super(view);
            timeView = view.findViewById(com.jisheng.yxq.R.id.tv_time);
            typeView = view.findViewById(R.id.tv_msg_type);
            contentView = view.findViewById(R.id.tv_content);
            redPointView = view.findViewById(R.id.red_point);
            view.findViewById(R.id.view_last);

        }
    }

}
