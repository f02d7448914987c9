/*
 * A multitype item provider: the adapter calls onCreateViewHolder once per holder and
 * onBindViewHolder each time a holder shows an account. The pick mark only mirrors the bean's
 * selected flag, and nothing here changes that flag. Whoever handles the tap must update selected
 * and refresh the list, or the mark stays where it was.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.shop.model.MyAccountBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One small account to pick for sale: nickname, recharge total, the servers of its roles and the
 * pick mark; a tap hands the account to the listener.
 */
public class ChooseSmallAccountListProvider extends ItemViewProvider<MyAccountBean.DataBean.ListBean, ChooseSmallAccountListProvider.ViewHolder> {
    private Context context;
    private OnItemClickListener<MyAccountBean.DataBean.ListBean> onItemClickListener;

    public ChooseSmallAccountListProvider(Context context) {
        this.context = context;
    }

    /**
     * The field is read when a row is tapped, not when it is bound, so a listener set after
     * binding still gets the taps. With no listener set, a tap does nothing.
     */
    public void setOnItemClickListener(OnItemClickListener<MyAccountBean.DataBean.ListBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With attachToRoot false, the RecyclerView adds the row itself, while the parent still
        // supplies the row's layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_choose_small_account, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyAccountBean.DataBean.ListBean bean) {
        holder.tv_nickname.setText(bean.getNickname());
        // The charge is shown as the server's text, e.g. "100.00" gives 累计充值100.00元.
        holder.tv_charge.setText("累计充值" + bean.getCharge() + "元");
        List<String> servers = new ArrayList<>();
        // If role_info is null the list stays empty, so the line reads only 区服：.
        if (bean.getRole_info() != null) {
            for (MyAccountBean.RoleInfoBean role : bean.getRole_info()) {
                // Names keep the role order and any repeats, e.g. two roles on S1 give S1、S1.
                servers.add(role.servername);
            }
        }
        holder.tv_server.setText("区服：" + TextUtils.join("、", servers));
        // The mark is set on every bind because a recycled holder still shows the mark of the
        // account it held before.
        holder.iv_check.setImageResource(bean.isSelected() ? R.mipmap.single_recharge_order_checked : R.mipmap.apply_reward_stage_unchecked);
        // A new listener is made on every bind and captures this bean, so a recycled row hands
        // over the account it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    /**
     * Looks up the four views once per holder, so binding does no view search.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_nickname;
        TextView tv_charge;
        TextView tv_server;
        ImageView iv_check;

        ViewHolder(View itemView) {
            super(itemView);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_charge = itemView.findViewById(R.id.tv_charge);
            tv_server = itemView.findViewById(R.id.tv_server);
            iv_check = itemView.findViewById(R.id.iv_check);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T bean);
    }
}
