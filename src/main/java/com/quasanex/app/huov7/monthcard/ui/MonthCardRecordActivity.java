/*
 * Shows one paged 省钱卡 record list for a subclass that passes in its title, empty text, API path,
 * row class and row provider. onCreate plugs a MultiTypeAdapter over the shared items list into an
 * MVCSwipeRefreshHelper and starts a refresh. The helper then calls getPageData for each page.
 * getPageData posts the page request and hands the decoded rows, or the failure, back to the
 * helper together with the same items list.
 */
package com.quasanex.app.huov7.monthcard.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.google.gson.reflect.TypeToken;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.monthcard.model.MonthCardRecordResultBean;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.lang.reflect.Type;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A 省钱卡 record list, a page at a time: rows of rowClass drawn by provider, from one API path
 * whose data is a MonthCardRecordResultBean of them.
 */
public abstract class MonthCardRecordActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * This value is sent as the request offset and is also used to turn the total count into a
     * page count, so both must stay equal.
     */
    private static final int PAGE_SIZE = 20;
    private final Items items = new Items();
    private final String title;
    private final String emptyText;
    private final String path;
    private final Class<?> rowClass;
    private final ItemViewProvider<?, ?> provider;
    private MVCSwipeRefreshHelper refreshHelper;

    /**
     * Only subclasses in this package can call this constructor, and each passes constants from
     * its own no-argument constructor.
     */
    MonthCardRecordActivity(String title, String emptyText, String path, Class<?> rowClass, ItemViewProvider<?, ?> provider) {
        this.title = title;
        this.emptyText = emptyText;
        this.path = path;
        this.rowClass = rowClass;
        this.provider = provider;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_vip_buy_record);
        ((TextView) findViewById(R.id.tv_titleName)).setText(title);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Rows are decoded as rowClass, so registering the provider under that same class is what
        // lets the adapter find a provider for every row.
        adapter.register(rowClass, provider);
        refreshHelper = new MVCSwipeRefreshHelper((SwipeRefreshLayout) findViewById(R.id.swiperefresh), emptyText);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load, which arrives through getPageData.
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroy() {
        refreshHelper.destroy();
        super.onDestroy();
    }

    @Override
    public void getPageData(int page) {
        CommPageRequstBean requestBean = new CommPageRequstBean();
        requestBean.setPage(page);
        requestBean.setOffset(PAGE_SIZE);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<MonthCardRecordResultBean<?>> callback =
                new HttpCallbackDecode<MonthCardRecordResultBean<?>>(mContext, build.getAuthkey()) {
                    @Override
                    protected Type dataType() {
                        // Builds the parameterized type MonthCardRecordResultBean<rowClass> at run
                        // time, because the class's own type argument is erased; with it, the
                        // decoded list holds rowClass objects.
                        return TypeToken.getParameterized(MonthCardRecordResultBean.class, rowClass).getType();
                    }

                    @Override
                    public void onDataSuccess(MonthCardRecordResultBean<?> data) {
                        // When there is no list, an empty page is reported, with the requested
                        // page number where the page count would go.
                        if (data == null || data.getList() == null) {
                            refreshHelper.resultLoadData(items, new Items(), page);
                        } else {
                            // Ceiling division of the total row count: a count of 45 gives (45 +
                            // 19) / 20 = 3 pages, 40 gives 2, and 0 gives 0.
                            int pages = (data.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
                            refreshHelper.resultLoadData(items, data.getList(), pages);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        super.onFailure(code, msg);
                        // After the base callback's own failure handling, the helper gets no rows
                        // and no page count.
                        refreshHelper.resultLoadData(items, null, null);
                    }
                };
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl(path), build.getHttpParams(), callback);
    }
}
