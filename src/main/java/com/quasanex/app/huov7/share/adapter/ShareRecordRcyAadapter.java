/*
 * Lists share records (friend name, game name, date and time) in a RecyclerView and takes its data
 * pages from the refresh helper through setItems. The date and time are two pieces of one time
 * string split on spaces.
 */
package com.quasanex.app.huov7.share.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.share.model.ShareUserListBean;
import com.welvivex.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareRecordRcyAadapter extends RecyclerView.Adapter
        implements IDataAdapter<List<ShareUserListBean.DataBean.ListBean>> {

    /**
     * getItems hands out this same mutable list, not a copy.
     */
    List<ShareUserListBean.DataBean.ListBean> data = new ArrayList<>();

    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ShareUserListBean.DataBean.ListBean listBean = data.get(position);
        viewHolder.tvFriendName.setText(listBean.getUsername());
        viewHolder.tvGameName.setText(listBean.getGamename());
        // The time string must contain a space: "d t" gives date "d" and time "t", and a string
        // with no space has no second piece.
        String[] split = listBean.getTime().split(" ");
        viewHolder.tvDate.setText(split[0]);
        viewHolder.tvTime.setText(split[1]);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_share_record, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void setItems(List<ShareUserListBean.DataBean.ListBean> data, boolean isRefresh) {
        // Refresh clears the earlier rows; otherwise the new page is appended after them.
        if (isRefresh) {
            this.data.clear();
        }
        this.data.addAll(data);
        // Every row is rebound after each page, because no ranged change notification is sent.
        notifyDataSetChanged();
    }

    @Override
    public List<ShareUserListBean.DataBean.ListBean> getItems() {
        return this.data;
    }

    /**
     * The four fields are filled by ButterKnife.bind through the matching ViewBinding class when
     * the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(com.jisheng.yxq.R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_friend_name)
        TextView tvFriendName;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tvGameName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
