/*
 * Shows one feedback thread and lets the user post replies to it. The screen is opened through
 * start() with the thread id. loadDetail() fetches the thread and rebuilds the shared items list,
 * which the MultiTypeAdapter renders. It also sets replyCount and status, and the item decoration
 * reads both on each layout. A successful sendReply() clears the input and calls loadDetail()
 * again, and pull-to-refresh does the same, so the list always comes from a full reload. Touch
 * handling and the keyboard listener hide the soft input or scroll to the newest item.
 */
package com.quasanex.app.huov7.feedback.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.feedback.model.FeedbackDetailItemBean
import com.quasanex.app.huov7.feedback.model.FeedbackDetailRequestBean
import com.quasanex.app.huov7.feedback.model.FeedbackDetailResultBean
import com.quasanex.app.huov7.feedback.model.FeedbackReplyRequestBean
import com.quasanex.app.huov7.feedback.model.FeedbackUpdateEvent
import com.quasanex.app.huov7.feedback.provider.FeedbackDetailItemProvider
import com.quasanex.app.huov7.feedback.provider.FeedbackEndProvider
import com.quasanex.app.huov7.feedback.view.KeyboardUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.NoMoreDataBean
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.PhoneUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

import kotlinx.android.synthetic.main.activity_feedback_detail.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus

class FeedbackDetailActivity : ImmerseActivity(), SwipeRefreshLayout.OnRefreshListener {
     /**
      * Read from the intent in initView(), so it is set before any request is built.
      */
     lateinit var feedbackId: String
     /**
      * The same list backs the adapter. loadDetail() clears and refills it in place and then calls
      * notifyDataSetChanged().
      */
     val items = Items()
     lateinit var adapter: MultiTypeAdapter
     /**
      * Number of replies after the title row. With 3 replies the list is title at 0 and replies at
      * 1..3, so the decoration targets position 3.
      */
     var replyCount: Int = 0
     /**
      * Thread status from the last load. A value of 2 means the thread has ended: the reply row is
      * hidden and no extra bottom space is added.
      */
     var status: Int = 0

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            // initView() reads this extra with !!, so opening the activity without it throws when
            // the view is built.
            val intent = Intent(context, FeedbackDetailActivity::class.java)
            intent.putExtra("feedbackId", id)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_detail)
        initView()
    }

    private fun initView() {
        feedbackId = intent.getStringExtra("feedbackId")!!
        recyclerView.layoutManager = MyLinearLayoutManager(mContext)
        recyclerView.itemAnimator = RecyclerViewNoAnimator()
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                Log.e(TAG, "getItemOffsets个数01: ${parent.getChildLayoutPosition(view)}", )
                Log.e(TAG, "getItemOffsets个数02: $replyCount")
                // Only the last reply gets the offset, or the title when there are no replies. The
                // 80dp gap is added while the thread is open and the reply row is shown.
                if (parent.getChildLayoutPosition(view) == replyCount) {
                    if (status != 2) {
                        outRect.bottom = BaseAppUtil.dpToPx(this@FeedbackDetailActivity, 80f)
                    }
                }
            }
        })

        adapter = MultiTypeAdapter(items)
        val detailItemBinder = FeedbackDetailItemProvider()
        adapter.register(FeedbackDetailItemBean::class.java,detailItemBinder)
        val noMoreDataBinder = FeedbackEndProvider()
        // Height of the end-of-thread row that is appended when status is 2.
        noMoreDataBinder.setHeight(BaseAppUtil.dpToPx(mContext,120f))
        adapter.register(NoMoreDataBean::class.java,noMoreDataBinder)

        recyclerView.adapter = adapter

        swrefresh.setOnRefreshListener(this)

        iv_titleLeft.setOnClickListener {
            finish()
        }

        tv_send.setOnClickListener {
            // Repeated fast taps are dropped, so one tap sends at most one request.
            if (!CommonUtil.isFastClick()){
                sendReply()
            }
        }

        //键盘监听
        val keyboardUtil = KeyboardUtil(this@FeedbackDetailActivity)
        keyboardUtil.setOnKeyboardChangeListener(object : KeyboardUtil.KeyboardChangeListener{
            override fun onKeyboardShow(keyboardHeight: Int) {
                 // Keeps the newest item in view when the keyboard opens.
                 recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
            override fun onKeyboardHide() {
            }
        })
        loadDetail()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        // Only a press starts the check; moves and releases pass straight through.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (currentFocus is EditText) {
                val ed = currentFocus as EditText
                val outRect = IntArray(2)
                // The bounds test uses strict comparisons, so a touch exactly on the field's edge
                // counts as outside and closes the keyboard.
                ed.getLocationInWindow(outRect)
                // hide the keyboard when the touch lands outside the focused input
                hideKeyboardIfNeeded(ev.x > outRect[0] && ev.x < outRect[0] + ed.width
                        && ev.y>outRect[1] && ev.y < outRect[1]+ed.height)
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this,true)
    }


    /**
     * Pull-to-refresh does a full reload of the thread.
     */
    override fun onRefresh() {
        loadDetail()
    }

    private fun loadDetail() {
        val httpBean = FeedbackDetailRequestBean()
        httpBean.feedbackId = feedbackId
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(httpBean))
        val callback = object:HttpCallbackDecode<FeedbackDetailResultBean>(mContext,paramsBuild.authkey){
            // The four-argument overload does the rendering. The single-argument one below is left
            // empty for this request.
            override fun onDataSuccess(data: FeedbackDetailResultBean?, code: String, msg: String) {
                super.onDataSuccess(data, code, msg)
                Log.e(TAG,"反馈详情: $data")
                // The spinner is stopped on both success and failure.
                swrefresh.isRefreshing = false
                ll_reply_container.visibility = View.VISIBLE
                // replyCount is reset before the rebuild, so the decoration never uses the count
                // from the previous load.
                replyCount = 0
                items.clear()
                if (data?.feedbackTitle != null){
                    status = data.feedbackTitle.status

                    data.feedbackTitle.isTitle = true
                    items.add(data.feedbackTitle)
                    if (data.feedbackReplyList != null && !data.feedbackReplyList.isEmpty()){
                        // Replies are appended after the title, in the order the server returns
                        // them.
                        items.addAll(data.feedbackReplyList!!)
                        replyCount += data.feedbackReplyList.size
                    }
                    if (data.feedbackTitle.status == 2){
                        ll_reply_container.visibility = View.GONE
                        items.add(NoMoreDataBean("【本次反馈已结束】"))
                    }
                }

                // With no title in the response the list stays cleared; it is redrawn either way.
                adapter.notifyDataSetChanged()
                if (!items.isEmpty()){
                    // After each load the list jumps to its last item: the end marker, the newest
                    // reply or the title.
                    recyclerView.scrollToPosition(items.size - 1)
                }
            }


            override fun onFailure(code: String, msg: String) {
                L.error(TAG, "$code $msg")
                swrefresh.isRefreshing = false

            }

            override fun onDataSuccess(data: FeedbackDetailResultBean) {

            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("feedback/detail"), paramsBuild.httpParams, callback)
    }

    /**
     * Hides the soft input only when the flag is false. dispatchTouchEvent passes true when the
     * touch is inside the focused field.
     */
    private fun hideKeyboardIfNeeded(isFinishRefresh: Boolean) {
        if (!isFinishRefresh) {
            PhoneUtil.hideSoftInput(this)
        }
    }

    private fun sendReply() {
        // Trimmed text, so input with only spaces is rejected with a hint and no request is sent.
        val content = et_content.text.toString().trim()
        if(TextUtils.isEmpty(content)){
            T.show(mContext,"请您输入要发送的内容")
            return
        }
        val httpBean = FeedbackReplyRequestBean(feedbackId,content)
        val base64Request = GsonUtil.getGson().toJson(httpBean)
        val paramsBuild = HttpParamsBuild(base64Request)
        val callback = object : HttpCallbackDecode<OptStatusBean>(mContext, paramsBuild.authkey) {

            // In this callback the single-argument overload handles the result. Status 1 clears
            // the input and reloads the thread, 3 opens the tip dialog, and any other value shows
            // a failure toast.
            override fun onDataSuccess(data: OptStatusBean) {
                if (data.status == 1) {
                    T.show(mContext, "发送成功")
                    et_content.text.clear()
                    loadDetail()
                }else if(data.status == 3){
                    TipDialogUtil().show(mContext)
                }else{
                    T.show(mContext, "发送失败")
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.error(TAG, "$code $msg")
                // For code 400 the server's message is shown as is. All other failures show the
                // generic failure toast.
                if(code == "400"){
                    T.show(mContext, msg)
                }else{
                    T.show(mContext, "发送失败")
                }

            }

            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {

            }
        }
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("feedback/reply"), paramsBuild.httpParams, callback)
    }

    /**
     * Inner class so the button handler can call the activity's finish().
     */
    inner class TipDialogUtil {
        private var dialog: Dialog? = null

        fun show(context: Context) {
            // sendReply() creates a new instance for each status-3 result, so this only dismisses
            // a dialog from an earlier show() on the same instance.
            dismissDialog()
            val layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_feedback_tip_layout, null)
            layoutView.findViewById<TextView>(R.id.tv_i_know).setOnClickListener {
                // Posts an update event, then closes the dialog and leaves the screen.
                EventBus.getDefault().post(FeedbackUpdateEvent())
                dismissDialog()
                finish()
            }
            dialog = Dialog(context, R.style.dialog_bg_style)
            dialog?.setContentView(layoutView)
            val window = dialog?.window
            val lp = window?.attributes
            // Width is the screen width less 30dp and height wraps the content. Example: a 1080px
            // screen at 3x density gives 1080 - 90 = 990px.
            lp?.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 30f)
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = lp as WindowManager.LayoutParams
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.show()
        }

        private fun dismissDialog() {
            dialog?.dismiss()
        }
    }

}
