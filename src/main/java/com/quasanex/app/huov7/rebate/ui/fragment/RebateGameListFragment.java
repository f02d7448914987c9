/*
 * Loads the paged list of games the user can apply rebates for and shows it in a RecyclerView
 * driven by a refresh helper. setupRecycler builds a MultiTypeAdapter over the shared items list,
 * gives it to MVCSwipeRefreshHelper and starts a refresh. getPageData(page) posts the request, and
 * its callback passes results to resultLoadData or to the empty and failed helpers in CommonUtil.
 * Each successful page also becomes one notice line per game in a TextAdEvent that RebateFragment
 * shows in its ticker. A login-success string event or a RefreshEvent triggers the refresh again.
 */
package com.quasanex.app.huov7.rebate.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommPageRequestBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.GameItemViewProvider_Apply;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
import com.quasanex.app.huov7.share.model.RefreshEvent;
import com.quasanex.app.huov7.share.model.TextAdEvent;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RebateGameListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    /**
     * Stays null until setupRecycler runs, which is why LoginSuccessEvent checks it.
     */
    BaseRefreshLayout refreshHelper;

    /**
     * Passed to the game item provider; nothing shown changes it from true.
     */
    private boolean showApplyButton = true;

    /**
     * Shared list: the adapter displays it, while the refresh helper and CommonUtil add result,
     * empty or failure rows to it.
     */
    private Items items = new Items();

    public static RebateGameListFragment newInstance() {
        return new RebateGameListFragment();
    }

    private void setupRecycler() {
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(SplitLine.class, new SplitLineViewProvider());
        adapter.register(GameBean.class, new GameItemViewProvider_Apply(showApplyButton));
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // The listener is set just before this call, so the refresh has this fragment to ask for
        // page data.
        refreshHelper.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String flag) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(flag)) {
            if (refreshHelper != null && !getActivity().isFinishing()) {
                refreshHelper.refresh();
            }
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_rebate_game_list);
        setupRecycler();
        // Registering after setupRecycler means refreshHelper already exists when onRefreshEvent,
        // which does not check for null, receives an event.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Unregistering is skipped if this fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        refreshHelper.refresh();
    }

    @Override
    public void getPageData(final int page) {
        CommPageRequestBean pageRequestBean = new CommPageRequestBean();
        pageRequestBean.setPage(page);
        pageRequestBean.setOffset(20);   // 每页请求20条数据
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(pageRequestBean));

        HttpCallbackDecode<GameBeanList.DataBean> callback = new HttpCallbackDecode<GameBeanList.DataBean>(getActivity(), params.getAuthkey()) {
            @Override
            public void onDataSuccess(GameBeanList.DataBean data) {
                if (data != null && data.getList() != null && data.getList().size() != 0) {
                    double count = data.getCount();
                    // Must match setOffset(20) above. Working in doubles keeps the fraction: a
                    // count of 45 gives 45 / 20 = 2.25, rounded up to 3 pages, where integer
                    // division would give 2.
                    double offset = 20;
                    int maxPageNum = (int) Math.ceil(count / offset);
                    refreshHelper.resultLoadData(items, data.getList(), maxPageNum);
                    // 构造公告
                    TextAdEvent textAdEvent = new TextAdEvent();
                    textAdEvent.page = page;
                    for (GameBean gameBean : data.getList()) {
                        String ad = "《" + gameBean.getGamename() + "》单日充值满" + gameBean.getCondition() + "元，即可申请返利";
                        textAdEvent.adEntityList.add(ad);
                        textAdEvent.gameIds.add(gameBean.getGameid());
                    }
                    EventBus.getDefault().post(textAdEvent);
                } else {
                    // A null or empty list on any page goes to showEmpty, which is given the page
                    // number.
                    CommonUtil.showEmpty(page, items, "亲，您暂无可申请返利的游戏哦", refreshHelper);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failure code "1002" is shown as the same empty message, and every other failure
                // code is shown as a load failure.
                if ("1002".equals(code)) {
                    CommonUtil.showEmpty(page, items, "亲，您暂无可申请返利的游戏哦", refreshHelper);
                } else {
                    CommonUtil.showLoadFailed(page, items, refreshHelper);
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/rebate/list"), params.getHttpParams(), callback);
    }
}
