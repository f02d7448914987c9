/*
 * Shows a full-screen share popup for one video and sends the chosen share to ShareUtil.
 * showSharePopup must run first: it binds the click handlers and stores the video id, share data,
 * context and count view that the handlers read later. Choosing a platform notifies the server,
 * posts a HistoryVideoEvent, builds a ShareDataEvent and bumps the displayed share count six
 * seconds later; the copy option only puts the URL on the clipboard.
 */
package com.quasanex.app.huov7.util

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.ShareResultBean
import com.quasanex.app.huov7.sharesdk.ShareDataEvent
import com.quasanex.app.huov7.sharesdk.ShareUtil
import com.quasanex.app.huov7.video.model.HistoryVideoEvent
import com.quasanex.rxvolley.NetRequest
import com.welvivex.log.T

import org.greenrobot.eventbus.EventBus

/**
 * Holds state for a single popup at a time, so reusing one instance replaces the previous popup
 * and its stored values.
 */
class ShareVideoUtil {

    private var context: Context? = null
        private var popupWindow: PopupWindow? = null
    @BindView(R.id.view_out)
    lateinit var view_out: View

    private var videoId: String? = null
            private var shareResult: ShareResultBean.DateBean? = null
    private var tvCount: TextView? = null

    fun getTvCount():TextView?{
        return tvCount
    }

    fun showSharePopup(context: Context, parent: View, shareResult: ShareResultBean.DateBean, videoId: String, tvCount: TextView) {
        dismissPopup()
        var view = LayoutInflater.from(context).inflate(R.layout.layout_share_video, null)
        // Binds view_out and the onClick handler to the new layout; it must come before view_out
        // is used below, or that lateinit property is still unset.
        ButterKnife.bind(this, view)
        popupWindow = PopupWindow(context)
        popupWindow!!.contentView = view
        popupWindow!!.width = WindowManager.LayoutParams.MATCH_PARENT
        popupWindow!!.height = WindowManager.LayoutParams.MATCH_PARENT

        popupWindow!!.isTouchable = true
        popupWindow!!.isFocusable = true
        popupWindow!!.isOutsideTouchable = true
        // A background drawable is set on the window along with outside-touchable, so taps outside
        // the content can reach the popup.
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)

        // These fields are filled only after the popup is shown; the click handlers read them, so
        // they hold whatever the latest call passed.
        this.videoId=videoId
        this.shareResult=shareResult
        this.context=context
        this.tvCount=tvCount

        view_out!!.setOnClickListener { it-> dismissPopup()}
    }

    fun dismissPopup(){
        popupWindow?.dismiss()
        popupWindow = null
    }

    @OnClick(R.id.ll_qq_container, R.id.ll_kj_container,R.id.ll_pyq_container,R.id.ll_weixin_container,R.id.ll_fuzhi_container)
    fun onClick(view: View) {
        // Returns early when CommonUtil.isFastClick() reports true, so a quick double tap does not
        // share twice.
        if (CommonUtil.isFastClick()) {
            return
        }
        when (view.getId()) {
            R.id.ll_weixin_container -> showShare(Wechat.NAME)
            R.id.ll_fuzhi_container -> copyShareLink()
            R.id.ll_pyq_container -> showShare(WechatMoments.NAME)
            R.id.ll_kj_container -> showShare(QZone.NAME)
            R.id.ll_qq_container -> showShare(QQ.NAME)
            else -> {
            }
        }

    }

    private fun copyShareLink() {
        val share = shareResult
        if (share != null) {
            BaseAppUtil.copyToClipboard(this.context, share.url)
            T.show(this.context, "链接已复制到剪贴板")
        } else {
            T.show(this.context, "暂未获取到分享信息，请稍后再试")
        }
    }

    private fun showShare(platform: String) {
        // When no share data is stored, the user sees a message and nothing is sent or counted.
        if (shareResult == null) {
            T.show(context, "暂未获取到分享信息，请稍后再试")
            return
        }
        videoShareNotify()
        EventBus.getDefault().post(HistoryVideoEvent())
        // The count view must hold a plain integer; otherwise toInt throws NumberFormatException
        // before anything is shared.
        var count = tvCount?.text.toString().toInt()

        // show the incremented share count once the share has had time to go through
        tvCount?.postDelayed(object :Runnable{
            override fun run() {
                // Reads the view at run time instead of the captured one, so if a newer popup
                // replaced tvCount the value goes there. Example: text "5" becomes "6" after 6000
                // ms.
                val mTvCount = getTvCount()
                mTvCount?.text = "${count + 1}"
            }
        },6000)
        val shareDataEvent = ShareDataEvent()
        // An empty or null share text becomes an empty string, and an empty title falls back to a
        // fixed app name.
        val content = if (TextUtils.isEmpty(shareResult!!.sharetext)) "" else shareResult!!.sharetext!!
        shareDataEvent.text = content
        val title = if (TextUtils.isEmpty(shareResult!!.title)) "示例应用" else shareResult!!.title!!
        shareDataEvent.title = title
        shareDataEvent.titleUrl = shareResult!!.url
        shareDataEvent.url = shareResult!!.url
        shareDataEvent.platform=platform
        shareDataEvent.imageResId=R.mipmap.ic_launcher

        ShareUtil.setShareType("邀请好友")
        val shareUtil = ShareUtil()
        // Uses the application context for the share call; the stored context must be non-null,
        // which holds once showSharePopup has run.
        shareUtil.share(context!!.applicationContext, shareDataEvent,ShareCallback())

    }

    private fun videoShareNotify() {
        // Sends the stored videoId to the share/video/notify endpoint with the shared AppApi
        // parameters.
        val params = AppApi.createParams("share/video/notify")
        params.put("videoId", videoId)
        val netRequest = NetRequest.of(this)
        netRequest.setParams(params)
        netRequest.doRequest(AppApi.buildUrl("share/video/notify"), VideoShareNotifyCallback())
    }
}
