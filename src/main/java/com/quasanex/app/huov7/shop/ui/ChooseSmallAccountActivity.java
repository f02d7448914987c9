/*
 * Lists the user's accounts for one game and lets at most one be chosen. The game id, name and
 * icon url come from intent extras. getPageData, the AdvRefreshListener callback registered with
 * the refresh helper, posts to deal/account/get_accounts and hands the result to the helper.
 * Tapping a row toggles it, clears all others and keeps selectedAccount in step. The commit button
 * then posts a SelectLittleAccountEvent with the account's id, nickname, charge and role server
 * names on the default EventBus and closes the screen.
 */
package com.quasanex.app.huov7.shop.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.adapter.ChooseSmallAccountListProvider;
import com.quasanex.app.huov7.shop.model.MyAccountBean;
import com.quasanex.app.huov7.shop.model.MyAccountListRequstBean;
import com.quasanex.app.huov7.shop.model.SelectLittleAccountEvent;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class ChooseSmallAccountActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.iv_game_img)
    RoundedImageView iv_game_img;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    BaseRefreshLayout refreshHelper;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    private MultiTypeAdapter adapter;
    private Items items = new Items();
    /**
     * Row binder for ListBean items; its click listener is set at the end of initViews.
     */
    ChooseSmallAccountListProvider listProvider;

    // 游戏图片地址
    private String gameIconUrl;
    // 游戏名
    private String gameName;
    // 选中的小号
    private MyAccountBean.DataBean.ListBean selectedAccount;

    private void initViews() {
        tv_titleName.setText("选择小号");

        gameIconUrl = getIntent().getStringExtra("gameIconUrl");
        gameName = getIntent().getStringExtra("gameName");

        tv_game_name.setText(gameName);
        GlideUtils.loadImage(iv_game_img, gameIconUrl, com.quasanex.app.huov7.R.mipmap.icon_load);

        // The helper wraps swrefresh and must exist before the adapter and listener are set on it
        // below.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);

        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        adapter = new MultiTypeAdapter(items);
        listProvider = new ChooseSmallAccountListProvider(this);
        adapter.register(MyAccountBean.DataBean.ListBean.class, listProvider);

        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();

        // Single selection: the tapped bean's flag is toggled, then every item with the same
        // mg_mem_id takes that flag and every other item is cleared. For example, with A selected,
        // tapping B selects B, clears A and sets selectedAccount to B; tapping B again clears it
        // and sets selectedAccount to null.
        listProvider.setOnItemClickListener(new ChooseSmallAccountListProvider.OnItemClickListener<MyAccountBean.DataBean.ListBean>() {
            @Override
            public void onItemClick(MyAccountBean.DataBean.ListBean listBean) {
                listBean.setSelected(!listBean.isSelected());
                for (int i = 0; i < items.size(); i++) {
                    // The cast assumes items holds only ListBean objects, the one type registered
                    // with the adapter.
                    MyAccountBean.DataBean.ListBean accountBean = (MyAccountBean.DataBean.ListBean) items.get(i);
                    if (listBean.getMg_mem_id() == accountBean.getMg_mem_id()) {
                        accountBean.setSelected(listBean.isSelected());
                        if (listBean.isSelected()) {
                            selectedAccount = listBean;
                        } else {
                            selectedAccount = null;
                        }
                    } else {
                        accountBean.setSelected(false);
                    }
                }
                // All rows are rebound so each shows its new flag.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_commit:
                // With nothing selected, the screen stays open and a toast is shown.
                if (selectedAccount == null) {
                    T.show(mContext, "请您选择要出售的小号");
                } else {
                    List<MyAccountBean.RoleInfoBean> roleInfos = selectedAccount.getRole_info();
                    List<String> serverNames = new ArrayList<>();
                    // A null or empty role list gives an empty server name list rather than null.
                    if (roleInfos != null && roleInfos.size() > 0) {
                        for (MyAccountBean.RoleInfoBean roleInfo : roleInfos) {
                            serverNames.add(roleInfo.servername);
                        }
                    }
                    // The id is turned into a string by concatenation, so an id of 123 is sent as
                    // "123".
                    EventBus.getDefault().post(new SelectLittleAccountEvent("" + selectedAccount.getMg_mem_id(), selectedAccount.getNickname(), selectedAccount.getCharge(), serverNames));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_choose_small_account);
        // Binding must follow setContentView, which creates the views, and come before initViews,
        // which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void setStatusBarColor() {
        // Makes the status bar transparent and turns on light mode.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    public void getPageData(final int action) {
        MyAccountListRequstBean requestBean = new MyAccountListRequstBean();
        // gameid is read from the intent on each request; the request is serialised to JSON, and
        // the params builder's auth key is passed to the callback.
        requestBean.setGameid(getIntent().getStringExtra("gameid"));
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<MyAccountBean.DataBean> httpCallback = new HttpCallbackDecode<MyAccountBean.DataBean>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(MyAccountBean.DataBean data, String tradeTime, String badge) {
                super.onDataSuccess(data, tradeTime, badge);
                // Any earlier choice is dropped because the list is being reloaded.
                selectedAccount = null;
                List<MyAccountBean.DataBean.ListBean> list = data != null ? data.getList() : null;
                if (list != null && list.size() > 0) {
                    // A non-empty list is passed with 1; an empty or missing list is passed as an
                    // empty list with action - 1, so action 1 passes 0.
                    refreshHelper.resultLoadData(items, list, 1);
                } else {
                    refreshHelper.resultLoadData(items, new ArrayList<MyAccountBean.DataBean.ListBean>(), action - 1);
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                L.error(ChooseSmallAccountActivity.this.TAG, errCode + " " + errMsg);
                // On failure, the helper receives null for both the list and the third argument.
                refreshHelper.resultLoadData(items, null, null);
            }

            @Override
            public void onDataSuccess(MyAccountBean.DataBean data) {
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        // No loading indicator is shown for this request.
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("deal/account/get_accounts"), httpParamsBuild.getHttpParams(), httpCallback);
    }
}
