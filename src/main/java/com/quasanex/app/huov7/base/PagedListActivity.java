package com.quasanex.app.huov7.base;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.comment.adapter.EmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommPageRequestBean;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A screen listing the rows of one API path, 20 a page: no rows shows an empty row with emptyText,
 * a failed first page a retry row. D is the answer's "data" as the subclass names it; by default
 * it is the list of rows, and a short page is the last one.
 */
public abstract class PagedListActivity<D> extends ImmerseActivity implements AdvRefreshListener {
    protected static final int PAGE_SIZE = 20;

    private final String path;
    private final String emptyText;
    /**
     * Needs a direct subclass naming D concretely (for example PagedListActivity<List<X>>). For a
     * subclass of a subclass the generic superclass is a plain Class, and this cast throws during
     * construction.
     */
    private final Type dataType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    protected final Items items = new Items();
    protected MVCSwipeRefreshHelper refreshHelper;

    protected PagedListActivity(String path, String emptyText) {
        this.path = path;
        this.emptyText = emptyText;
    }

    /** Titles the screen, lists rows of itemClass drawn by provider, and loads the first page. */
    protected void showList(String title, RecyclerView list, SwipeRefreshLayout swrefresh,
                            Class<?> itemClass, ItemViewProvider<?, ?> provider) {
        ((TextView) findViewById(R.id.tv_titleName)).setText(title);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        list.setLayoutManager(new MyLinearLayoutManager(this));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(itemClass, provider);
        // The empty/retry row gets the helper so that a retry can reload.
        adapter.register(EmptyBean.class, new EmptyProvider(refreshHelper));
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Loads page 1 through getPageData.
        refreshHelper.refresh();
    }

    /** The request body of page. */
    protected String requestJson(int page) {
        CommPageRequestBean requestBean = new CommPageRequestBean();
        requestBean.setPage(page);
        requestBean.setOffset(PAGE_SIZE);
        return GsonUtil.getGson().toJson(requestBean);
    }

    /** The rows of an answer. */
    protected List<?> rows(D data) {
        return (List<?>) data;
    }

    /** How many pages there are, after page brought data. */
    protected int pageCount(D data, int page) {
        // 12 rows on page 3 makes 3 pages, so paging ends. A full page of 20 leaves the count
        // open, and an exact multiple ends when the following page comes back empty.
        return rows(data).size() < PAGE_SIZE ? page : Integer.MAX_VALUE;
    }

    @Override
    public void getPageData(final int page) {
        HttpParamsBuild paramsBuild = new HttpParamsBuild(requestJson(page));
        HttpCallbackDecode<D> callback = new HttpCallbackDecode<D>(this, paramsBuild.getAuthkey()) {
            @Override
            protected Type dataType() {
                return dataType;
            }

            @Override
            public void onDataSuccess(D data) {
                List<?> rows = data == null ? null : rows(data);
                if (rows != null && rows.size() > 0) {
                    refreshHelper.resultLoadData(items, rows, pageCount(data, page));
                } else if (page == 1) {
                    // An empty first page replaces the list with one row showing emptyText.
                    CommonUtil.showEmpty(page, items, emptyText, refreshHelper);
                } else {
                    // An empty later page adds nothing and sets the count to the previous page,
                    // which ends paging.
                    refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // Page is passed on so that only a failed first page turns into a retry row.
                CommonUtil.showLoadFailed(page, items, refreshHelper);
            }
        };
        // No loading dialog; the swipe indicator shows the load instead.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl(path), paramsBuild.getHttpParams(), callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        refreshHelper.destroy();
    }
}
