/*
 * Shows a full-screen dialog listing the user's small accounts for one game and reports the chosen
 * one over EventBus. show() builds the dialog and an MVCSwipeRefreshHelper; the helper's refresh
 * calls back getPageData, which posts deal/account/get_accounts and hands the result back to the
 * helper to fill items, the list AccountAdapter draws. Taps go through onAccountClick, which
 * clears every flag before setting the tapped one and mirrors the choice in selectedAccount.
 * commit() turns that account and its role server names into a SelectLittleAccountEvent and closes
 * the dialog.
 */
package com.quasanex.app.huov7.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.MyAccountBean;
import com.quasanex.app.huov7.shop.model.MyAccountListRequstBean;
import com.quasanex.app.huov7.shop.model.SelectLittleAccountEvent;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.log.T;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The small-account picker of the sell page as a full-screen dialog: lists the user's small
 * accounts of one game (deal/account/get_accounts), lets one be selected, and on commit posts it
 * with its role server names as a SelectLittleAccountEvent, like ChooseSmallAccountActivity.
 */
public class ChooseSmallAccountDialogUtil implements AdvRefreshListener {

    private final Context context;
    /**
     * Shared by the refresh helper, which fills it from each response, and the adapter, which
     * binds from it; its elements also carry the selection flag.
     */
    private final List<MyAccountBean.DataBean.ListBean> items = new ArrayList<>();
    private Dialog dialog;
    private MVCSwipeRefreshHelper refreshHelper;
    private AccountAdapter adapter;
    private String gameId;
    /**
     * The account commit() posts, or null when nothing is selected; it is cleared on each
     * successful load so a reload does not leave it set to an account of the previous list.
     */
    private MyAccountBean.DataBean.ListBean selectedAccount;

    public ChooseSmallAccountDialogUtil(Context context) {
        this.context = context;
    }

    public void show(String gameId, String gameIconUrl, String gameName) {
        // Closes any dialog left from an earlier call before a new one is built.
        dismiss();
        this.gameId = gameId;
        View view = LayoutInflater.from(context).inflate(R.layout.activity_choose_small_account, null);
        dialog = new Dialog(context, R.style.dialog_bg_style_status_bar);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Setting both width and height to MATCH_PARENT is what makes the dialog fill the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Releases the refresh helper when the dialog closes, whether by back, the title arrow or
        // commit.
        dialog.setOnDismissListener(d -> refreshHelper.destroy());
        dialog.show();

        ((TextView) view.findViewById(R.id.tv_titleName)).setText("选择小号");
        ((TextView) view.findViewById(R.id.tv_game_name)).setText(gameName);
        ImageView gameImage = view.findViewById(R.id.iv_game_img);
        Glide.with(context).load(gameIconUrl).placeholder(R.mipmap.icon_load).into(gameImage);
        view.findViewById(R.id.iv_titleLeft).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_commit).setOnClickListener(v -> commit());

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // The helper drives the swipe layout and, through setAdvRefreshListener(this), calls
        // getPageData to fetch; refresh() starts the first load, so it must come after the adapter
        // and listener are set.
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) view.findViewById(R.id.swrefresh));
        adapter = new AccountAdapter();
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    public void dismiss() {
        // Does nothing when no dialog is open; clearing the field lets show() and commit() call
        // this repeatedly.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void commit() {
        // Without a selection only a toast is shown and the dialog stays open.
        if (selectedAccount == null) {
            T.show(context, "请您选择要出售的小号");
            return;
        }
        List<String> serverNames = new ArrayList<>();
        // When role info is null the event carries an empty server list; otherwise one name is
        // added per role, duplicates kept.
        if (selectedAccount.getRole_info() != null) {
            for (MyAccountBean.RoleInfoBean roleInfo : selectedAccount.getRole_info()) {
                serverNames.add(roleInfo.servername);
            }
        }
        // The member id is converted to text by string concatenation.
        EventBus.getDefault().post(new SelectLittleAccountEvent("" + selectedAccount.getMg_mem_id(),
                selectedAccount.getNickname(), selectedAccount.getCharge(), serverNames));
        dismiss();
    }

    /** Selects the tapped account, or clears the selection when it was the selected one. */
    private void onAccountClick(MyAccountBean.DataBean.ListBean account) {
        // Example: tapping the checked account gives select false, so after all flags are cleared
        // none is set and selectedAccount becomes null; tapping any other account leaves only that
        // one checked.
        boolean select = !account.isSelected();
        for (MyAccountBean.DataBean.ListBean item : items) {
            item.setSelected(false);
        }
        account.setSelected(select);
        selectedAccount = select ? account : null;
        // A whole-list refresh redraws both the row that lost its check and the one that gained
        // it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPageData(final int page) {
        // The page number is not sent; the request carries only the game id.
        MyAccountListRequstBean requestBean = new MyAccountListRequstBean();
        requestBean.setGameid(gameId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<MyAccountBean.DataBean> callback =
                new HttpCallbackDecode<MyAccountBean.DataBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyAccountBean.DataBean data) {
                selectedAccount = null;
                List<MyAccountBean.DataBean.ListBean> list = data != null ? data.getList() : null;
                // Missing data or a missing list is passed on as an empty list; null is handed to
                // the helper only from onFailure.
                refreshHelper.resultLoadData(items, list != null ? list : new ArrayList<>(), 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("deal/account/get_accounts"), httpParamsBuild.getHttpParams(), callback);
    }

    private class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The platform single-choice row is a CheckedTextView, which onBindViewHolder relies
            // on when it casts itemView.
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyAccountBean.DataBean.ListBean account = items.get(position);
            CheckedTextView row = (CheckedTextView) holder.itemView;
            row.setText(account.getNickname());
            row.setChecked(account.isSelected());
            // The listener captures the account bound to this row at bind time, so a tap acts on
            // that account.
            row.setOnClickListener(v -> onAccountClick(account));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
