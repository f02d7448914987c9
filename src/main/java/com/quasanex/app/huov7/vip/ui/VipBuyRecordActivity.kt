/*
 * Lists the user's VIP purchase records with pull-to-refresh and paged loading. initViews gives
 * MVCSwipeRefreshHelper the adapter and this activity as its AdvRefreshListener, then starts a
 * refresh; the helper asks for pages through getPageData. Each response is merged into the shared
 * items list through resultLoadData. Paging uses a cursor: the lastId from each response is sent
 * with the next request and is reset to 0 whenever page 1 is asked for. An empty first page shows
 * an EmptyBean placeholder, and failures are handed to CommonUtil.showLoadFailed.
 */
package com.quasanex.app.huov7.vip.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.vip.adapter.VipBuyRecordListProvider
import com.quasanex.app.huov7.vip.model.VipBuyRecordBean
import com.quasanex.app.huov7.vip.model.VipBuyRecordDataBean
import com.quasanex.app.huov7.vip.model.VipBuyRecordRequestBean
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.jisheng.yxq.R
import com.kymjs.rxvolley.RxVolley

import java.util.ArrayList

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class VipBuyRecordActivity : ImmerseActivity(), AdvRefreshListener {
    private var refreshHelper: MVCSwipeRefreshHelper? = null

    /**
     * Cursor sent to the server, where 0 starts from the beginning; only a non-empty response
     * moves it forward.
     */
    private var lastId = 0L

    /**
     * Single backing list shared by the adapter and the helper; resultLoadData, showEmpty and
     * showLoadFailed all modify it in place.
     */
    private val items = Items()

    @BindView(R.id.swiperefresh)
    lateinit var swiperefresh: SwipeRefreshLayout

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.tv_titleName)
    lateinit var tvTitleName: TextView

    @BindView(R.id.iv_titleLeft)
    lateinit var ivBack: ImageView

    companion object {
        @JvmStatic fun start(context: Context) {
            val intent = Intent(context, VipBuyRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.quasanex.app.huov7.R.layout.activity_vip_buy_record)
        ButterKnife.bind(this)
        initViews()
    }

    private fun initViews() {
        tvTitleName.text = "购买记录"
        refreshHelper = MVCSwipeRefreshHelper(swiperefresh)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.itemAnimator = RecyclerViewNoAnimator()
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every item gets 10dp below it, and the first item also gets 10dp above, so the
                // gap at the top of the list matches the gaps between records.
                val dp_10 = BaseAppUtil.dpToPx(mContext, 10f)
                outRect.bottom = dp_10
                if (parent.getChildLayoutPosition(view) == 0) {
                    // 最顶部添加顶部间距
                    outRect.top = dp_10
                }
            }
        })
        val multiTypeAdapter = MultiTypeAdapter(items)
        // Registering EmptyBean lets the placeholder that CommonUtil.showEmpty puts into items
        // render; the provider receives the helper as well.
        multiTypeAdapter.register(EmptyBean::class.java, EmptyProvider(refreshHelper))

        multiTypeAdapter.register(VipBuyRecordBean::class.java, VipBuyRecordListProvider())
        // Adapter and listener are attached before refresh() so that the first load has an adapter
        // to fill and a listener to request data from.
        refreshHelper?.setAdapter(multiTypeAdapter)
        refreshHelper?.setAdvRefreshListener(this)
        refreshHelper?.refresh()

        ivBack.setOnClickListener { finish() }
    }

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, true)
    }

    /**
     * Number of records asked for per request; it is also the threshold for recognising a short
     * first page.
     */
    private val pageSize = 20
    override fun getPageData(page: Int) {
        // Asking for page 1 (the first load or a pull-to-refresh) drops the cursor, so the list
        // restarts from the first record and is not continued from the old position.
        if (page == 1) {
            lastId = 0
        }
        val requestBean = VipBuyRecordRequestBean(lastId, pageSize)
        // The request bean is serialised to JSON for HttpParamsBuild, and the same build's authkey
        // is given to the callback, pairing the response handling with this request.
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        val callback = object : HttpCallbackDecode<VipBuyRecordDataBean>(mContext, build.authkey) {

            override fun onDataSuccess(bean: VipBuyRecordDataBean?, code: String, msg: String) {
                super.onDataSuccess(bean, code, msg)
                if (null != bean && null != bean.list && bean.list.size > 0) {
                    lastId = bean.lastId
                    // A first page with fewer than 20 records (say 7) passes 1 as the last
                    // argument; a full first page of 20 and every non-empty later page pass
                    // Int.MAX_VALUE.
                    if (page == 1 && bean.list.size < pageSize) {
                        refreshHelper?.resultLoadData(items, bean.list, 1)
                    } else {
                        refreshHelper?.resultLoadData(items, bean.list, Int.MAX_VALUE)
                    }
                } else {
                    //如果第一页无数据，则显示无数据状态页给用户
                    if (page == 1) {
                        CommonUtil.showEmpty(page, items, "亲，没有发现任何记录哦", refreshHelper)
                    } else { //如果不是第一页，则将页码还原
                        // The empty list adds nothing to items, and the cursor stays where the
                        // previous page left it.
                        refreshHelper!!.resultLoadData(items, ArrayList<VipBuyRecordBean>(), page - 1)
                    }
                }
            }

            // Left empty; all handling lives in the three-argument overload above, which calls
            // super first.
            override fun onDataSuccess(data: VipBuyRecordDataBean?) {}

            override fun onFailure(code: String, msg: String) {
                L.error(tag, code + " " + msg)
                CommonUtil.showLoadFailed(page, items, refreshHelper)
            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(com.quasanex.app.huov7.http.AppApi.buildUrl("user/vip/buyList"), build.httpParams, callback)
    }
}
