/*
 * Shows the signed-in user's questions as a pull-to-refresh, paged list. initViews links a
 * MVCSwipeRefreshHelper, the RecyclerView and a MultiTypeAdapter over the shared items list, then
 * starts the first load. The helper calls getPageData for each page. That method posts a page
 * request of 20 rows and hands the result back through resultLoadData, showEmpty or
 * showLoadFailed. The helper and the callbacks change items, and the adapter shows those changes.
 */
package com.quasanex.app.huov7.comment.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.adapter.MyQuestionProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.comment.model.MyQuestionBean;
import com.quasanex.app.huov7.comment.model.MyQuestionResultBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommPageRequestBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MyQuestionListFragment extends AutoLazyFragment implements AdvRefreshListener {

    /**
     * page is 1-based: page 1 is the first load or a refresh, and its empty or failed result
     * replaces the list with a placeholder row.
     */
    @Override
    public void getPageData(final int page) {
        CommPageRequestBean pageRequestBean = new CommPageRequestBean();
        pageRequestBean.setPage(page);
        // The server page size, 20, must match the 20.0 used to work out the page count below.
        pageRequestBean.setOffset(20);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(pageRequestBean));

        // The callback gets the authkey from the same HttpParamsBuild, so the request and the
        // decoded reply belong to one parameter set.
        HttpCallbackDecode<MyQuestionResultBean> callback = new HttpCallbackDecode<MyQuestionResultBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyQuestionResultBean data, String info,String status) {
                super.onDataSuccess(data, info, status);
                if (data != null && data.getQuestionList() != null && data.getQuestionList().size() > 0) {
                    // Total pages round up. For example, a count of 45 gives 45/20.0 = 2.25, which
                    // becomes 3 pages.
                    int allPageSize = (int) Math.ceil(data.getCount() / 20.0);
                    refreshHelper.resultLoadData(items, data.getQuestionList(), allPageSize);
                } else {
                    if (page == 1) {
                        CommonUtil.showEmpty(items, "没有发现任何提问哦", refreshHelper);
                    } else {
                        // An empty later page reports page - 1 as the page total. For example, an
                        // empty page 3 reports 2 pages, so the last page that had rows counts as
                        // the last one.
                        refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                L.error(MyQuestionListFragment.this.TAG, errorCode + " " + msg);
                if (page == 1) {
                    CommonUtil.showLoadFailed(items, refreshHelper);
                } else {
                    // A failed later page also reports page - 1 as the page total, so the rows
                    // already loaded stay as they are.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onDataSuccess(MyQuestionResultBean data) {
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("consult/question/myList"),
                httpParamsBuild.getHttpParams(), callback);
    }

    public static MyQuestionListFragment newInstance() {
        return new MyQuestionListFragment();
    }

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    /**
     * This one list is shared. The adapter renders it, and the refresh helper fills or replaces it
     * from the HTTP callbacks.
     */
    Items items = new Items();

    private void initViews() {
        // The helper must exist before EmptyProvider is created, because the empty row is given
        // the helper.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        adapter = new MultiTypeAdapter(items);
        adapter.register(MyQuestionBean.class, new MyQuestionProvider(context));
        // EmptyBean rows come from CommonUtil.showEmpty and showLoadFailed, so this type must be
        // registered for placeholders to show.
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        // The listener must be set before refresh(), because otherwise the first load would have
        // no getPageData to call.
        refreshHelper.setAdvRefreshListener(this);
        // The first load starts as soon as the views are built, not in onFragmentStartLazy.
        refreshHelper.refresh();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_my_answer_and_question_list);
        // initViews reads swrefresh and recyclerView, so it runs only after the layout holding
        // them is set.
        initViews();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }
}
