/*
 * Builds a two-tab screen of game-server lists. It sets a shared tab layout, shows the title bar's
 * back and download icons, and pages between two StartServerListFragment instances that differ
 * only in the server type passed to newInstance. The tab strip follows the view pager. The back
 * icon finishes the hosting activity and the download icon opens DownloadManagerActivity.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;

/**
 * 开服表
 */
public class StartServerFragment extends AutoLazyFragment {

	@BindView(com.jisheng.yxq.R.id.vp_list)
	SViewPager vpList;
	@BindView(com.jisheng.yxq.R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(com.jisheng.yxq.R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(com.jisheng.yxq.R.id.tablayout)
    SlidingTabLayout tablayout;
    
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private VpAdapter adapter;
    /**
     * Tab labels, in the same order as the fragments added in setupTabs; the adapter receives both
     * arrays and pairs them by position.
     */
    private String[] titles = new String[]{"即将开服", "历史开服"};

	@Override
	protected void onCreateViewLazy(Bundle bundle) {
		super.onCreateViewLazy(bundle);
		// setupTabs reads the layout's title, pager and tab views, so it must run after the
		// content view is set.
		setContentView(R.layout.fragment_comm_tab);
		setupTabs();
	}

	private void setupTabs() {
        // 定制化Toolbar
        ivTitleLeft.setVisibility(View.VISIBLE);
        ivTitleDown.setVisibility(View.VISIBLE);
        
        tvTitleName.setText("开服表");

        // Type 2 feeds the first tab and type 3 the second; each child sends its type as
        // serverType with every page request.
        fragments.add(StartServerListFragment.newInstance(2));
		fragments.add(StartServerListFragment.newInstance(3));

		adapter = new VpAdapter(getChildFragmentManager(), fragments, titles);

		// With only two pages, a limit of 2 keeps both child lists attached while the user
		// switches tabs.
		vpList.setOffscreenPageLimit(2);
		vpList.setCanScroll(true);
		vpList.setAdapter(adapter);
		// Called after setAdapter so the tab strip can take its tab count and titles from the
		// pager's adapter.
		tablayout.setViewPager(vpList);
	}

	@OnClick({com.jisheng.yxq.R.id.iv_titleLeft,R.id.iv_title_down})
    public void onClick(View view) {
        int i = view.getId();
        if (i == com.jisheng.yxq.R.id.iv_titleLeft) {
            getActivity().finish();
        } else if (i == R.id.iv_title_down) {
            DownloadManagerActivity.start(context);
        }
    }
    
}
