/*
 * Multitype item provider for picking a game from a list shown in a Dialog. Each bind marks the
 * row whose id matches selectedId with a checkbox, hides the sale label and loads the icon, name
 * and recharge total. A row tap dismisses the dialog and posts a SelectGameEvent with the id, name
 * and icon on the default EventBus. It inflates the same item_choose_sale_game layout as
 * ChooseSaleGameListProvider.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.MyGameBean;
import com.quasanex.app.huov7.shop.model.SelectGameEvent;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class ChooseSaleGameProvider extends
        ItemViewProvider<MyGameBean.DataBean.ListBean, ChooseSaleGameProvider.ViewHolder> {

    private Dialog dialog;
    /**
     * Compared as text against each row's int id converted with String.valueOf.
     */
    private String selectedId;

    public ChooseSaleGameProvider(Dialog dialog, String selectedId) {
        this.dialog = dialog;
        this.selectedId = selectedId;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_choose_sale_game, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyGameBean.DataBean.ListBean item) {
        final int id = item.getId();
        // With a null or empty selectedId the checkbox state is left unchanged. For example,
        // selectedId "7" checks the row with id 7 and unchecks the row with id 12.
        if (!TextUtils.isEmpty(selectedId)) {
            if (String.valueOf(id).equals(selectedId)) {
                holder.rb_small_select.setChecked(true);
            } else {
                holder.rb_small_select.setChecked(false);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog may be null, in which case only the event is posted; otherwise it is
                // dismissed before the event goes out.
                if (dialog != null) {
                    dialog.dismiss();
                }
                EventBus.getDefault().post(new SelectGameEvent("" + id, item.getGamename(), item.getIcon()));
            }
        });

        //设置图标
        GlideUtils.loadImage(holder.iv_game_img, item.getIcon(), R.mipmap.default_icon_2);
        holder.tv_game_name.setText(item.getGamename());
        holder.tv_recharge_count.setText(String.valueOf(item.getReal_amount_sum()));
        // The sale label is hidden and the checkbox shown on every bind, because this provider
        // uses the layout that ChooseSaleGameListProvider also inflates.
        holder.tv_sale.setVisibility(View.GONE);
        holder.rb_small_select.setVisibility(View.VISIBLE);
    }

    /**
     * ButterKnife.bind fills all five fields in the constructor, before onBindViewHolder uses
     * them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.iv_game_img)
        RoundedImageView iv_game_img;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_recharge_count)
        TextView tv_recharge_count;
        @BindView(R.id.tv_sale)
        TextView tv_sale;
        @BindView(R.id.rb_small_select)
        CheckBox rb_small_select;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
