/*
 * Shows the result page after a points treasure purchase, using the product id, period id and
 * total points passed in as intent extras. `onCreate` calls `initViews`, which copies the extras
 * into fields, wires the four click targets and posts the order-info request. `onCreate` then
 * fetches the share details, which read `productId`, so this order matters. Both network callbacks
 * only cache their results (`ticketList`, `ticketCodes`, `shareData`) or fill views. `onClick`
 * later reads those cached values, so its buttons reflect whatever has arrived by the time they
 * are tapped.
 */
package com.quasanex.app.huov7.snatchtreasure.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.ShareResultBean
import com.quasanex.app.huov7.share.ui.dialog.ShareToMakeMoneyDialogUtil
import com.quasanex.app.huov7.snatchtreasure.model.BuySuccessInfo
import com.quasanex.app.huov7.snatchtreasure.model.BuySuccessRequestBean
import com.quasanex.app.huov7.snatchtreasure.model.TreasureCode
import com.quasanex.app.huov7.snatchtreasure.view.MyAllTreasureCodeDialogUtil
import com.quasanex.app.huov7.ui.MainActivity
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.SdkConstant
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import kotlinx.android.synthetic.main.activity_buy_treasure_success.*

/**
 * 夺宝支付成功页面
 */
class BuyTreasureSuccessActivity : ImmerseActivity(), View.OnClickListener {
    private var productId: Long = 0
    private var periodId: Long = 0
    private var totalCount: Int = 0
    // Holds the joined ticket text and stays at its initial value until an order response arrives
    // with at least one ticket, so the show-all dialog receives that initial value before then.
    var ticketCodes = ""
    // This is assigned only inside the order-info success callback, so reading it before that
    // response arrives throws `UninitializedPropertyAccessException`.
    lateinit var ticketList: ArrayList<TreasureCode>
    // This stays null until the share-detail request succeeds with a non-null body, and while it
    // is null the share button does nothing.
    var shareData: ShareResultBean.DateBean? = null

    companion object {

        /**
         * The extra keys "id", "periodId" and "totalCount" must match the keys read in
         * `initViews`, otherwise the fields fall back to 0.
         */
        fun start(context: Context,productId: Long,periodId: Long,totalCount: Int) {
            val intent = Intent(context, BuyTreasureSuccessActivity::class.java)
            intent.putExtra("id", productId)
            intent.putExtra("periodId", periodId)
            intent.putExtra("totalCount", totalCount)
            context.startActivity(intent)
        }
    }

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this,true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_treasure_success)
        // This must run before `loadShareDetail`, because that request sends `productId`, which is
        // only filled from the intent here.
        initViews()
        loadShareDetail()
    }

    fun initViews(){
        tv_titleName.text = "积分夺宝"
        productId = intent.getLongExtra("id",0)
        periodId = intent.getLongExtra("periodId",0)
        totalCount = intent.getIntExtra("totalCount",0)

        iv_titleLeft.setOnClickListener(this)
        tv_show_all_code.setOnClickListener(this)
        tv_check_record.setOnClickListener(this)
        tv_share.setOnClickListener(this)

        //请求订单数据
        loadOrderInfo()
    }

    //请求订单数据
    private fun loadOrderInfo(){
        val requestBean = BuySuccessRequestBean(productId,periodId)
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        // The callback is given the auth key from the same `HttpParamsBuild` whose params are
        // posted below, so the decoder and the request share one key.
        object : HttpCallbackDecode<BuySuccessInfo>(mContext, httpParamsBuild.getAuthkey()) {
            override fun onDataSuccess(data: BuySuccessInfo?,code:String,msg:String){
                data?.let {

                    tv_treasure_name.text = data.productName
                    tv_treasure_periods.text = data.period.toString()
                    tv_buy_time.text = data.buyTime
                    tv_treasure_code_amount.text = data.ticketCount.toString()
                    ticketList = data.ticketList
                    // The tickets are joined in list order with "，  " between entries, so tickets
                    // A, B and C become "A，  B，  C"; an empty list leaves both the code view and
                    // `ticketCodes` untouched.
                    if(ticketList.size > 0){
                        val codeSp = StringBuilder()
                        ticketList.forEach{
                            if(it != ticketList.last()){
                                codeSp.append(it.ticket)
                                codeSp.append("，  ")
                            }else{
                                codeSp.append(it.ticket)
                            }
                        }
                        tv_treasure_code.text = codeSp.toString()
                        ticketCodes = codeSp.toString()
                    }
                    // The total comes from the launching intent, not from the order response.
                    tv_total_count.text = "合计：${totalCount}积分"
                }

            }
            override fun onFailure(code:String,msg:String){
                L.error(tag, "${code} ${msg}")
            }

            // This overload is deliberately empty, so all rendering happens in the code/msg
            // variant above.
            override fun onDataSuccess(data: BuySuccessInfo) {
                // 数据在带 code/msg 的回调中处理
            }
        }.apply {
            showTs = true
            isLoadingCancel = false
            isShowLoading = false
        }.let {
            // The configured callback is passed straight into the POST to "cloud/orderInfo" with
            // the serialized `productId`/`periodId` request.
            RxVolley.post(AppApi.buildUrl("cloud/orderInfo"), httpParamsBuild.getHttpParams(), it)
        }
    }

    //请求分享信息
    private fun loadShareDetail() {
        val params = AppApi.createParams("share/detail")
        params.put("gameid", SdkConstant.HS_APPID)
        params.put("type", "1")
        params.put("productId", productId.toString())
        NetRequest.of(this).apply {
            setParams(params)
        }.request(AppApi.buildUrl("share/detail"), object : HttpJsonCallBackDialog<ShareResultBean>() {
            override fun onDataSuccess(data: ShareResultBean?) {
                if (data?.data != null) {
                    shareData = data.data
                }
            }

            override fun onFailure(code: Int, msg: String, data: String?) {
                // Code 1002 sends the user to `MainActivity` at index 0 and starts a login, while
                // every other failure code gets the base class's default handling.
                if (code == 1002) {
                    MainActivity.start(mContext, 0)
                    AuthLoginUtil.getInstance().login(mContext, false)
                } else {
                    super.onFailure(code, msg, data)
                }
            }

        })
    }


    override fun onClick(view: View) {
        when(view.id){
            R.id.iv_titleLeft ->finish()

            //显示所有号码
            R.id.tv_show_all_code ->{
                // This passes whatever `ticketCodes` holds at tap time, which may still be its
                // initial value if the order response has not arrived.
                MyAllTreasureCodeDialogUtil().showDialog(mContext,ticketCodes)
            }

            //查看夺宝记录
            R.id.tv_check_record ->{
                SnatchTreasureRecordActivity.start(mContext)
            }

            //分享
            R.id.tv_share ->{
                shareData?.let {
                    ShareToMakeMoneyDialogUtil().showDialog(mContext,it)
                }
            }
        }
    }

}
