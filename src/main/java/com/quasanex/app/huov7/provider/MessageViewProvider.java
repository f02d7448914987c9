/*
 * Binds Message items to system message rows and lets the screen change the read state of the list
 * it already holds. The two list methods walk the adapter's own item list, so they change the same
 * objects the rows are drawn from. Rows show the change the next time they are bound.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A system message: title, content, time and a dot while unread; the delete button hands it to
 * the delete listener. Only the server reads messages: markAllRead and removeReadMessages change
 * the adapter's messages after it did.
 */
public class MessageViewProvider extends ItemViewProvider<Message, MessageViewProvider.ViewHolder> {
    /** Message.isRead of a read message. */
    private static final int READ = 2;

    /**
     * One formatter per provider, reused for every row; it formats in the device's default time
     * zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private OnDeleteMsgListener onDeleteMsgListener;

    public void setOnDeleteMsgListener(OnDeleteMsgListener onDeleteMsgListener) {
        this.onDeleteMsgListener = onDeleteMsgListener;
    }

    /**
     * Sets every Message in the adapter's list to READ and skips items of other types; does
     * nothing when the adapter has no list yet.
     */
    public void markAllRead() {
        List<?> items = getAdapterItems();
        if (items == null) {
            return;
        }
        for (Object item : items) {
            if (item instanceof Message) {
                ((Message) item).setIsRead(READ);
            }
        }
    }

    /**
     * Removes in place through the iterator, which avoids the ConcurrentModificationException a
     * for-each removal would throw, so the list must support remove. Items that are not messages,
     * and unread messages, stay.
     */
    public void removeReadMessages() {
        List<?> items = getAdapterItems();
        if (items == null) {
            return;
        }
        for (Iterator<?> iterator = items.iterator(); iterator.hasNext(); ) {
            Object item = iterator.next();
            if (item instanceof Message && ((Message) item).getIsRead() == READ) {
                iterator.remove();
            }
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_system_msg, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Message message) {
        holder.tvTitle.setText(message.getTitle());
        holder.tvContent.setText(message.getContent());
        // sendTime is in seconds
        holder.tvTime.setText(dateFormat.format(new Date(message.getSendTime() * 1000L)));
        // Any isRead value other than 2 counts as unread, so the dot shows for 0, 1 or any other
        // value.
        holder.viewUnread.setVisibility(message.getIsRead() == READ ? View.GONE : View.VISIBLE);
        holder.tvDelete.setOnClickListener(v -> {
            // The listener is looked up at tap time, so one set after the rows were bound still
            // receives the tap; with none set, the tap is ignored.
            if (onDeleteMsgListener != null) {
                onDeleteMsgListener.onDeleteMsg(message);
            }
        });
    }

    public interface OnDeleteMsgListener {
        void onDeleteMsg(Message message);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvContent;
        final TextView tvTime;
        final View viewUnread;
        final TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            viewUnread = itemView.findViewById(R.id.view_unread);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
