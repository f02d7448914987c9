/*
 * Binds interaction messages into list rows, with labels for replies, answers and likes, and keeps
 * their read flag, where isRead 2 means read. Each bind sets the sender's portrait, nickname and
 * VIP badge, picks an icon and label from the type, formats the send time and wires two taps. A
 * row tap opens an answer or reply list, marks the message read and posts an
 * InteractiveMessageEvent on the default EventBus. A tap on the reply label goes to the registered
 * OnReplyListener. removeReadMessages and markAllRead operate on the adapter's item list.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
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
import com.quasanex.app.huov7.comment.ui.CommentOfReplyListActivity;
import com.quasanex.app.huov7.comment.ui.ConsultAnswerListActivity;
import com.quasanex.app.huov7.model.InteractiveMessage;
import com.quasanex.app.huov7.model.InteractiveMessageEvent;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.VipIconSetUtil;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class InteractiveMsgProvider extends ItemViewProvider<InteractiveMessage, InteractiveMsgProvider.ViewHolder> {

    /**
     * Used to launch the target screens and to load the type icons.
     */
    private Context context;
    /**
     * Read when the tap happens, not at bind time, so a listener set after binding still receives
     * taps; if it is null, the reply tap does nothing.
     */
    private OnReplyListener replyListener;

    public InteractiveMsgProvider(Context context) {
        this.context = context;
    }

    /**
     * Drops every message with isRead 2 from the list that getAdapterItems returns. It must remove
     * through the iterator, because removing through the list inside the loop throws
     * ConcurrentModificationException. The cast is unchecked, so a non-InteractiveMessage item
     * fails only when next() returns it.
     */
    public void removeReadMessages() {
        List<InteractiveMessage> messages = (List<InteractiveMessage>) (List) getAdapterItems();
        if (messages != null && messages.size() > 0) {
            for (Iterator<InteractiveMessage> iterator = messages.iterator(); iterator.hasNext(); ) {
                InteractiveMessage message = iterator.next();
                if (message.getIsRead() == 2) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Sets isRead to 2 on every item, the same value that removeReadMessages treats as read and
     * that a row tap sets.
     */
    public void markAllRead() {
        List<InteractiveMessage> messages = (List<InteractiveMessage>) (List) getAdapterItems();
        if (messages != null && messages.size() > 0) {
            for (InteractiveMessage message : messages) {
                message.setIsRead(2);
            }
        }
    }

    public void setOnReplyListener(OnReplyListener listener) {
        this.replyListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View v = layoutInflater.inflate(R.layout.item_interactive_msg, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final InteractiveMessage message) {
        // Type 22 opens the answer list and every other type opens the reply list; values 20 to 23
        // also choose the icon and label further down.
        final int type = message.getType();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 22) {
                    // 回答列表
                    ConsultAnswerListActivity.launch(context, message.getTargetId());
                } else {
                    // 回复列表
                    CommentOfReplyListActivity.start(context, message.getTargetId());
                }
                // The read flag is changed only on this object, after the launch; the event lets
                // subscribers to InteractiveMessageEvent react.
                message.setIsRead(2);
                EventBus.getDefault().post(new InteractiveMessageEvent());
            }
        });

        // The sender info is used without a null check, so every message must carry one.
        InteractiveMessage.MessageUserInfo userInfo = message.getFromUserInfo();
        GlideUtils.loadImage(holder.riv_head_img, userInfo.getPortrait(), R.mipmap.default_portrait_icon);
        holder.tv_nickName.setText(userInfo.getNickname());

        // With VIP info, the level icon is set and the badge background takes the year or non-year
        // drawable, with the year label shown only for year VIPs. vip_level is hidden in both
        // branches.
        if (userInfo.getVipInfo() != null) {
            holder.vip_level.setVisibility(View.GONE);

            VipIconSetUtil.setVipIcon(userInfo.getVipInfo().getVipLevel(),
                    holder.iv_current_vip_level);

            if (userInfo.getVipInfo().isYearVip()) {
                holder.tv_year_vip.setVisibility(View.VISIBLE);
                holder.vip_label_bg.setBackgroundResource(R.drawable.vip_level_bg_is_year);
            } else {
                holder.tv_year_vip.setVisibility(View.GONE);
                holder.vip_label_bg.setBackgroundResource(R.drawable.vip_level_bg_not_year);
            }
        } else {
            holder.vip_level.setVisibility(View.GONE);
        }

        // Types 20 and 21 get 回复了我 ("replied to me") and a visible reply link. Type 22 gets 回答了我
        // ("answered me") with no link. Type 23 gets 赞了我 ("liked me") and hides both the reply
        // content and the link. Any other type changes none of these four views.
        if (type == 20 ||
                type == 21 ||
                type == 22) {
            holder.iv_type.setBackground(context.getResources().getDrawable(R.mipmap.msg_commet_icon));
            if (type == 22) {
                holder.tv_type.setText("回答了我");
                holder.tv_reply.setVisibility(View.GONE);
            } else {
                holder.tv_type.setText("回复了我");
                holder.tv_reply.setVisibility(View.VISIBLE);
            }
            holder.tv_reply_content.setText(message.getChildContent());
            holder.tv_reply_content.setVisibility(View.VISIBLE);
        } else if (type == 23) {
            holder.iv_type.setBackground(context.getResources().getDrawable(R.mipmap.msg_thumbs_up_icon));
            holder.tv_type.setText("赞了我");
            holder.tv_reply_content.setVisibility(View.GONE);
            holder.tv_reply.setVisibility(View.GONE);
        }

        // A new formatter is made on each bind and uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // getSendTime is in seconds, and multiplying by 1000L does the math in long. For example,
        // 3,000,000 s becomes 3,000,000,000 ms instead of overflowing the int limit of
        // 2,147,483,647.
        String timeText = format.format(new Date(message.getSendTime() * 1000L));
        holder.tv_time.setText(timeText);

        // The recipient's nickname is followed by a full-width colon, while the reply label puts
        // 回复 ("reply") before the sender's nickname and ends with an ASCII colon.
        holder.tv_my_nickname.setText(message.getToUserInfo().getNickname() + "：");
        holder.tv_content.setText(message.getParentContent());
        holder.tv_reply.setText("回复" + userInfo.getNickname() + ":");

        holder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyListener != null) {
                    replyListener.onReply(v, message);
                }
            }
        });
    }

    /**
     * The annotated fields are filled by ButterKnife.bind through
     * InteractiveMsgProvider$ViewHolder_ViewBinding, which must assign the same field names.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(com.jisheng.yxq.R.id.riv_head_img)
        RoundedImageView riv_head_img;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(R.id.vip_level)
        View vip_level;
        @BindView(com.jisheng.yxq.R.id.tv_year_vip)
        TextView tv_year_vip;
        @BindView(com.jisheng.yxq.R.id.vip_label_bg)
        View vip_label_bg;
        @BindView(com.jisheng.yxq.R.id.iv_current_vip_level)
        ImageView iv_current_vip_level;
        @BindView(com.jisheng.yxq.R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_reply_content)
        TextView tv_reply_content;
        @BindView(R.id.tv_my_nickname)
        TextView tv_my_nickname;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_reply)
        TextView tv_reply;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped reply label and the message that its row was bound to.
     */
    public interface OnReplyListener {
        void onReply(View v, InteractiveMessage message);
    }

}
