/*
 * Shows three detail pages (coin and recharge, score, wallet) in a pager whose starting page is
 * picked by the launching intent and changed by tapping one of three header containers. onCreate
 * binds the views and calls setupPager, which reads the intent extras, builds the three fragments
 * in a fixed order and moves the pager to the requested page. selectTab repaints the header icons
 * and labels so that exactly one of the three looks selected, and both setupPager and onClick call
 * it with the index they move the pager to.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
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
import com.quasanex.app.huov7.shop.ui.WalletDetailFragment;
import com.quasanex.app.huov7.task.ui.fragment.ScoreDetailFragment;
import com.quasanex.app.huov7.ui.fragment.CoinAndRechargeDetailFragment;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class IncomeAndSpendDetailActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(com.quasanex.app.huov7.R.id.iv_detail_coin_and_recharge)
    ImageView iv_detail_coin_and_recharge;
    @BindView(com.quasanex.app.huov7.R.id.tv_coin_and_recharge_detail)
    TextView tv_coin_and_recharge_detail;
    @BindView(com.quasanex.app.huov7.R.id.iv_detail_score)
    ImageView iv_detail_score;
    @BindView(com.quasanex.app.huov7.R.id.tv_score_detail)
    TextView tv_score_detail;
    @BindView(com.quasanex.app.huov7.R.id.iv_detail_wallet)
    ImageView iv_detail_wallet;
    @BindView(com.quasanex.app.huov7.R.id.tv_wallet_detail)
    TextView tv_wallet_detail;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    /**
     * Index order here is the page order: 0 coin and recharge, 1 score, 2 wallet; tabTitles,
     * onClick and selectTab all rely on the same indices.
     */
    List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"收支明细", "积分明细", "钱包明细"};
    private VpAdapter adapter;
    private int position; // 选中tableIndex
    /**
     * Forwarded only to the score page's fragment; defaults to 0 when the extra is absent.
     */
    private int subPosition;
    /**
     * Opens the screen on page position (0 to 2); subPosition is left unset and so reads as 0.
     */
    public static void launch(Context context, int position) {
        Intent intent = new Intent(context, IncomeAndSpendDetailActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Like launch, but also passes subPosition, which setupPager hands to the score page.
     */
    public static void launchWithSubPosition(Context context, int position, int subPosition) {
        Intent intent = new Intent(context, IncomeAndSpendDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("subPosition", subPosition);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @OnClick({R.id.iv_titleLeft, com.quasanex.app.huov7.R.id.ll_coin_and_recharge_container,
              com.quasanex.app.huov7.R.id.ll_score_container, com.quasanex.app.huov7.R.id.ll_wallet_container})
    public void onClick(View view) {
        // Each container tap moves the pager and repaints the header with the same index, so the
        // two stay in step; the back arrow just finishes the activity.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case com.quasanex.app.huov7.R.id.ll_coin_and_recharge_container:
                viewpager.setCurrentItem(0);
                selectTab(0);
                break;
            case com.quasanex.app.huov7.R.id.ll_score_container:
                viewpager.setCurrentItem(1);
                selectTab(1);
                break;
            case com.quasanex.app.huov7.R.id.ll_wallet_container:
                viewpager.setCurrentItem(2);
                selectTab(2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_income_and_spend_detail);
        // Binding must come after setContentView and before setupPager, which reads the bound
        // title, pager and header views.
        ButterKnife.bind(this);
        setupPager();
    }


    private void setupPager() {
        tvTitleName.setText("账单详情");
        // position defaults to 0 when absent; for example launch(context, 2) opens the wallet page
        // with the wallet header highlighted.
        position = getIntent().getIntExtra("position", 0);
        subPosition = getIntent().getIntExtra("subPosition", 0);
        fragments.add(CoinAndRechargeDetailFragment.newInstance());
        fragments.add(ScoreDetailFragment.newInstance(subPosition));
        fragments.add(WalletDetailFragment.newInstance());
        adapter = new VpAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // A limit of 3 with only three pages keeps all of them in the pager at once.
        viewpager.setOffscreenPageLimit(3);
        // Nothing here listens for page changes, so the header highlight follows the page only
        // because header taps and setupPager drive both together.
        viewpager.setCanScroll(false);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(position);
        selectTab(position);
    }


    /**
     * Sets the chosen index's icon to its selected image and its label to the main black colour,
     * and the other two to default icons and low-gray labels; an index outside 0 to 2 matches no
     * case and leaves the header as it was.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                iv_detail_coin_and_recharge.setBackground(getResources().getDrawable(com.quasanex.app.huov7.R.mipmap.detail_recharge_selected_icon)); // U币设置成选中
                iv_detail_score.setBackground(getResources().getDrawable(com.quasanex.app.huov7.R.mipmap.detail_score_default_icon));
                iv_detail_wallet.setBackground(getResources().getDrawable(com.quasanex.app.huov7.R.mipmap.detail_wallet_default_icon));
                tv_coin_and_recharge_detail.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_main_black));
                tv_score_detail.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_lowgray));
                tv_wallet_detail.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_lowgray));
                break;
            case 1:
                iv_detail_coin_and_recharge.setBackground(getResources().getDrawable(com.quasanex.app.huov7.R.mipmap.detail_recharge_default_icon));
                iv_detail_score.setBackground(getResources().getDrawable(com.quasanex.app.huov7.R.mipmap.detail_score_selected_icon)); // 积分设置成选中
                iv_detail_wallet.setBackground(getResources().getDrawable(com.quasanex.app.huov7.R.mipmap.detail_wallet_default_icon));
                tv_coin_and_recharge_detail.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_lowgray));
                tv_score_detail.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_main_black));
                tv_wallet_detail.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_lowgray));
                break;
            case 2:
                iv_detail_coin_and_recharge.setBackground(getResources().getDrawable(com.quasanex.app.huov7.R.mipmap.detail_recharge_default_icon));
                iv_detail_score.setBackground(getResources().getDrawable(com.quasanex.app.huov7.R.mipmap.detail_score_default_icon));
                iv_detail_wallet.setBackground(getResources().getDrawable(com.quasanex.app.huov7.R.mipmap.detail_wallet_selected_icon)); // 钱包明细选中
                tv_coin_and_recharge_detail.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_lowgray));
                tv_score_detail.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_lowgray));
                tv_wallet_detail.setTextColor(getResources().getColor(com.quasanex.app.huov7.R.color.text_main_black));
                break;
        }
    }
}
