/*
 * Shows the user's treasure records as four swipeable tabs, each backed by a
 * `SnatchTreasureRecordFragment` created with its tab index. `onCreate` binds views with
 * ButterKnife before `setupViewPager`, since the latter writes to the injected views. The position
 * of each title in `titles` pairs with the fragment index of the same position.
 */
package com.quasanex.app.huov7.snatchtreasure.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.quasanex.app.huov7.adapter.VpAdapter
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.snatchtreasure.ui.fragment.SnatchTreasureRecordFragment
import com.quasanex.app.huov7.util.StatusBarUtils
import com.flyco.tablayout.SlidingTabLayout
import com.jisheng.yxq.R
import com.welvivex.views.viewpager.SViewPager

/**
 * 积分夺宝 夺宝记录页面
 */
class SnatchTreasureRecordActivity : ImmerseActivity() {

    /**
     * These views are injected by `ButterKnife.bind` in `onCreate`, so touching them earlier
     * throws.
     */
    @BindView(R.id.tv_titleName)
    lateinit var tv_titleName : TextView
    @BindView(R.id.tablayout)
    lateinit var tablayout: SlidingTabLayout
    @BindView(R.id.viewpager)
    lateinit var viewpager: SViewPager

    /**
     * Order matters, because index i labels the fragment built with `newInstance(i)`.
     */
    private val titles = arrayOf("全部","进行中","已中奖","未中奖")
    private val fragments = arrayListOf<Fragment>()

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this,true)
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, SnatchTreasureRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_snatch_treasure_record)
        ButterKnife.bind(this)

        setupViewPager()
    }

    fun setupViewPager(){
        tv_titleName.text = "我的夺宝记录"
        // The indices 0–3 line up with the four titles; adding a tab needs both a title and a
        // fragment, or the adapter's lists disagree.
        fragments.add(SnatchTreasureRecordFragment.newInstance(0))
        fragments.add(SnatchTreasureRecordFragment.newInstance(1))
        fragments.add(SnatchTreasureRecordFragment.newInstance(2))
        fragments.add(SnatchTreasureRecordFragment.newInstance(3))
        val adapter =
            VpAdapter(
                supportFragmentManager,
                fragments, titles
            )
        // With four pages, a limit of 4 keeps every other page alive, so switching tabs never
        // recreates a fragment.
        viewpager.setOffscreenPageLimit(4)
        viewpager.setCanScroll(true)
        viewpager.adapter = adapter
        // This is attached after the adapter is set, so the tab strip can read the page titles
        // from it.
        tablayout.setViewPager(viewpager)
    }

    @OnClick(R.id.iv_titleLeft)
    fun onClick(v:View){
        if (v.id == R.id.iv_titleLeft) {// 返回键
            finish()
        }
    }
}
