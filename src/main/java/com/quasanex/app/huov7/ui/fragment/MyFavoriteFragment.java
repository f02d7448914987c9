/*
 * Shows the user's favorites as a paged list in one of two modes chosen by the "type" argument.
 * Type 1 posts to collect/list and turns each GoodsModel into a GoodsBean drawn by
 * TranslationListProvider; type 2 posts to the same path and adds the returned rows unchanged. The
 * refresh helper calls getPageData with a page number, and every reply goes back through
 * resultLoadData together with the shared items list. lastId is state shared between request and
 * callback: it is reset on page 1 and advanced by each non-empty reply. Deleting a game row posts
 * to deal/account/operation_collect and calls the helper's refresh() on success.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CollectListRequestBean;
import com.quasanex.app.huov7.model.GameCollectDataBean;
import com.quasanex.app.huov7.model.GoodsDataBean;
import com.quasanex.app.huov7.model.GoodsModel;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.provider.CollectionGameItemProvider;
import com.quasanex.app.huov7.shop.adapter.TranslationListProvider;
import com.quasanex.app.huov7.shop.model.AccountOperationFavorRequestBean;
import com.quasanex.app.huov7.shop.model.GoodsBean;
import com.quasanex.app.huov7.shop.model.ResultBean;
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
import com.welvivex.log.T;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MyFavoriteFragment extends AutoLazyFragment implements AdvRefreshListener {

    /**
     * Filled from the layout by MyFavoriteFragment_ViewBinding, which fails if the id is missing;
     * null until bound and again after unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    MultiTypeAdapter adapter;
    BaseRefreshLayout refreshHelper;
    /**
     * The same instance is handed to the adapter and to every resultLoadData call, so both work on
     * one list; assigning a new Items here after initView would leave the adapter on the old one.
     */
    Items items = new Items();
    /**
     * Cursor for the next page: 0 asks for the first page, and each non-empty reply sets it to the
     * server's lastId.
     */
    private long lastId;
    /**
     * 1 lists goods and 2 lists games; any other value makes getPageData send no request at all.
     */
    private int type = 1;
    /**
     * Sent as limit. In type 1 a reply shorter than this counts as the last page.
     */
    private int pageSize = 20;

    /**
     * Reads the mode, points the RecyclerView at a MultiTypeAdapter over items and hands the
     * adapter to the refresh helper. The helper has to exist before the providers are registered,
     * because TranslationListProvider takes it. setAdvRefreshListener(this) links the helper to
     * getPageData, and refresh() is the call that starts loading.
     */
    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key also gives 1, the same as the field default.
            type = bundle.getInt("type", 1);
        }
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);

        CollectionGameItemProvider collectionGameItemProvider = new CollectionGameItemProvider();
        // Rows are dispatched by class: NewGameModel rows go to the game provider, and GoodsBean
        // rows go to TranslationListProvider, which also receives the refresh helper.
        adapter.register(NewGameModel.class, collectionGameItemProvider);
        adapter.register(GoodsBean.class,new TranslationListProvider(context, refreshHelper, 3));


        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
        // Only the row's game id reaches deleteFavorite. The row stays in items, and the list
        // changes only through the refresh that deleteFavorite starts after a successful delete.
        collectionGameItemProvider.setDeleteListener(new CollectionGameItemProvider.OnDeleteListener() {
            @Override
            public void onDelete(NewGameModel newGameModel) {
                deleteFavorite(newGameModel.getGameId());
            }
        });
    }

    /**
     * Stores type in the arguments Bundle so it is kept when the fragment is recreated; initView
     * reads it back under the same "type" key.
     */
    public static MyFavoriteFragment newInstance(int type) {
        MyFavoriteFragment fragment = new MyFavoriteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The layout must be set before initView runs, because initView uses recyclerView and
     * swrefresh from this layout.
     */
    @Override
    protected void onCreateViewLazy(Bundle arg0) {
        super.onCreateViewLazy(arg0);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_my_favorite_games);
        initView();
    }

    /**
     * Page 1 restarts from lastId 0, and later pages continue from the cursor left by the previous
     * reply. The body is the JSON of CollectListRequestBean with lastId, limit and type. Both
     * modes post it to collect/list and differ only in how the reply is parsed.
     */
    @Override
    public void getPageData(final int loadDataCount) {
        CollectListRequestBean requestBean = new CollectListRequestBean();
        if (loadDataCount == 1) {
            lastId = 0;
        }
        requestBean.setLastId(lastId);
        requestBean.setLimit(pageSize);
        requestBean.setType(type);
        if (type == 1) {
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
            HttpCallbackDecode<GoodsDataBean> httpCallback = new HttpCallbackDecode<GoodsDataBean>(context, httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(GoodsDataBean data, String code, String msg) {
                    super.onDataSuccess(data, code, msg);

                    // On a non-empty reply the cursor is advanced and each GoodsModel is copied
                    // onto a GoodsBean, the class that TranslationListProvider is registered for.
                    // Integer.valueOf throws NumberFormatException if an accountDealId is not a
                    // decimal integer.
                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        lastId = data.getLastId();
                        Items newItems = new Items();
                        for (GoodsModel goodsModel1 : data.getList()) {
                            GoodsBean goodsBean = new GoodsBean();
                            goodsBean.setAccount_deal_id(Integer.valueOf(goodsModel1.getAccountDealId()));
                            goodsBean.setImage(goodsModel1.getImage());
                            goodsBean.setGamename(goodsModel1.getGameName());
                            goodsBean.setTitle(goodsModel1.getTitle());
                            goodsBean.setUpdate_time(goodsModel1.getUpdateTime());
                            goodsBean.setTotal_price(goodsModel1.getPrice());
                            newItems.add(goodsBean);
                        }
                        //判断是否有更多数据
                        if (newItems.size() < pageSize) {
                            // A short page passes 1 as the third argument: for example, 7 rows
                            // against a pageSize of 20. A full page of 20 rows passes
                            // Integer.MAX_VALUE instead.
                            refreshHelper.resultLoadData(items, newItems, 1);
                        } else {
                            refreshHelper.resultLoadData(items, newItems, Integer.MAX_VALUE);
                        }
                    } else {
                        // A null or empty reply passes an empty list and loadDataCount - 1. For
                        // page 3 that is 2, the last page that returned rows; for page 1 it is 0.
                        // lastId is left unchanged.
                        refreshHelper.resultLoadData(items, new ArrayList(), loadDataCount - 1);
                    }
                }

                @Override
                public void onDataSuccess(GoodsDataBean data) {
                }

                @Override
                public void onFailure(String t, String strMsg) {
                    L.error(MyFavoriteFragment.this.TAG, t + " " + strMsg);
                    // After a transport or decode failure, both the new rows and the count passed
                    // to the helper are null.
                    refreshHelper.resultLoadData(items, null, null);
                }
            };
            httpCallback.setShowTs(true);
            httpCallback.setLoadingCancel(false);
            httpCallback.setShowLoading(false);
            RxVolley.post(AppApi.buildUrl("collect/list"), httpParamsBuild.getHttpParams(), httpCallback);
        } else if (type == 2) {
            HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
            HttpCallbackDecode<GameCollectDataBean> httpCallback = new HttpCallbackDecode<GameCollectDataBean>(context, httpParamsBuild.getAuthkey()) {
                @Override
                public void onDataSuccess(GameCollectDataBean data, String code, String msg) {
                    super.onDataSuccess(data, code, msg);

                    if (data != null && data.getList() != null && data.getList().size() > 0) {
                        lastId = data.getLastId();
                        Items newItems = new Items();
                        // Game rows are added as returned. In this mode the third argument is
                        // Integer.MAX_VALUE for any non-empty reply, so the page size plays no
                        // part here.
                        newItems.addAll(data.getList());

                        refreshHelper.resultLoadData(items, newItems, Integer.MAX_VALUE);
                    } else {
                        // Same empty-reply rule as type 1: a request for page n passes n - 1.
                        refreshHelper.resultLoadData(items, new ArrayList(), loadDataCount - 1);
                    }
                }

                @Override
                public void onDataSuccess(GameCollectDataBean data) {
                }

                @Override
                public void onFailure(String t, String strMsg) {
                    L.error(MyFavoriteFragment.this.TAG, t + " " + strMsg);
                    refreshHelper.resultLoadData(items, null, null);
                }
            };
            httpCallback.setShowTs(true);
            httpCallback.setLoadingCancel(false);
            httpCallback.setShowLoading(false);
            RxVolley.post(AppApi.buildUrl("collect/list"), httpParamsBuild.getHttpParams(), httpCallback);
        }
    }

    //删除收藏的游戏
    public void deleteFavorite(final String id) {
        // The request carries the game id with operation "2" and type 2 as fixed values.
        AccountOperationFavorRequestBean requestBean = new AccountOperationFavorRequestBean();
        requestBean.setId(id);
        requestBean.setOperation("2");
        requestBean.setType(2);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> httpCallback = new HttpCallbackDecode<ResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data, String code, String strMsg) {
                // Success depends only on the code string "200". Any other code shows the failure
                // toast and leaves the list untouched. On success, refresh() is called, the same
                // call initView uses to start loading.
                if ("200".equals(code)) {
                    T.show(MyFavoriteFragment.this.context, "删除收藏成功");
                    refreshHelper.refresh();
                } else {
                    T.show(MyFavoriteFragment.this.context, "删除收藏失败");
                }
            }

            @Override
            public void onDataSuccess(ResultBean data) {
            }

            @Override
            public void onFailure(String t, String strMsg) {
                // A network or decode failure is logged and shown with the same failure toast, and
                // no refresh follows.
                L.error(MyFavoriteFragment.this.TAG, t + " " + strMsg);
                T.show(MyFavoriteFragment.this.context, "删除收藏失败");
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("deal/account/operation_collect"), httpParamsBuild.getHttpParams(), httpCallback);
    }
}
