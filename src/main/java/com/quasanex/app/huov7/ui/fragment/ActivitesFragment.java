package com.quasanex.app.huov7.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ActivitiesGamesAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ActivitesGameListResultBean;
import com.quasanex.app.huov7.model.SpecialChildGirdCellBean;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of a special activity page: the tab's text over its games, on the page's colour. The
 * arguments are the sub-topic "id", its "text" and the page colour "bgcolor"; fromSource tags the
 * game pages opened from here. The pager (which the page itself tells which tab is shown) takes
 * this tab's height, so it is measured again once the games are in.
 */
public class ActivitesFragment extends AutoLazyFragment {
    private ViewPager viewPager;
    private String fromSource;
    private final List<SpecialChildGirdCellBean> games = new ArrayList<>();
    private RecyclerView gameList;

    /**
     * The system makes the tab again this way when it rebuilds the screen: fromSource comes back
     * from its saved state, and its pager is the container it is shown in.
     */
    public ActivitesFragment() {
    }

    public ActivitesFragment(ViewPager viewPager, int position, String fromSource) {
        this.viewPager = viewPager;
        this.fromSource = fromSource;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fromSource = savedInstanceState.getString("fromSource");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fromSource", fromSource);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        if (viewPager == null) {
            viewPager = (ViewPager) container;
        }
        setContentView(R.layout.fragment_activites);
        Bundle args = getArguments();
        String bgColor = args.getString("bgcolor");
        if (!TextUtils.isEmpty(bgColor)) {
            findViewById(R.id.ll_activites_bg).setBackgroundColor(Color.parseColor(bgColor));
        }
        TextView text = (TextView) findViewById(R.id.tv_activites_text);
        text.setText(args.getString("text"));
        text.setVisibility(TextUtils.isEmpty(args.getString("text")) ? View.GONE : View.VISIBLE);
        gameList = (RecyclerView) findViewById(com.jisheng.yxq.R.id.recyclerView);
        gameList.setLayoutManager(new MyLinearLayoutManager(mContext));
        gameList.setAdapter(new ActivitiesGamesAdapter(games, fromSource));
        loadGames(args.getString("id"));
    }

    private void loadGames(String id) {
        HttpParams params = AppApi.createParams("specialTopic/getSubTopicGame");
        params.put("id", id);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrlV8("specialTopic/getSubTopicGame"), new HttpJsonCallBackDialog<ActivitesGameListResultBean>() {
            @Override
            public void onDataSuccess(ActivitesGameListResultBean data) {
                games.clear();
                if (data != null && data.getData() != null) {
                    games.addAll(data.getData());
                }
                gameList.getAdapter().notifyDataSetChanged();
                // The pager takes the height of its page, which changed.
                viewPager.requestLayout();
            }
        });
    }
}
