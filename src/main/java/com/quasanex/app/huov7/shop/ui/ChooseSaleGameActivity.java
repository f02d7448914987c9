/*
 * Lists games from the deal/account/get_games endpoint in a pull-to-refresh RecyclerView and opens
 * a tip dialog from the title bar. initView wires a MultiTypeAdapter over the shared items list
 * into an MVCSwipeRefreshHelper, registers this activity as the helper's page loader and triggers
 * the first refresh. The helper then calls getPageData, whose callback passes each result back to
 * the helper to merge into items. Clicks on the back icon and tip text both go through onClick.
 */
package com.quasanex.app.huov7.shop.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.adapter.ChooseSaleGameListProvider;
import com.quasanex.app.huov7.shop.model.MyGameBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ChooseSaleGameActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;

    @BindView(R.id.tv_titleName)
    TextView tv_titleName;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MultiTypeAdapter adapter;
    /**
     * Backing list shared by the adapter and every resultLoadData call, so the rows the helper
     * merges in are the ones the adapter displays.
     */
    private Items items = new Items();
    BaseRefreshLayout refreshHelper;

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_choose_sale_game);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        tv_titleName.setText("\u9009\u62e9\u6e38\u620f");
        // The helper has to exist before it receives its adapter and listener. refresh is called
        // last so the first getPageData call finds both in place.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        // Only ListBean rows have a registered provider, so the list is built to hold that one
        // item type.
        adapter.register(MyGameBean.DataBean.ListBean.class, new ChooseSaleGameListProvider(this));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild= new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        // The callback gets the auth key from the same HttpParamsBuild that produced the posted
        // parameters.
        HttpCallbackDecode<MyGameBean.DataBean> myRechargeCallback = new HttpCallbackDecode<MyGameBean.DataBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyGameBean.DataBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                // A non-empty list is reported as page 1. An empty or missing list reports page -
                // 1, so a load of page 3 that returns nothing reports page 2 with an empty list.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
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
                L.log(ChooseSaleGameActivity.this.TAG, code + " " + msg);
                // Failures are logged under this activity's TAG with code and message, then
                // reported to the helper with null data and a null page.
                refreshHelper.resultLoadData(items, null, null);
            }
        };
        // Server messages are shown, but no loading indicator appears; the cancel setting only
        // concerns that indicator.
        myRechargeCallback.setShowTs(true);
        myRechargeCallback.setLoadingCancel(false);
        myRechargeCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("deal/account/get_games"), httpParamsBuild.getHttpParams(), myRechargeCallback);
    }

    /**
     * Rebuilt on every showTipDialog call and held in a field so the button's click handler can
     * dismiss it.
     */
    private Dialog tipDialog;

    private void showTipDialog(){
        View dialogView = LayoutInflater.from(mContext).inflate(com.quasanex.app.huov7.R.layout.choose_game_tip_dialog, null);
        tipDialog = new Dialog(mContext, com.quasanex.app.huov7.R.style.dialog_bg_style);
        tipDialog.setContentView(dialogView);
        TextView tv_i_know = (TextView) dialogView.findViewById(com.quasanex.app.huov7.R.id.tv_i_know);
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        Window window = tipDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width minus whatever BaseAppUtil.dpToPx returns for 60dp, leaving a
        // margin on the sides; height follows the content.
        lp.width = BaseAppUtil.getScreenWidth(mContext) - BaseAppUtil.dpToPx(mContext, 60.0f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        tipDialog.show();
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_tip:
                showTipDialog();
                break;
        }
    }
}
