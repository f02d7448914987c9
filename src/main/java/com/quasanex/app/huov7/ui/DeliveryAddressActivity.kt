/*
 * Collects a recipient name, mobile number and delivery address and posts them to the server,
 * either as a new address or as an update to an existing one. The caller picks the mode through
 * start(), which puts the id and the isEdit flag into the intent. onCreate binds the views and
 * then runs setupViews, which reads those extras, sets the labels and, in edit mode, fetches the
 * stored address to prefill the fields. saveAddress checks the input locally before posting. A
 * response with status 1 shows a toast and closes the screen, while a failure only shows a toast.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.AddOrUpdateAddressRequestBean
import com.quasanex.app.huov7.model.AddressBean
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

/**
 * @Package:        com.quasanex.app.huov7.ui
 * @Description:    收货地址
 */
class DeliveryAddressActivity : ImmerseActivity() {

    /******************************view********************************************/
    @BindView(R.id.et_recipient_name)
    lateinit var et_recipient_name: EditText

    @BindView(R.id.et_mobile)
    lateinit var et_mobile: EditText

    @BindView(R.id.et_delivery_address)
    lateinit var et_delivery_address: EditText

    @BindView(R.id.iv_titleLeft)
    lateinit var iv_titleLeft: ImageView

    @BindView(R.id.tv_titleName)
    lateinit var tv_titleName: TextView

    @BindView(R.id.tv_tip_msg)
    lateinit var tv_tip_msg: TextView

    @BindView(R.id.btn_submit)
    lateinit var btn_submit: Button

    /******************************view********************************************/

    //地址id
    private var addressId: Long = 0
    /**
     * Set once from the intent in setupViews and read by both network callbacks to choose their
     * toast texts; only this class can change it.
     */
    var isEdit = false
        private set

    /**
     * Must run after ButterKnife.bind because it touches the bound views. Missing extras default
     * to id 0 and add mode, so a launch without start() behaves as adding an address.
     */
    fun setupViews() {
        addressId = intent.getLongExtra("id", 0)
        isEdit = intent.getBooleanExtra("isEdit", false)

        if (isEdit) {
            tv_titleName.setText("修改收货地址")
            btn_submit.setText("确认修改")
            tv_tip_msg.setVisibility(View.GONE);
            // The prefill is asynchronous, so the fields stay empty until the response arrives,
            // and anything typed before then is overwritten.
            loadAddress()
        } else {
            tv_titleName.setText("我的收货地址")
            btn_submit.setText("确认绑定")
            tv_tip_msg.setVisibility(View.VISIBLE);
        }

        iv_titleLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        btn_submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // isFastClick stops rapid repeated taps from posting the same address more than
                // once.
                if (!CommonUtil.isFastClick()) {
                    saveAddress()
                }
            }
        })
    }

    /**
     * The checks run in a fixed order and stop at the first problem, so only one toast appears:
     * empty mobile, then empty name, then empty address, and only then the mobile format. For
     * example, a blank form reports the mobile number first even though all three fields are
     * missing.
     */
    private fun saveAddress() {
        var mobile = et_mobile.getText().toString().trim()
        var recipientName = et_recipient_name.getText().toString().trim()
        var deliveryAddress = et_delivery_address.getText().toString().trim()
        if (mobile.isEmpty()) {
            T.show(mContext, "请输入手机号");
            return
        }
        if (recipientName.isEmpty()) {
            T.show(mContext, "请输入收货人姓名");

            return
        }
        if (deliveryAddress.isEmpty()) {
            T.show(mContext, "请输入收货地址");

            return
        }
        if (!CommonUtil.isMobileNumber(mobile)) {
            T.show(mContext, "请输入正确的手机号");
            return
        }
        // addressId goes into the body in both modes; in add mode it is 0 unless the caller passed
        // another id.
        var requestData = AddOrUpdateAddressRequestBean(mobile, recipientName, deliveryAddress, addressId)
        // The bean is serialized to JSON once, and the callback below is given the auth key from
        // this same builder.
        var httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(requestData))
        var callback = object : HttpCallbackDecode<OptStatusBean>(mContext, httpParamsBuild.getAuthkey()) {

            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
            }

            override fun onFailure(code: String, msg: String) {
                L.error(TAG, code + " " + msg)
                if (isEdit) {
                    T.show(mContext, "修改地址失败")
                } else {
                    T.show(mContext, "添加地址失败")
                }
            }

            override fun onDataSuccess(data: OptStatusBean) {
                // Only status 1 counts as success; any other status leaves the screen open and
                // shows nothing from this method.
                if (data.getStatus() == 1) {
                    if (isEdit) {
                        T.show(mContext, "修改地址成功")
                    } else {
                        T.show(mContext, "添加地址成功")
                    }
                    this@DeliveryAddressActivity.finish()
                }
            }

        }
        // The callback options are set before RxVolley.post starts the request.
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("user/address/saveOrUpdateAddress"), httpParamsBuild.getHttpParams(), callback)
    }

    /**
     * Sends an empty base request bean, and the response's consignee, mobile and address fill the
     * three inputs. A failure is only logged, which leaves the fields empty for the user to fill
     * in.
     */
    private fun loadAddress() {
        var requestData = BaseRequestBean()
        var httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(requestData))
        var callback = object : HttpCallbackDecode<AddressBean>(mContext, httpParamsBuild.getAuthkey()) {

            override fun onDataSuccess(data: AddressBean, code: String, msg: String) {
            }

            override fun onFailure(code: String, msg: String) {
                L.error(TAG, code + " " + msg)
            }

            override fun onDataSuccess(data: AddressBean) {
                et_recipient_name.setText(Editable.Factory.getInstance().newEditable(data.consignee.toString()))
                et_mobile.setText(Editable.Factory.getInstance().newEditable(data.mobile.toString()))
                et_delivery_address.setText(Editable.Factory.getInstance().newEditable(data.address.toString()))
            }

        }
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("user/address/receivingAddress"), httpParamsBuild.getHttpParams(), callback)
    }


    /**
     * Order matters: the layout must be set before ButterKnife.bind can find the views, and both
     * must come before setupViews reads the lateinit fields, which would throw if they were read
     * unbound.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_address)
        ButterKnife.bind(this)
        setupViews()
    }

    /**
     * Makes the status bar transparent and switches it to light mode.
     */
    protected override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, true)
    }

    companion object {

        /**
         * Sets both extras. Pass isEdit true with the stored address id to edit an address, or
         * false to add one.
         */
        @JvmStatic
        fun start(context: Context, id: Long, isEdit: Boolean) {
            val intent = Intent(context, DeliveryAddressActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isEdit", isEdit)
            context.startActivity(intent)
        }
    }
}
