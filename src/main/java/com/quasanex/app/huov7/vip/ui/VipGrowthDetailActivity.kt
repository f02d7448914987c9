/*
 * Shows a paged list of VIP growth records in a pull-to-refresh RecyclerView. initViews puts a
 * MultiTypeAdapter over the shared items list into an MVCSwipeRefreshHelper and registers the
 * activity as that helper's listener. getPageData posts a JSON request with a lastId cursor and
 * pageSize to "user/vip/experienceList". It hands rows, an empty state or a failure state back
 * through the helper into the same items list. lastId is the only state carried between page
 * requests and is reset to 0 for page 1.
 */
package com.quasanex.app.huov7.vip.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.vip.adapter.VipGrowthDetailListProvider
import com.quasanex.app.huov7.vip.model.VipGrowthDetailBean
import com.quasanex.app.huov7.vip.model.VipGrowthDetailDataBean
import com.quasanex.app.huov7.vip.model.VipGrowthDetailRequestBean
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.jaeger.library.StatusBarUtil
import com.jisheng.yxq.R
import com.kymjs.rxvolley.RxVolley

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class VipGrowthDetailActivity : ImmerseActivity(), AdvRefreshListener {
    @BindView(R.id.iv_titleLeft)
    lateinit var ivBack: ImageView
    @BindView(R.id.tv_titleName)
    lateinit var tvTitleName: TextView
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.swiperefresh)
    lateinit var swiperefresh: SwipeRefreshLayout

    /**
     * The adapter, CommonUtil.showEmpty, showLoadFailed and resultLoadData all receive this same
     * Items instance, so whatever they change is what the list shows.
     */
    private val items = Items()
    private var refreshHelper: MVCSwipeRefreshHelper? = null

    private val pageSize = 20
    /**
     * Cursor sent with each request: 0 for the first page, then the lastId returned by the
     * previous non-empty response.
     */
    private var lastId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.quasanex.app.huov7.R.layout.activity_vip_growth_detail)
        // Views must be inflated by setContentView before ButterKnife can bind them, and initViews
        // must run after binding because it uses the lateinit views.
        ButterKnife.bind(this)
        initViews()
    }

    override fun setStatusBarColor() {
        StatusBarUtil.setColor(this, resources.getColor(com.quasanex.app.huov7.R.color.white), 0)
        StatusBarUtils.setLightMode(this, true)
    }

    private fun initViews() {
        tvTitleName.text = "成长明细"
        refreshHelper = MVCSwipeRefreshHelper(swiperefresh)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.itemAnimator = RecyclerViewNoAnimator()
        val adapter = MultiTypeAdapter(items)
        // EmptyBean rows carry the empty or failed placeholder, and they get the helper so that
        // placeholder can work with it.
        adapter.register(EmptyBean::class.java, EmptyProvider(refreshHelper))
        adapter.register(VipGrowthDetailBean::class.java, VipGrowthDetailListProvider())
        refreshHelper?.setAdapter(adapter)
        refreshHelper?.setAdvRefreshListener(this)
        // The adapter and listener are set first, so the load this starts can reach getPageData
        // and fill the registered adapter.
        refreshHelper?.refresh()
        ivBack.setOnClickListener { finish() }
    }

    override fun getPageData(page: Int) {
        if (page == 1) {
            //刷新数据
            lastId = 0
        }
        val biz = VipGrowthDetailRequestBean(lastId, pageSize)
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(biz))
        val callback = object : HttpCallbackDecode<VipGrowthDetailDataBean>(mContext, paramsBuild.authkey) {
            override fun onDataSuccess(bean: VipGrowthDetailDataBean?, code: String, msg: String) {
                super.onDataSuccess(bean, code, msg)
                val list = bean?.list
                // A null bean, a null list and an empty list are handled alike: the empty
                // placeholder is shown for this page and lastId keeps its old value.
                if (bean == null || list == null || list.size <= 0) {
                    CommonUtil.showEmpty(page, items, "亲，没有发现任何记录哦", com.quasanex.app.huov7.R.color.white, refreshHelper)
                    return
                }
                lastId = bean.lastId
                // Only a short first page passes 1. For example, 12 rows when 20 were asked for
                // gives 1, while a full first page or any later page, even a short one, passes
                // Integer.MAX_VALUE.
                if (page == 1 && list.size < pageSize) {
                    refreshHelper?.resultLoadData(items, list, 1)
                } else {
                    refreshHelper?.resultLoadData(items, list, Integer.MAX_VALUE)
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.error(tag, "$code $msg")
                CommonUtil.showLoadFailed(page, items, com.quasanex.app.huov7.R.color.white, refreshHelper)
            }

            // Empty because the three-argument onDataSuccess above does all the handling.
            override fun onDataSuccess(data: VipGrowthDetailDataBean?) {}
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("user/vip/experienceList"), paramsBuild.httpParams, callback)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VipGrowthDetailActivity::class.java))
        }
    }
}
