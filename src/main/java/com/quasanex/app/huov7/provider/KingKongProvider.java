/*
 * Builds the home page's icon grid: each MainKingKongResultBean item becomes one row holding an
 * inner five-column RecyclerView filled by EntryAdapter. For each position the adapter chooses
 * between the built-in new-user gift cell and a server entry. A tap routes through open, which
 * picks the screen to start from the entry's target type. The welfare centre target first goes
 * through a login-check request before its screen opens.
 */
package com.quasanex.app.huov7.provider;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MainKingKongResultBean;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.newusergift.ui.NewUserGiftActivity;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.ui.HuodongWebActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.welfarecenter.ui.WelfareCenterActivity;
import com.kymjs.rxvolley.RxVolley;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The icon entries of the home page, five to a row. While SdkConstant.isNewUserAddKingkong is set
 * the new-user gift entry comes first. An entry opens its target: target_url_type "1" a web
 * address, "2" an API path (both in the app's activity page), "3" a screen's class name.
 */
public class KingKongProvider extends ItemViewProvider<MainKingKongResultBean, KingKongProvider.ViewHolder> {
    /**
     * Column count of the inner grid; a row of twelve entries therefore takes three lines, the
     * last holding two.
     */
    private static final int COLUMNS = 5;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_king_kong, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainKingKongResultBean item) {
        // The flag is read at bind time and copied into the adapter, so a change to it shows only
        // when this row is bound again; a new adapter is built on every bind.
        holder.recyclerView.setAdapter(new EntryAdapter(item.getData(), SdkConstant.isNewUserAddKingkong));
    }

    /**
     * Starts the screen an entry points to. An empty or null target, or a target type other than
     * "1", "2" or "3", does nothing.
     */
    private static void open(Context context, MainKingKongResultBean.DataBean entry) {
        String target = entry.getTarget_url();
        if (TextUtils.isEmpty(target)) {
            return;
        }
        try {
            // Type "3" names an activity class inside this app's package; a class name that no
            // activity declares ends in the catch below.
            if ("3".equals(entry.getTarget_url_type())) {
                // The welfare centre is not started straight away: openWelfareCenter first asks
                // the server about the login state.
                if (WelfareCenterActivity.class.getName().equals(target)) {
                    openWelfareCenter(context);
                    return;
                }
                Intent intent = new Intent();
                intent.setClassName(context, target);
                context.startActivity(intent);
            } else if ("1".equals(entry.getTarget_url_type()) || "2".equals(entry.getTarget_url_type())) {
                // in the app's activity page, as the main screen's activity dialog opens it
                String url = "2".equals(entry.getTarget_url_type()) ? AppApi.buildUrl(target) : target;
                // An empty WebRequestBean is serialized to JSON and built into request parameters,
                // whose URL form is passed to the web page along with the URL.
                HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new WebRequestBean()));
                // The third argument is true only for type "1" and false for type "2"; the fifth
                // is the parameter string built above.
                HuodongWebActivity.start(context, false, "1".equals(entry.getTarget_url_type()), url,
                        build.getHttpParams().getUrlParams().toString(), null);
            }
        } catch (ActivityNotFoundException e) {
            // nothing takes the target
        }
    }

    /**
     * Opens the welfare centre as the main screen's welfare button does: after asking whether the
     * user is logged in, with the answer.
     */
    private static void openWelfareCenter(Context context) {
        // The request body is an empty CommPageRequstBean, and the builder's auth key is handed to
        // the callback.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new CommPageRequstBean()));
        // Both outcomes open the welfare centre: a successful answer passes true, and onFailure
        // passes false.
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(context, build.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data) {
                WelfareCenterActivity.start(context, true);
            }

            @Override
            public void onFailure(String code, String msg) {
                WelfareCenterActivity.start(context, false);
            }
        };
        // No loading indicator is shown and none can be cancelled, so the check runs unseen before
        // the screen appears.
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        // The request is asynchronous, so the activity starts only when the callback fires, not at
        // the moment of the tap.
        RxVolley.post(AppApi.buildUrl("user/isLogin"), build.getHttpParams(), callback);
    }

    /** Opens the new-user gift page. */
    private static void openNewUserGift(Context context) {
        // Passes the value of SdkConstant.isStartTask as it stands at tap time.
        NewUserGiftActivity.start(context, SdkConstant.isStartTask);
    }

    /** The entries; with newUserEntry the new-user gift entry takes position 0. */
    private static class EntryAdapter extends RecyclerView.Adapter<EntryHolder> {
        /**
         * Server entries in their own order; this may be null, which getItemCount treats as empty.
         */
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
            // With the new-user cell on, position 0 is always that built-in cell, and the method
            // returns before touching entries, so this also works when entries is null.
            if (newUserEntry && position == 0) {
                holder.ivIcon.setImageResource(R.mipmap.welfare_center_newuser_icon);
                holder.tvName.setText("新人福利");
                holder.itemView.setOnClickListener(v -> openNewUserGift(v.getContext()));
                return;
            }
            // Shifts past the built-in cell: with newUserEntry, grid position 3 shows
            // entries.get(2); without it, position 3 shows entries.get(3).
            MainKingKongResultBean.DataBean entry = entries.get(newUserEntry ? position - 1 : position);
            // The default icon is passed as the placeholder for the load.
            GlideUtils.loadImage(holder.ivIcon, entry.getIcon(), R.mipmap.default_icon_2);
            holder.tvName.setText(entry.getName());
            // The entry is captured on each bind, so a recycled cell opens the entry it now shows.
            holder.itemView.setOnClickListener(v -> open(v.getContext(), entry));
        }

        @Override
        public int getItemCount() {
            // Adds one for the built-in cell: eight entries with newUserEntry give nine cells,
            // which fill one line of five and four cells of the next.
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
            // Set once per holder rather than per bind, since every row uses the same five-column
            // grid.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), COLUMNS));
            // Off so the inner grid does not scroll on its own and the outer list takes the
            // gestures.
            recyclerView.setNestedScrollingEnabled(false);
        }
    }
}
