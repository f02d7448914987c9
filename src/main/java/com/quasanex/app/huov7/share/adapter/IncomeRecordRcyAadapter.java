/*
 * Shows pages of income records in a RecyclerView and takes them through setItems from the refresh
 * helper. Each row shows the pay time split into a date and a time, a masked username and an
 * amount labelled 平台币. A refresh replaces the list and a later page appends to it.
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
import com.quasanex.app.huov7.share.model.CommRecordListBean;
import com.welvivex.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class IncomeRecordRcyAadapter extends RecyclerView.Adapter
        implements IDataAdapter<List<CommRecordListBean.DataBean>> {

    /**
     * The same list object is handed out by getItems, so the refresh helper reads and changes the
     * live rows.
     */
    List<CommRecordListBean.DataBean> data = new ArrayList<>();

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
        CommRecordListBean.DataBean dataBean = data.get(position);
        // pay_time must hold a space: the part before the first space goes to the date view, and
        // the part after it (up to any second space) goes to the time view.
        String[] split = dataBean.getPay_time().split(" ");
        viewHolder.tv_date.setText(split[0]);
        viewHolder.tvTime.setText(split[1]);
        String friendName = dataBean.getUsername();
        // The username needs at least two characters, since both substrings take two.
        String name = friendName.substring(0, 2);
        String nickName = friendName.substring(friendName.length() - 2, friendName.length());
        // The first two and last two characters frame four stars: "abcdef" shows as "ab****ef",
        // and "abc" shows as "ab****bc" because the ends overlap.
        viewHolder.tvFriendName.setText(name+"****"+nickName);
        // gm_num is shown with the 平台币 label appended and no space in between.
        viewHolder.tvPtb.setText(dataBean.getGm_num()+"平台币");
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The view is inflated with attachToRoot false, so RecyclerView attaches it itself and the
        // parent's layout params still apply.
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_income_record, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void setItems(List<CommRecordListBean.DataBean> data, boolean isRefresh) {
        // isRefresh true drops old rows for a fresh first page; false appends the next page after
        // them.
        if (isRefresh) {
            this.data.clear();
        }
        this.data.addAll(data);
        // The whole list is redrawn, with no per-item change events.
        notifyDataSetChanged();
    }

    @Override
    public List<CommRecordListBean.DataBean> getItems() {
        return this.data;
    }

    /**
     * ButterKnife.bind in the constructor fills the four annotated fields through the matching
     * ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(com.jisheng.yxq.R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_friend_name)
        TextView tvFriendName;
        @BindView(R.id.tv_ptb)
        TextView tvPtb;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
