/*
 * Shows the same deal/account/get_games list in a full-screen dialog that closes when its top
 * spacer is tapped. showDialog closes any earlier dialog, inflates and sizes a new one, and lifts
 * the list container above a navigation bar when there is one. It then builds the adapter and
 * refresh helper and starts a refresh. The helper calls back into getPageData, whose results are
 * merged into items. The gameId passed to showDialog goes to each row's ChooseSaleGameProvider
 * together with the dialog.
 */
package com.quasanex.app.huov7.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.adapter.ChooseSaleGameProvider;
import com.quasanex.app.huov7.shop.model.MyGameBean;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ChooseSaleGameDialogUtil implements AdvRefreshListener {

    private MultiTypeAdapter adapter;
    /**
     * Created once per instance and reused by every showDialog call; each call's new adapter and
     * helper wrap this same list.
     */
    private Items items = new Items();
    private Dialog dialog;
    /**
     * Used for inflation, dialog creation, navigation bar queries and the HTTP callback, so it
     * must stay usable for as long as the dialog may be shown.
     */
    private Context context;
    /**
     * These view and helper fields are reassigned on every showDialog call, so they always refer
     * to the latest dialog.
     */
    LinearLayout container;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    BaseRefreshLayout refreshHelper;

    public ChooseSaleGameDialogUtil(Context context){
        this.context = context;
    }

    public void showDialog(String gameId){
        // Closes a dialog from a previous call before its field is overwritten, so at most one
        // dialog from this instance is showing.
        dismissDialog();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_sale_game, null);
        dialog = new Dialog(context,R.style.dialog_bg_style_status_bar);
        dialog.setContentView(dialogView);
        final View space_top = dialogView.findViewById(R.id.space_top);
        container = (LinearLayout) dialogView.findViewById(R.id.ll_container);
        swipeRefresh = (SwipeRefreshLayout) dialogView.findViewById(com.jisheng.yxq.R.id.swrefresh);
        recyclerView = (RecyclerView) dialogView.findViewById(com.jisheng.yxq.R.id.recyclerView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window fills the screen in both directions, so space_top and the list container lay
        // out across the whole window.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        boolean isShowNavBar = PhoneUtil.hasNavigationBar(context);
        int height = PhoneUtil.getNavigationBarHeight(context);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
        // The container's bottom margin is set to the navigation bar height to keep the list above
        // the bar; a 126px bar, for example, gives a 126px margin. Without a bar, the layout's own
        // margin is left as it is.
        if(isShowNavBar){
            layoutParams.bottomMargin = height;
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The listener is attached after show(). Tapping the top spacer closes the dialog the same
        // way an outside touch does.
        space_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        refreshHelper = new MVCSwipeRefreshHelper(swipeRefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        // Each row provider gets this dialog and the given gameId, so a new provider is registered
        // on every showDialog call.
        adapter.register(MyGameBean.DataBean.ListBean.class, new ChooseSaleGameProvider(dialog, gameId));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load only after setAdapter and setAdvRefreshListener, because the
        // helper needs both in place when it calls getPageData.
        refreshHelper.refresh();
    }

    public void dismissDialog(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void getPageData(final int page) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild= new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<MyGameBean.DataBean> myRechargeCallback = new HttpCallbackDecode<MyGameBean.DataBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyGameBean.DataBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    // A non-empty list is reported as page 1. An empty or missing list reports
                    // page - 1, so a load of page 2 that returns nothing reports page 1.
                    refreshHelper.resultLoadData(items, data.getList(), 1);
                } else {
                    refreshHelper.resultLoadData(items, new ArrayList(), page-1);
                }
            }


            @Override
            public void onDataSuccess(MyGameBean.DataBean data) {
            }

            @Override
            public void onFailure(String code, String msg) {
                // The failure is logged with an empty tag, then reported to the helper with null
                // data and a null page.
                L.log("", code + " " + msg);
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        // Server messages are shown and no loading indicator appears, matching the settings on the
        // activity's version of this request.
        myRechargeCallback.setShowTs(true);
        myRechargeCallback.setLoadingCancel(false);
        myRechargeCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("deal/account/get_games"), httpParamsBuild.getHttpParams(), myRechargeCallback);
    }
}
