package com.quasanex.app.huov7.provider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MainKingKongResultBean;
import com.quasanex.app.huov7.newusergift.ui.NewUserGiftActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The icon entries of the home page, five to a row. While SdkConstant.isNewUserAddKingkong is set
 * the new-user gift entry comes first. An entry opens its target: target_url_type "1" a web
 * address, "2" an API path, "3" a screen's class name.
 */
public class KingKongProvider extends ItemViewProvider<MainKingKongResultBean, KingKongProvider.ViewHolder> {
    private static final int COLUMNS = 5;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_king_kong, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainKingKongResultBean item) {
        holder.recyclerView.setAdapter(new EntryAdapter(item.getData(), SdkConstant.isNewUserAddKingkong));
    }

    private static void open(Context context, MainKingKongResultBean.DataBean entry) {
        String target = entry.getTarget_url();
        if (TextUtils.isEmpty(target)) {
            return;
        }
        try {
            Intent intent;
            if ("3".equals(entry.getTarget_url_type())) {
                intent = new Intent();
                intent.setClassName(context, target);
            } else {
                String url = "2".equals(entry.getTarget_url_type()) ? AppApi.buildUrl(target) : target;
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing takes the target
        }
    }

    /** Opens the new-user gift page. */
    private static void openNewUserGift(Context context) {
        NewUserGiftActivity.start3(context, SdkConstant.isStartTask);
    }

    /** The entries; with newUserEntry the new-user gift entry takes position 0. */
    private static class EntryAdapter extends RecyclerView.Adapter<EntryHolder> {
        private final List<MainKingKongResultBean.DataBean> entries;
        private final boolean newUserEntry;

        EntryAdapter(List<MainKingKongResultBean.DataBean> entries, boolean newUserEntry) {
            this.entries = entries;
            this.newUserEntry = newUserEntry;
        }

        @NonNull
        @Override
        public EntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EntryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_king_kong_cell, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull EntryHolder holder, int position) {
            if (newUserEntry && position == 0) {
                holder.ivIcon.setImageResource(R.mipmap.welfare_center_newuser_icon);
                holder.tvName.setText("新人福利");
                holder.itemView.setOnClickListener(v -> openNewUserGift(v.getContext()));
                return;
            }
            MainKingKongResultBean.DataBean entry = entries.get(newUserEntry ? position - 1 : position);
            GlideUtils.loadImage(holder.ivIcon, entry.getIcon(), R.mipmap.default_icon_2);
            holder.tvName.setText(entry.getName());
            holder.itemView.setOnClickListener(v -> open(v.getContext(), entry));
        }

        @Override
        public int getItemCount() {
            return (entries == null ? 0 : entries.size()) + (newUserEntry ? 1 : 0);
        }
    }

    static class EntryHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        EntryHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RecyclerView recyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_king_kong);
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), COLUMNS));
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
}
