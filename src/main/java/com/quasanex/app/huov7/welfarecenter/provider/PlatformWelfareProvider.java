/*
 * Draws the platform-welfare card as an entry row: a fixed title in the shared entry layout, and a
 * tap on the row opens MonthCardActivity. Its bean is empty, so each bind only writes the title
 * and sets the listener.
 */
package com.quasanex.app.huov7.welfarecenter.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.welfarecenter.model.PlatformWelfareBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The platform-welfare card of the welfare centre: the way to the money-saving month card.
 */
public class PlatformWelfareProvider extends ItemViewProvider<PlatformWelfareBean, PlatformWelfareProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_welfare_entry, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PlatformWelfareBean bean) {
        // Each provider using the shared entry layout writes its own title on bind.
        holder.tv_title.setText("省钱卡");
        // Replaces on each bind the listener left on a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // Reached only when CommonUtil.isFastClick() returned false; 0 is passed as
                // launch's second argument.
                MonthCardActivity.launch(v.getContext(), 0);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
