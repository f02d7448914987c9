/*
 * Shows history videos as a paged two-column grid with pull-to-refresh and load-more. Loading
 * starts by asking the server whether the user is logged in. On success the refresh helper is told
 * to refresh, and because this fragment is its listener, getPageData fetches a page from
 * video/history with a lastId cursor and hands the rows back to the helper. EventBus events for
 * login success, history and login cancel trigger a reload or an error state. The RecyclerView
 * switches between a grid for videos and a single-column list for the empty or error message.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.VideoEmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.app.huov7.video.model.HistoryVideoEvent;
import com.quasanex.app.huov7.video.model.HistoryVideoRequestBean;
import com.quasanex.app.huov7.video.model.HistoryVideoResultBean;
import com.quasanex.app.huov7.video.model.LoginCancelEvent;
import com.quasanex.app.huov7.video.provider.HistoryVideoProvider;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryVideoFragment extends AutoLazyFragment implements AdvRefreshListener {
    @BindView(com.jisheng.yxq.R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.rclv_history_video)
    RecyclerView rclv_history_video;
    BaseRefreshLayout refreshLayout;
    MultiTypeAdapter adapter;
    HistoryVideoProvider provider;
    Items items = new Items();
    /**
     * Cursor from the last non-empty response. Every page after the first sends it as the start
     * point, while page 1 always sends "0".
     */
    private long lastId = 0L;
    /**
     * Number of rows asked for per request. It is also the threshold: a first page shorter than
     * this is treated as the whole list.
     */
    private int pageSize = 20;

    /**
     * Posts an empty paging bean to user/isLogin only to test the session. The list refresh runs
     * only when that call succeeds; a failure is just logged and the list stays as it was.
     */
    private void checkLogin() {
        CommPageRequstBean requstBean = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));
        HttpCallbackDecode<Object> httpCallback = new HttpCallbackDecode<Object>(getContext(), httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                refreshLayout.refresh();
            }

            @Override
            public void onFailure(String errCode, String message) {
                L.error(HistoryVideoFragment.this.TAG, errCode + " " + message);
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isLogin"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    private void initView() {
        // The helper must exist before the empty provider below is registered, because that
        // provider receives it.
        refreshLayout = new MVCSwipeRefreshHelper(swiperefresh);
        rclv_history_video.setHasFixedSize(true);
        // Sets a 10dp gap around and between cells. The 2 must match the span count of the grid
        // set in getPageData.
        rclv_history_video.addItemDecoration(new MyItemDecoration(BaseAppUtil.dpToPx(mContext, 10.0F), 2));

        rclv_history_video.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        provider = new HistoryVideoProvider(mContext);
        adapter.register(GameVideoBean.class, provider);
        adapter.register(EmptyBean.class, new VideoEmptyProvider(refreshLayout));
        // With this fragment as listener, the helper's page loads come back through getPageData.
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);

        // Loading begins with the login check rather than a direct refresh.
        checkLogin();

    }

    /**
     * 登陆成功回调
     *
     * @param event （LoginActivityV1.LOGIN_SUCCESS）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String event) {
        // Any other string posted on the bus is ignored.
        if (LoginActivityV1.LOGIN_SUCCESS.equals(event)) {
            // Skips the refresh if initView has not yet created the helper.
            if (null != refreshLayout) {
                refreshLayout.refresh();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoryVideoEvent(HistoryVideoEvent event) {
        if (null != refreshLayout) {
            // Goes through the login check again, so the refresh happens only for a valid session.
            checkLogin();
        }
    }

    /**
     * 取消登录回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginCancelEvent(LoginCancelEvent event) {
        // The message row needs the single-column layout; the grid is set again once data comes
        // back.
        rclv_history_video.setLayoutManager(new MyLinearLayoutManager(mContext));
        items.clear();
        CommonUtil.showEmpty(items, "加载数据失败，请点击重试！", refreshLayout);
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_history_video);
        // Registered before initView and unregistered in onDestroyViewLazy, so events are handled
        // only while the view exists.
        EventBus.getDefault().register(this);
        initView();


    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getPageData(final int page) {
        final HistoryVideoRequestBean requestBean;
        // Page 1 starts from "0"; later pages continue from the cursor stored by the previous
        // response.
        if (page > 1) {
            requestBean = new HistoryVideoRequestBean(String.valueOf(lastId), pageSize);
        } else {
            requestBean = new HistoryVideoRequestBean("0", pageSize);
        }
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<HistoryVideoResultBean> httpCallback = new HttpCallbackDecode<HistoryVideoResultBean>(
                mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(HistoryVideoResultBean historyVideoResultBean) {
                // The response can arrive after unbind has set the field to null, in which case
                // nothing is touched.
                if (null == rclv_history_video) {
                    return;
                }
                if (null != historyVideoResultBean
                        && null != historyVideoResultBean.getList()
                        && historyVideoResultBean.getList().size() > 0) {
                    RecyclerView.LayoutManager layoutManager = rclv_history_video.getLayoutManager();
                    // Switches to the 2-column grid only when coming from the message list or from
                    // no layout, so an existing grid is not replaced.
                    if (null == layoutManager || layoutManager instanceof MyLinearLayoutManager) {
                        rclv_history_video.setLayoutManager(new MyGridLayoutManager(HistoryVideoFragment.this.mContext, 2));
                    }

                    lastId = historyVideoResultBean.getLastId();
                    ArrayList<Object> list = new Items();
                    list.addAll(historyVideoResultBean.getList());
                    // A short first page, for example 12 rows against 20, passes 1 instead of
                    // Integer.MAX_VALUE as the last argument to the helper.
                    if ((page == 1) && (historyVideoResultBean.getList().size() < pageSize)) {
                        refreshLayout.resultLoadData(items, list, 1);
                    } else {
                        refreshLayout.resultLoadData(items, list, Integer.MAX_VALUE);
                    }
                } else if (page == 1) {
                    RecyclerView.LayoutManager layoutManager = rclv_history_video.getLayoutManager();
                    if (null == layoutManager || layoutManager instanceof MyGridLayoutManager) {
                        rclv_history_video.setLayoutManager(new MyLinearLayoutManager(HistoryVideoFragment.this.mContext));
                    }
                    CommonUtil.showEmpty(items, "暂时没有视频数据哦！", refreshLayout);

                } else {
                    // An empty later page passes no rows and page - 1, for example 2 after asking
                    // for page 3.
                    refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(String errCode, String message) {
                // Only a failed first page replaces the list with the retry message; a failed
                // later page leaves the loaded rows untouched.
                if (page == 1) {
                    if (null != rclv_history_video) {
                        RecyclerView.LayoutManager layoutManager = rclv_history_video.getLayoutManager();
                        if (null == layoutManager || layoutManager instanceof MyGridLayoutManager) {
                            rclv_history_video.setLayoutManager(new MyLinearLayoutManager(HistoryVideoFragment.this.mContext));
                        }
                        CommonUtil.showEmpty(items, "加载数据失败，请点击重试！", refreshLayout);
                    }
                }
            }

            @Override
            public void onDataSuccess(HistoryVideoResultBean historyVideoResultBean, String code, String message) {
            }

        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolleyUtil.request(AppApi.buildUrl("video/history"), httpParamsBuild.getHttpParams(), httpCallback);
    }


    /**
     * Gives every cell of a spanCount-column grid the same share of horizontal space, with the
     * outer margins and the gaps between cells all equal to spacing.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration {


        private int spacing;
        private int spanCount;

        public MyItemDecoration(int spacing, int spanCount) {
            super();
            this.spacing = spacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view);
            int itemsize = spanCount;

            // total horizontal spacing of one row shared evenly by its items
            int allSize = (spacing) * (itemsize + 1);
            // With spacing 30 and 2 columns, allSize is 90 and each cell carries 45 of it. Column
            // 0 gets left 30 and right 15, and column 1 gets left 15 and right 30, so both outer
            // edges are 30 and the middle gap is 15 + 15 = 30.
            int itemSize = allSize / itemsize;

            // The column comes from the adapter position alone, which assumes every item takes one
            // span.
            int column = position % spanCount;

            outRect.left = spacing * (column + 1) - column * itemSize;
            outRect.right = itemSize * (column + 1) - spacing * (column + 1);

            // Only rows after the first get a top gap, so the first row sits flush with the top.
            if (position >= spanCount) {
                outRect.top = spacing;
            }

        }

    }

}
