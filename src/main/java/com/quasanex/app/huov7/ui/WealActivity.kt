/*
 * Shows a welfare page with a looping intro video from the URL given to start, and a button to
 * claim a platform welfare reward. initView sizes the player box to 16:9 of the screen width minus
 * 30dp and sets up the player with an Exo factory and TxVideoPlayerController. It then loads a
 * cover frame with Glide and starts playback, asking for confirmation first when not on Wi‑Fi. The
 * claim button posts an empty base request and reacts to the returned status. onStop asks
 * VideoViewManager to release, and back presses go to it first.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.dueeeke.videoplayer.player.VideoViewManager
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.ShowFirstRechargeEvent
import com.quasanex.app.huov7.model.WealInfoBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.PlayVideoTipDialogUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.util.WealTipDialogUtil
import com.quasanex.app.huov7.video.view.TxVideoPlayerController
import com.game.sdk.SdkConstant
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.application.BaseApplication

import kotlinx.android.synthetic.main.activity_weal.*
import org.greenrobot.eventbus.EventBus

class WealActivity : ImmerseActivity() {

    /**
     * The same URL is used as the video source and as the source of the cover image.
     */
    private var url:String = ""
    companion object {
        @JvmStatic
        fun start(context: Context, url:String) {
            val intent = Intent(context, WealActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    private fun initView() {
        url = intent.getStringExtra("url")

        val layoutParams = rl_container.layoutParams as RelativeLayout.LayoutParams
        // For example, a 1080px-wide screen at 3x density loses 90px, giving a width of 990;
        // integer math then gives a height of 990*9/16 = 556.
        val screenWidth = (BaseAppUtil.getScreenWidth(mContext) - BaseAppUtil.dpToPx(mContext, 30f))
        layoutParams.width = screenWidth
        layoutParams.height = screenWidth * 9 / 16
        rl_container.layoutParams = layoutParams


        nvp_zyx_introduce.setPlayerFactory(ExoMediaPlayerFactory.create(mContext))
        val controller = TxVideoPlayerController(this@WealActivity)
        nvp_zyx_introduce.setVideoController(controller)
        nvp_zyx_introduce.setUrl(url)
        nvp_zyx_introduce.setLooping(true)
        // The looping player is rewound to the start before the first start call.
        nvp_zyx_introduce.seekTo(0)
        controller.setOnStartClickListener(object : TxVideoPlayerController.OnStartClickListener {
            override fun onStartClick() {
                startVideo()
            }

        })
        // Glide's frame option takes microseconds, so the cover is the frame at 10 seconds into
        // the video, center-cropped into the controller's cover view.
        Glide.with(this).applyDefaultRequestOptions(RequestOptions().frame(10000000).centerCrop()).load(url).into(controller.getCoverImage())

        // Playback is tried as soon as the page opens; the controller's start button goes through
        // the same Wi‑Fi check.
        startVideo()



        tv_get_weal.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Taps that CommonUtil.isFastClick reports as rapid repeats are dropped, so a
                // burst of clicks does not send several claim requests.
                if (CommonUtil.isFastClick()){
                    return
                }
                requestWelfare()
            }
        })

        iv_clost_weal.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun startVideo() {
        // Off Wi‑Fi, the video plays only if the user confirms the dialog; cancel leaves it
        // stopped.
        if (!BaseAppUtil.isWifiConnected(BaseApplication.getInstance())){
            PlayVideoTipDialogUtil().show(mContext, object : PlayVideoTipDialogUtil.ButtonClickListener{
                override fun onConfirm() {
                    nvp_zyx_introduce.start()
                }

                override fun cancel() {
                }
            })
        }else{
            nvp_zyx_introduce.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weal)
        initView()
    }

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
    }

    override fun onStop() {
        super.onStop()
        VideoViewManager.instance().release()
    }


    override fun onBackPressed() {
        // If VideoViewManager reports that it handled the back press, the activity stays open.
        if (VideoViewManager.instance().onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * 领取福利
     */
    private fun requestWelfare(){
        // The request carries only the base fields of BaseRequestBean.
        val bean = BaseRequestBean()
        val httpParamsBuild= HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val httpBack = object :HttpCallbackDecode<WealInfoBean>(mContext,httpParamsBuild.authkey){
            override fun onDataSuccess(data: WealInfoBean?) {
                if (data != null){
                    val status = data.getStatus()
                    // Status 1 means the claim succeeded: isShowWeal becomes 2, a
                    // ShowFirstRechargeEvent(false) is posted and the exchange code is shown.
                    // Status 2 shows an already-claimed message. Any other status does nothing.
                    if (status == 1){
                        SdkConstant.isShowWeal = 2
                        EventBus.getDefault().post(ShowFirstRechargeEvent(false))
                        WealTipDialogUtil().show(mContext,data.getVipExchangeCode())
                    }else if (status == 2){
                        T.show(mContext,"您已领取过福利哦")
                    }
                }else{
                    T.show(mContext,"领取失败")
                }
            }

            // Failures are logged with their code and the server message is shown to the user.
            override fun onFailure(code: String, msg: String) {
                L.log(this@WealActivity.TAG,"$code $msg")
                T.show(mContext,msg)
            }
        }
        httpBack.setShowTs(true)
        // The loading indicator cannot be cancelled while the claim request is pending.
        httpBack.setLoadingCancel(false)
        RxVolley.post(AppApi.buildUrl("system/welfare/getPlatformWelfare"), httpParamsBuild.httpParams, httpBack)
    }

}
