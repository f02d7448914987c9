/*
 * Shows the game-server picker screen: it reads the server names, game icon URL, game name and
 * nickname from the launching Intent, then fills a header with the icon and a "gameName_nickName"
 * label. Below the header, a two-page pager linked to a tab bar hosts a fragment built from the
 * server list and a second fragment for writing a server by hand. onCreate must inflate the layout
 * and bind views before initViews runs, because initViews writes to the bound views. Tapping the
 * back arrow closes the screen.
 */
package com.quasanex.app.huov7.shop.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.shop.ui.fragment.SelectServerFragment;
import com.quasanex.app.huov7.shop.ui.fragment.WriteServerFragment;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class SelectServerActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;

    @BindView(R.id.iv_game_img)
    RoundedImageView iv_game_img;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    private String nickName;
    private String gameIconUrl;
    private String gameName;
    private List<String> serverNames;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    /**
     * Titles are given to VpAdapter together with the fragment list, so their order must match the
     * order fragments are added in initViews.
     */
    private String[] tabTitles = new String[]{"选择区服","填写区服"};
    List<Fragment> fragments = new ArrayList<>();
    private VpAdapter adapter;


    private void initViews() {
        // Clearing first keeps the page count at two if initViews ever runs again on the same
        // instance.
        fragments.clear();
        tv_titleName.setText("选择区服");

        // A missing extra comes back as null and is passed unchanged to SelectServerFragment.
        serverNames = getIntent().getStringArrayListExtra("servernameList");
        gameIconUrl = getIntent().getStringExtra("gameIconUrl");
        gameName = getIntent().getStringExtra("gameName");
        nickName = getIntent().getStringExtra("nickName");

        GlideUtils.loadImage(iv_game_img,
                gameIconUrl,
                com.quasanex.app.huov7.R.mipmap.icon_load
        );

        // Missing extras print as "null", so a game "X" with no nickname shows "X_null".
        tv_game_name.setText(gameName +"_"+nickName);


        fragments.add(SelectServerFragment.newInstance(serverNames));
        fragments.add(new WriteServerFragment());
        adapter = new VpAdapter(getSupportFragmentManager(), fragments, tabTitles);

        // A limit of 2 with only two pages keeps both fragments alive while switching tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCanScroll(false);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);

        // The tab bar reads its page titles from the pager, so it is attached only after
        // setAdapter.
        tablayout.setViewPager(viewpager);
        tablayout.setCurrentTab(0);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this,true);
    }

    @OnClick({R.id.iv_titleLeft})
    public void onClick(View v) {
        // Only the back arrow is routed here.
        if (v.getId() == R.id.iv_titleLeft) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before initViews
        // uses the views.
        setContentView(com.quasanex.app.huov7.R.layout.activity_select_server);
        ButterKnife.bind(this);
        initViews();
    }
}
