/*
 * Shows a modal dialog for changing the asking price of a listed item, previews what the seller
 * receives after a percentage fee with a minimum charge, and submits the new price to the server.
 * showEditPriceDialog builds the dialog, binds the views, copies the fee settings into fields and
 * attaches listeners; the text watcher and calculateRealAmount read those fields on every edit.
 * When the current price is at least 1000, an SMS code section is shown and needSmsVerify becomes
 * 1. requestSmsCode then sends a code and starts a 60-second countdown kept in the button's tag.
 * The modify button checks the input, posts the request, and on status 1 posts EditGoodsPriceEvent
 * and closes the dialog.
 */
package com.quasanex.app.huov7.shop.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.SmsSendRequestBean
import com.quasanex.app.huov7.model.SmsSendResultBean
import com.quasanex.app.huov7.shop.model.EditGoodsPriceEvent
import com.quasanex.app.huov7.shop.model.ModifyPriceRequestBean
import com.quasanex.app.huov7.shop.model.ModifyPriceResultBean
import com.quasanex.app.huov7.shop.ui.fragment.MySellFragment
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.jisheng.yxq.R
import com.kymjs.rxvolley.RxVolley
import com.welvivex.log.T
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

/**
 * Holds at most one dialog at a time; each showEditPriceDialog call rebinds every view field to a
 * newly inflated layout.
 */
class TransactionEditPriceDialogUtil(private val context: Context) {

    /**
     * These lateinit fields are assigned only by ButterKnife.bind in showEditPriceDialog, so
     * touching them earlier throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.riv_game_icon)
    lateinit var riv_game_icon: RoundedImageView
    @BindView(R.id.tv_game_name)
    lateinit var tv_game_name: TextView
    @BindView(R.id.tv_server_name)
    lateinit var tv_server_name: TextView
    @BindView(R.id.tv_game_des)
    lateinit var tv_game_des: TextView
    @BindView(com.quasanex.app.huov7.R.id.tv_least)
    lateinit var tv_least: TextView
    @BindView(com.quasanex.app.huov7.R.id.tv_current_price)
    lateinit var tv_current_price: TextView

    @BindView(com.quasanex.app.huov7.R.id.ll_edit_price)
    lateinit var ll_edit_price: LinearLayout
    @BindView(com.quasanex.app.huov7.R.id.et_modify_price)
    lateinit var et_modify_price: EditText
    @BindView(com.quasanex.app.huov7.R.id.tv_real_amount)
    lateinit var tv_real_amount: TextView
    @BindView(R.id.et_identifying_code)
    lateinit var et_identifying_code: EditText
    @BindView(R.id.tv_get_identifying_code)
    lateinit var tv_get_identifying_code: TextView
    @BindView(com.quasanex.app.huov7.R.id.iv_close)
    lateinit var iv_close: ImageView
    @BindView(com.quasanex.app.huov7.R.id.tv_modify)
    lateinit var tv_modify: TextView

    private var dialog: Dialog? = null

    /**
     * Set from the current price in showEditPriceDialog and copied into the modify request, where
     * it also decides whether the mobile number and code are attached.
     */
    private var needSmsVerify: Int = 0 //1 需要验证 0不需要
    /**
     * rate, costLeast and amountLeast are kept as strings and parsed with toFloat each time they
     * are used, so a non-numeric value throws NumberFormatException.
     */
    private var rate: String = "" //手续费率
    private var costLeast: String = "" //最低手续费
    private var amountLeast: String = "" //最低转售价
    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, and
     * every countdown tick runs there.
     */
    private var handler: Handler = Handler()

    //金额阈值
    private val priceThreshold:Float = 1000f

    /**
     *
     * 获取验证码
     */
    private fun requestSmsCode() {
        //判断手机号情况
        if (!CommonUtil.isMobileNumber(MySellFragment.userMobile)) {
            // The number comes from the shared MySellFragment.userMobile; when it fails the check,
            // no request is sent and the countdown does not start.
            T.show(context, "请输入正确的手机号")
            return
        }
        //参数
        val bean = SmsSendRequestBean()
        bean.setMobile(MySellFragment.userMobile)
        bean.setSmstype("2")
        // The callback is given this params object's auth key, and the same object's parameters
        // are posted below.
        val params = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val httpCallback = object : HttpCallbackDecode<SmsSendResultBean>(context, params.getAuthkey()) {

            override fun onDataSuccess(bean: SmsSendResultBean?) {
                if (bean != null) {
                    // The countdown starts only for a non-null result, so a null body leaves the
                    // button clickable.
                    updateCountdown(60)
                }
            }

            override fun onFailure(code: String?, message: String?) {
                super.onFailure(code, message)
                T.show(context, message)
                Log.e("G", "onFailure: "+message + "  code" +code)
            }
        }
        httpCallback.setShowTs(true)
        // The loading message cannot be cancelled while the code request is in flight.
        httpCallback.setLoadingCancel(false)
        httpCallback.setShowLoading(true)
        httpCallback.setLoadMsg("发送中...")
        RxVolley.post(AppApi.buildUrl("sms/send"), params.getHttpParams(), httpCallback)
    }

    /**
     * Does nothing when no dialog has been shown. It does not cancel countdown ticks that are
     * already posted.
     */
    fun dismissDialog() = dialog?.dismiss()

    //计算实际到账金额
    private fun calculateRealAmount(f: Float):Float{
        // These locals shadow the fields of the same names within this method.
        val rate = rate.toFloat()
        val costLeast = costLeast.toFloat()
        if (f >= amountLeast.toFloat()) {
            // BigDecimal(Double) holds the exact binary value of the float. Dividing by 100 always
            // gives a terminating decimal, so divide without a rounding mode does not throw here.
            val bigDecimal = BigDecimal(f.toDouble()).multiply(
                    BigDecimal(rate.toDouble())).divide(BigDecimal(100)).
                    setScale(0, BigDecimal.ROUND_DOWN)
            val fee = if (bigDecimal.toFloat() < costLeast) {
                costLeast
            } else {
                bigDecimal.toFloat()
            }
            return f - fee
        }else{
            return 0f
        }
    }

    /**
     * 倒计时
     * @param time
     */
    @SuppressLint("SetTextI18n")
    private fun updateCountdown(time: Int) {
        // The tag, not the captured time, holds the remaining seconds. The posted runnable reads
        // the tag, so updateCountdown(0) from elsewhere also ends a running countdown: the tag
        // becomes 0, the next tick calls updateCountdown(-1), and that returns through the reset
        // branch.
        tv_get_identifying_code.tag = time
        // Zero or less restores the button and schedules no further tick, which ends the chain.
        if (time <= 0) {
            tv_get_identifying_code.text = "获取验证码"
            tv_get_identifying_code.setTextColor(context.resources.getColor(com.quasanex.app.huov7.R.color.color_blue_55a0f8))
            tv_get_identifying_code.isClickable = true
            return
        }
        // Disabling clicks stops a second code request while the countdown runs.
        tv_get_identifying_code.isClickable = false
        tv_get_identifying_code.setTextColor(context.resources.getColor(com.quasanex.app.huov7.R.color.text_gray_d0))
        tv_get_identifying_code.text = "已发送(" + time + "秒)"
        // Each tick posts exactly one next tick one second later, so a 60-second countdown runs 60
        // more steps before reset.
        handler.postDelayed({
            val atomicInteger = tv_get_identifying_code.tag as Int
            updateCountdown(atomicInteger - 1)
        }, 1000)
    }

    fun showEditPriceDialog(id: Int, iconUrl: String?, gameName: String?, gameServer: String,
                            gameSellTitle: String, price: String,rate:String,costLeast:String,amountLeast:String) {
        // Closes any earlier dialog first, because the view fields are about to point at the new
        // layout.
        dismissDialog()

        val divView: View = LayoutInflater.from(context).inflate(com.quasanex.app.huov7.R.layout.dialog_transaction_edit_price,null)
        ButterKnife.bind(this,divView)

        val dialog = Dialog(context, com.quasanex.app.huov7.R.style.dialog_bg_style)
        dialog.setContentView(divView)
        this.dialog = dialog
        val window = dialog.window
        val params = window!!.attributes
        params.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60f)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        // The dialog ignores outside touches and back, so only the close icon or a successful
        // modify closes it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        // These must be stored before the user can type, because the text watcher reads them.
        this.rate = rate
        this.costLeast = costLeast
        this.amountLeast = amountLeast

        // The threshold applies to the current price, not the new one: "1000" requires a code,
        // "999.99" does not.
        if(price.toFloat() >= priceThreshold){
            ll_edit_price.visibility = View.VISIBLE
            needSmsVerify = 1
        }else{
            ll_edit_price.visibility = View.GONE
            needSmsVerify = 0
        }

        GlideUtils.loadImage(riv_game_icon,iconUrl,com.quasanex.app.huov7.R.mipmap.default_icon_2)
        tv_game_name.text = gameName
        tv_server_name.text = gameServer
        tv_game_des.text = gameSellTitle
        tv_current_price.text = "¥ $price"
        tv_least.text = "（售出收取手续费" + rate + "%，最低" + costLeast + "元" + "）"

        et_modify_price.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed of spaces and control characters before any check.
                var inputValue = s.toString()
                inputValue = inputValue.trim { it <= ' ' }
                if (!TextUtils.isEmpty(inputValue)) {
                    // Over 10 characters, the text is rewritten as "¥" plus characters 1 to 9,
                    // which drops the first character. For example, "¥12345678901" becomes
                    // "¥123456789". Setting text from inside afterTextChanged runs this watcher
                    // again on the new text.
                    if (inputValue.length > 10) {
                        T.show(context, "输入金额超过限制")
                        et_modify_price.text = Editable.Factory.getInstance().newEditable("¥" + inputValue.substring(1, 10))
                        inputValue = inputValue.substring(1, 10)
                    } else {
                        // If the value is below the minimum, this returns before tv_real_amount is
                        // updated, so the preview keeps its last value.
                        if (inputValue.contains("¥")) {
                            if (inputValue.length > 1) {
                                val inputFloatValue = inputValue.substring(1, inputValue.length).toFloat()
                                if (inputFloatValue < amountLeast.toFloat()) {
                                    T.show(context, "输入的金额不能低于" + amountLeast + "元")
                                    return
                                }
                            }
                        } else {
                            // A value typed without the symbol, such as "5" in an empty field, is
                            // rewritten to "¥5". The nested watcher call then handles the minimum
                            // check; with amountLeast "10" it shows the warning.
                            if (inputValue.toFloat() < amountLeast.toFloat()) {
                                et_modify_price.text = Editable.Factory.getInstance().newEditable("¥" + inputValue)
                                et_modify_price.setSelection(et_modify_price.text.toString().trim().length)
                                return
                            } else {
                                et_modify_price.text = Editable.Factory.getInstance().newEditable("¥" + inputValue)
                                inputValue = et_modify_price.text.toString().trim()
                            }
                        }
                        //裁剪掉人民币符号
                        inputValue = inputValue.substring(1, inputValue.length)
                    }
                    // Replacing the text resets the caret, so it is moved back to the end.
                    et_modify_price.setSelection(et_modify_price.text.toString().trim().length)
                }
                // An empty input or a missing fee setting shows "0.00" instead of parsing.
                if (TextUtils.isEmpty(inputValue) || TextUtils.isEmpty(amountLeast)
                        || TextUtils.isEmpty(rate) || TextUtils.isEmpty(costLeast)) {
                    tv_real_amount.text = "0.00"
                } else {
                    val inputFloatValue = inputValue.toFloat()
                    val realAmount = calculateRealAmount(inputFloatValue)
                    // Float.toString is shown as is, so 190 appears as "190.0".
                    tv_real_amount.text = realAmount.toString()
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        //关闭窗口
        iv_close.setOnClickListener {
            dismissDialog()
        }
        //获取验证码
        tv_get_identifying_code.setOnClickListener {
            requestSmsCode()
        }
        //价格修改
        tv_modify.setOnClickListener {
            val priceStr = et_modify_price.text.toString()
            val inputPriceStr = priceStr.trim()

            val amountStr = tv_real_amount.text.toString()
            val real_amount = amountStr.trim()

            // A length of 1 or less means the field holds at most the "¥" prefix.
            if (TextUtils.isEmpty(inputPriceStr) || inputPriceStr.length <= 1) {
                T.show(context, "请填写正确金额")
                return@setOnClickListener
            }
            // Parsing skips the first character, which relies on the watcher having kept the "¥"
            // prefix.
            val price = inputPriceStr.substring(1, inputPriceStr.length).toFloat()
            if (price < amountLeast.toFloat()) {
                T.show(context, "售价不能低于" + amountLeast + "元")
                return@setOnClickListener
            }
            // The net amount is sent exactly as it appears in tv_real_amount and is not recomputed
            // here.
            val priceBean = ModifyPriceRequestBean(id.toString(), price.toString(), real_amount);
            priceBean.setSmsVerify(needSmsVerify)
            // The mobile number and code are attached only when the flag is 1; an empty code stops
            // the request.
            if(needSmsVerify == 1){
                var identifyingCode = et_identifying_code.text.toString()
                identifyingCode = identifyingCode.trim { it <= ' ' }
                if (TextUtils.isEmpty(identifyingCode)) {
                    T.show(context, "请输入验证码")
                    return@setOnClickListener
                }
                priceBean.setMobile(MySellFragment.userMobile)
                priceBean.setSmscode(identifyingCode)
            }
            val build = HttpParamsBuild(GsonUtil.getGson().toJson(priceBean))
            val httpDecode = object : HttpCallbackDecode<ModifyPriceResultBean>(context, build.getAuthkey()) {
                override fun onDataSuccess(t: ModifyPriceResultBean?) {
                    if (t != null) {
                        // On status 1, the event is posted so other listeners can refresh the
                        // listing. Any other outcome resets the countdown so a new code can be
                        // requested.
                        if (t.status == 1) {
                            T.show(context, "修改成功")
                            EventBus.getDefault().post(EditGoodsPriceEvent());
                            dismissDialog()
                        } else {
                            T.show(context, "修改失败")
                            updateCountdown(0)
                        }
                    } else {
                        T.show(context, "修改失败")
                        updateCountdown(0)
                    }
                }

                // Network or server failures also reset the countdown, after showing the server's
                // message.
                override fun onFailure(code: String, msg: String) {
                    L.log("devtag", code + " " + msg)
                    T.show(context,  msg)
                    updateCountdown(0)
                }
            }
            httpDecode.setLoadingCancel(false)
            // No loading indicator is shown while this request is in flight.
            httpDecode.setShowLoading(false)
            RxVolley.post(AppApi.buildUrl("deal/account/modifyPrice"), build.getHttpParams(), httpDecode)
        }
    }
}
