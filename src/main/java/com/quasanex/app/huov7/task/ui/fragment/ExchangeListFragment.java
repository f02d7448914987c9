/*
 * Base for score mall pages that load one API path page by page into a MultiTypeAdapter. When the
 * view is lazily created, rowClass is registered with the subclass's provider, and
 * MVCSwipeRefreshHelper drives refresh and paging through getPageData. Each page asks for
 * PAGE_SIZE rows and is parsed into Answer<T> using rowClass; the page count comes from
 * data.count.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import android.os.Bundle;

import com.game.sdk.SdkConstant;
import com.google.gson.reflect.TypeToken;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.databinding.FragmentExchangeCoinBinding;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;

import java.lang.reflect.Type;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A score mall page: the goods of one API path, paged, in the platform coin page's layout;
 * exchanging one asks a logged-in user in the exchange dialog and has others log in first.
 */
public abstract class ExchangeListFragment<T> extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Rows requested per page; sent as offset and used to turn the total count into a page count.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The list the adapter renders; it is handed to resultLoadData along with each page's rows.
     */
    private final Items items = new Items();
    private final String path;
    private final String emptyText;
    private final Class<T> rowClass;
    private MVCSwipeRefreshHelper refreshHelper;

    ExchangeListFragment(String path, String emptyText, Class<T> rowClass) {
        this.path = path;
        this.emptyText = emptyText;
        this.rowClass = rowClass;
    }

    /** The rows' provider; its exchange button calls exchange. */
    abstract ItemViewProvider<T, ?> provider();

    /** Asks the logged-in user in the exchange dialog. */
    abstract void showExchangeDialog(T row);

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        FragmentExchangeCoinBinding binding = FragmentExchangeCoinBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        binding.contentList.setLayoutManager(new MyLinearLayoutManager(mContext));
        binding.contentList.setItemAnimator(new RecyclerViewNoAnimator());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Rows are matched by rowClass, so the provider must handle exactly the type the answer is
        // parsed into.
        adapter.register(rowClass, provider());
        refreshHelper = new MVCSwipeRefreshHelper(binding.swipeRefresh, emptyText);
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // The first page loads as soon as the view is created.
        refreshHelper.refresh();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        refreshHelper.destroy();
    }

    void exchange(T row) {
        // Logged-out users get the login flow instead; the tapped row is not remembered, so they
        // must tap again after logging in.
        if (SdkConstant.isLogin) {
            showExchangeDialog(row);
        } else {
            AuthLoginUtil.getInstance().login(mContext, false);
        }
    }

    @Override
    public void getPageData(int page) {
        HttpParams params = AppApi.createParams(path);
        params.put("page", page);
        params.put("offset", PAGE_SIZE);
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl(path), params, new HttpJsonCallBackDialog<Answer<T>>() {
            @Override
            protected Type dataType() {
                // Gson cannot see T at runtime, so the type Answer<rowClass> is built from the
                // stored Class.
                return TypeToken.getParameterized(Answer.class, rowClass).getType();
            }

            @Override
            public void onDataSuccess(Answer<T> answer) {
                if (answer == null || answer.data == null || answer.data.list == null) {
                    // A missing data or list is treated as an empty page, with the requested page
                    // number passed where the page count goes.
                    refreshHelper.resultLoadData(items, new Items(), page);
                } else {
                    // Ceiling division: count 45 gives (45 + 19) / 20 = 3 pages, and count 0 gives
                    // 0.
                    int pages = (answer.data.count + PAGE_SIZE - 1) / PAGE_SIZE;
                    refreshHelper.resultLoadData(items, answer.data.list, pages);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                // Null rows and a null page count report the failure to the helper.
                refreshHelper.resultLoadData(items, null, null);
            }
        });
    }

    /** The answer: {"data": {"count" (rows of all pages), "list"}}. */
    static class Answer<T> {
        Page<T> data;

        static class Page<T> {
            int count;
            List<T> list;
        }
    }
}
