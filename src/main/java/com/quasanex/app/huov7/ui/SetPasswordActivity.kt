/*
 * Lets a user finish mobile registration by choosing a password for the phone number handed to
 * start. start passes the number as an extra and stores the launching context in a shared
 * companion field. initView wires the back, clear, show/hide and submit controls, and submit hides
 * the keyboard and calls register. register checks the password against a 6–16 character
 * alphanumeric rule, rejects ascending digit runs through isSimplePassword, and posts to
 * user/register/regMobile. On success, the SDK auth-login case broadcasts the tokens, while the
 * normal case stores the login and fires events and analytics; both save the credentials locally.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.LoginResultBean
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent
import com.quasanex.app.huov7.model.RegisterMobileRequestBean
import com.quasanex.app.huov7.shop.ui.DealNewActivity
import com.quasanex.app.huov7.updata.mediachannel.ZyxMetricContext
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.game.sdk.SdkConstant
import com.game.sdk.db.impl.UserLoginInfodao
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.T
import com.game.sdk.outer.SdkOuterConstant
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.control.LoginControl
import com.tencent.stat.StatService
import com.umeng.analytics.MobclickAgent

import java.util.HashMap
import java.util.Properties
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_password_set.*
import org.greenrobot.eventbus.EventBus

class SetPasswordActivity : ImmerseActivity() {

    /**
     * Filled from the "mobile" extra in initView and read by register and savePassword, so it must
     * not be read before onCreate runs.
     */
    lateinit var mobile: String

    companion object {

        /**
         * Overwritten by every call to start. Reading it before any start call throws, because it
         * is lateinit.
         */
        lateinit var fromContext: Context

        @JvmStatic
        fun start(context: Context, mobile:String) {
            val intent = Intent(context, SetPasswordActivity::class.java)
            intent.putExtra("mobile", mobile)
            fromContext = context
            context.startActivity(intent)
        }
    }

    fun initView() {
        // The extra must be present, since a null result cannot be assigned to the non-null
        // property.
        mobile = intent.getStringExtra("mobile")
        tv_title_name.text = "设置密码"
        iv_back.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        iv_pwd_delete.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                huo_sdk_et_pwd.text = Editable.Factory.getInstance().newEditable("")
            }
        })
        iv_pwd_show.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Selected means the password is currently visible, so a tap switches to the
                // masked type; the flag is flipped afterwards to match.
                if (iv_pwd_show.isSelected){
                    huo_sdk_et_pwd.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                }else{
                    huo_sdk_et_pwd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                }
                // Changing inputType resets the cursor, so it is moved to the length of the
                // trimmed text. That is the end of the field unless the text has leading or
                // trailing spaces.
                val ts = huo_sdk_et_pwd.text.toString().trim { it <= ' ' }
                huo_sdk_et_pwd.setSelection(ts.length)
                iv_pwd_show.isSelected = !iv_pwd_show.isSelected
            }
        })
        huo_sdk_et_pwd.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon is hidden while the field is empty, so it only appears when there
                // is text to delete.
                if (s!!.isEmpty()){
                    iv_pwd_delete.visibility = View.INVISIBLE
                }else{
                    iv_pwd_delete.visibility = View.VISIBLE
                }

            }
        })

        tv_submit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Relies on some view having focus, because currentFocus is force-unwrapped.
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                        currentFocus!!.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
                register()
            }

        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_set)
        initView()
    }

    private fun register() {
        // Trim drops characters at or below the space character from both ends before validation,
        // and the trimmed value is what gets sent and saved.
        val pwd:String = huo_sdk_et_pwd.text.toString().trim { it <= ' ' }
        // matches() requires the whole string to fit. For example, "abc12" (5 characters) fails,
        // "abc123" passes, and "abc_123" fails on the underscore.
        val reg = Pattern.compile("([a-zA-Z0-9]{6," + 16 + "})")
        val isPwdType = reg.matcher(pwd).matches()
        if (!isPwdType){
            T.show(mContext,"密码只能由6至16位英文或数字组成")
            return
        }
        // Only all-digit strings that rise by one per character, such as "123456", are rejected
        // here.
        val ret = isSimplePassword(pwd)
        if (ret){
            T.show(mActivity,"亲，密码太简单，请重新输入")
            return
        }

        val bean = RegisterMobileRequestBean()
        bean.setMobile(mobile)
        bean.setPassword(pwd)

        // In SDK auth-login mode, the app id, client id and user token from SdkOuterConstant are
        // also sent in the request.
        if (SdkConstant.IS_FROM_SDK_AUTHLOGIN) {
            bean.setApp_id(SdkOuterConstant.SDK_HS_APPID)
            bean.setClient_id(SdkOuterConstant.SDK_HS_CLIENTID)
            bean.setUser_token(SdkOuterConstant.SDK_USER_TOKEN)
        }

        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))

        // The callback gets the auth key from the same HttpParamsBuild that encodes the request.
        val callback = object : HttpCallbackDecode<LoginResultBean>(mActivity, httpParamsBuild.getAuthkey()) {
            override fun onDataSuccess(data: LoginResultBean) {
                ZyxMetricContext.getInstance().metricRegister("mobile")
                // The auth-login path returns early: it sends the tokens by broadcast and skips
                // the app's own login state, events and analytics below.
                if (SdkConstant.IS_FROM_SDK_AUTHLOGIN) {
                    AuthLoginUtil.getInstance().sendTokenBroadcast(mContext,
                            data.getUser_token(), data.getCp_user_token(),
                            data.getMem_id(), data.getIdentifyStatus(), data.getIsCheckLoginPeriod())

                    savePassword(pwd)
                    // Closes the login screen that opened this flow, so the user does not return
                    // to it.
                    if (fromContext is LoginActivityV1) {
                        (fromContext as LoginActivityV1).finish()
                    }
                    finish()
                    return
                }

                // mem_id arrives as a string; a non-numeric value throws NumberFormatException
                // here.
                val mem_id = data.getMem_id().toInt()
                LoginControl.saveUid(mem_id)
                LoginControl.saveToken(data.getUser_token())

                SdkConstant.isLogin = true
                // Sticky posts are kept by EventBus, so subscribers that register later still
                // receive the login, refresh and registration-success events.
                EventBus.getDefault().postSticky(LoginActivityV1.LOGIN_SUCCESS)
                EventBus.getDefault().postSticky(PersonalCenterUpdateEvent())
                EventBus.getDefault().postSticky(SdkConstant.RegisterSuccess)
                SdkConstant.isRefreshVideo = true


                T.show(mActivity,"设置成功")
                val map = HashMap<String,String>()
                map.put("userid",data.getMem_id())


                // 友盟统计：注册事件
                MobclickAgent.onEvent(mContext, "__register", map)

                // This non-sticky post reaches only subscribers registered right now, on top of
                // the sticky event posted above.
                EventBus.getDefault().post(PersonalCenterUpdateEvent())
                val properties = Properties()
                properties.setProperty("user_id", data.getMem_id())
                properties.setProperty("user_name", mobile)
                StatService.trackCustomKVEvent(mContext, "register", properties)

                savePassword(pwd)
                mActivity.finish()
                // After closing, a new screen opens only if one of these flags is set; with
                // neither set, no new screen is launched.
                if (SdkConstant.isOnlyShowDeal){
                    DealNewActivity.launch(mContext)
                }else if (SdkConstant.isOnlyShowVideo){
                    MainActivity.start(mContext, 2)
                }
            }

        }
        callback.setShowTs(true)
        // The loading dialog cannot be dismissed while the request is in flight.
        callback.setLoadingCancel(false)
        callback.setShowLoading(true)
        callback.setLoadMsg("设置中...")
        RxVolley.post(AppApi.buildUrl("user/register/regMobile"), httpParamsBuild.getHttpParams(), callback)
    }

    private fun savePassword(pwd:String){
        // Any stored entry for this mobile is deleted before saving, so the new password replaces
        // it.
        val dao = UserLoginInfodao.getInstance(mActivity)
        if(dao.hasUser(mobile)){
            UserLoginInfodao.getInstance(mActivity).deleteUser(mobile)
        }
        UserLoginInfodao.getInstance(mActivity).saveUser(mobile, pwd)
    }

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, true)
    }


    /**
     * Returns true only for all-digit strings where each character code is one above the previous
     * one. "123456" gives true; "123457" stops at the last digit and gives false; "7890" gives
     * false because ':' follows '9'. Letters or descending runs also give false. An empty string
     * counts as digits-only and gives true, but register's length check never passes one.
     */
    fun isSimplePassword(password: String): Boolean{
        val isDigit = TextUtils.isDigitsOnly(password)
        if (isDigit){
            var tc = '0'
            for (i:Int in password.indices){
                if (i==0){
                    tc = password[i]
                }else{
                    // every digit must follow the previous one by exactly one
                    val ic = tc.toInt() + 1
                    if (ic != password[i].toInt()){
                        return false
                    }else{
                        tc = password[i]
                    }
                }
            }
            return true
        }
        return false
    }

}
