/*
 * Binds one full-screen recommended game video per RecyclerView row and wires up the interactions
 * on it: like toggling, comments, sharing, opening game details and downloading the game package.
 * onBindViewHolder fills the ViewHolder's cached views from a GameVideoBean, stores the bean as
 * the item view's tag, and attaches listeners that capture that bean. Like actions first go
 * through checkLogin, which asks the server whether the user is logged in and then calls likeVideo
 * or dislikeVideo; their callbacks update the icon, the displayed count and bean.isLike. Downloads
 * run from the download button through a storage-permission check into download,
 * DownloadHelper.prepareDownload and updateDownloadState. A TasksManager listener registered on
 * each bind, plus the status code read at bind time, keep the progress ring, percentage text and
 * pause icon in step with the task, and the item-view tag lets several callbacks skip rows that
 * have been rebound to another video.
 */
package com.quasanex.app.huov7.video.provider

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.down.ApklDownloadListener
import com.quasanex.app.huov7.down.DownloadHelper
import com.quasanex.app.huov7.down.TasksManager
import com.quasanex.app.huov7.down.TasksManagerModel
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.model.ShareResultBean
import com.quasanex.app.huov7.rebate.view.RebateGameTagView
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.DownloadTipDialogUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.PermissionApplyDialogUtil
import com.quasanex.app.huov7.util.PhoneUtil
import com.quasanex.app.huov7.util.ShareVideoUtil
import com.quasanex.app.huov7.video.model.GameVideoBean
import com.quasanex.app.huov7.video.model.HistoryVideoEvent
import com.quasanex.app.huov7.video.model.SimpleClickEvent
import com.quasanex.app.huov7.video.model.VideoCommentShowEvent
import com.quasanex.app.huov7.video.model.VideoLikeRequestBean
import com.quasanex.app.huov7.view.RoundProgressBar
import com.quasanex.app.huov7.view.douyinlove.Love
import com.quasanex.app.huov7.view.douyinlove.MyClickListener
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.SdkConstant
import com.game.sdk.db.impl.AgentDbDao
import com.game.sdk.db.impl.MediaDataDao
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.application.BaseApplication
import com.welvivex.control.LoginControl
import com.liulishuo.filedownloader.BaseDownloadTask
import com.umeng.analytics.MobclickAgent

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

import java.util.HashMap

import master.flame.danmaku.ui.widget.DanmakuView

import me.drakeet.multitype.ItemViewProvider

import org.greenrobot.eventbus.EventBus

/**
 * Item provider for the multitype adapter that renders GameVideoBean rows; tag is used only as the
 * third argument of VideoCommentShowEvent when the comment area is tapped.
 */
class RecommendVideoProviderDK(private val context: Context, position: Int, private val tag: String) :
    ItemViewProvider<GameVideoBean, RecommendVideoProviderDK.ViewHolder>() {


    /**
     * Reassigned on every onBindViewHolder call, so it holds whichever holder was bound last in
     * bind order, which need not be the row currently on screen; it stays null until the first
     * bind.
     */
    private var currentHolder: RecommendVideoProviderDK.ViewHolder? = null

    /**
     * Returns the live holder reference, so a caller that changes its views changes that row
     * directly.
     */
    fun getCurrentHolder(): RecommendVideoProviderDK.ViewHolder? {
        return currentHolder
    }

    /**
     * Fully qualified class name, used as the log tag for the L.log and Log.e calls in this
     * provider.
     */
    private val className = RecommendVideoProviderDK::class.java.name

    /**
     * Resolves the row's child views once when the holder is created, so binds and download
     * callbacks reuse these references instead of searching the layout again; Kotlin runs these
     * property initializers and init blocks in declaration order.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val danmakuView = itemView.findViewById<DanmakuView>(R.id.mDanmakuView)

        /**
         * Gets its touch handling from MyClickListener in onBindViewHolder: a double tap leads to
         * a like, a single tap posts SimpleClickEvent, and a long press is only logged.
         */
        val heartView = itemView.findViewById<Love>(R.id.heart)

        val videoProgress = itemView.findViewById<ProgressBar>(R.id.pb_video_progress)

        // 倒计时控件
        val countdownContainer = itemView.findViewById<View>(R.id.ll_play_countdown_container)
        val countdownText = itemView.findViewById<TextView>(R.id.tv_countdown)
        /**
         * Loading bar inside the countdown area; nothing in this provider changes its visibility.
         */
        val loadingBar = itemView.findViewById<SmoothProgressBar>(R.id.video_loading)

        // 游戏信息
        val gameInfoContainer = itemView.findViewById<LinearLayout>(R.id.ll_game_info_container)
        val gameIcon = itemView.findViewById<ImageView>(R.id.iv_game_icon)
        val tv_game_name = itemView.findViewById<TextView>(R.id.tv_game_name)
        val tv_vip_level = itemView.findViewById<TextView>(R.id.tv_vip_level)
        val tv_game_des = itemView.findViewById<TextView>(R.id.tv_game_des)
        val tv_game_type = itemView.findViewById<TextView>(R.id.tv_game_type)
        val tv_played_count = itemView.findViewById<TextView>(R.id.tv_played_count)

        /**
         * Cleared and refilled on every bind, because a recycled holder still carries the previous
         * video's tags.
         */
        val gameTagView = itemView.findViewById<RebateGameTagView>(R.id.gameTagView)

        //下载状态容器
        val rlDownloadStatusContainer = itemView.findViewById<RelativeLayout>(R.id.rl_download_status_container)
        /**
         * Wraps the ring, the percentage text and the pause icon. It is shown once a download
         * state exists and is hidden, with iv_download shown in its place, on reset or when the
         * bind-time status is 100.
         */
        val download_status_container = itemView.findViewById<RelativeLayout>(R.id.download_status_container)
        val iv_download = itemView.findViewById<ImageView>(R.id.iv_download)
        /**
         * Fed the value of getProgressPercent during a download and forced to 100 once the task
         * completes or finishes.
         */
        val rpb_game_download = itemView.findViewById<RoundProgressBar>(R.id.rpb_game_download)
        val tv_download_progress = itemView.findViewById<TextView>(R.id.tv_download_progress)
        /**
         * Shown only in the paused layout, which is drawn by onPaused and by bind-time status 103,
         * and in that layout the percentage text is hidden.
         */
        val iv_pause = itemView.findViewById<ImageView>(R.id.iv_pause)

        // 游戏包大小
        val tv_game_size = itemView.findViewById<TextView>(R.id.tv_game_size)


        // 点赞
        val thumbsUpContainer = itemView.findViewById<LinearLayout>(R.id.ll_thumbs_up_container)
        val iv_thumbs_up = itemView.findViewById<ImageView>(R.id.iv_thumbs_up)
        /**
         * Holds the displayed like count, which likeVideo and dislikeVideo parse back into an
         * integer to add or subtract one.
         */
        val tv_video_thumbs_up_count = itemView.findViewById<TextView>(R.id.tv_video_thumbs_up_count)

        // 评论
        val ll_comment_container = itemView.findViewById<LinearLayout>(R.id.ll_comment_container)

        // 查找结果不保存
        init {
            itemView.findViewById<ImageView>(R.id.iv_video_comment)
        }

        val tv_video_comment_count = itemView.findViewById<TextView>(R.id.tv_video_comment_count)

        // 分享
        val ll_share_container = itemView.findViewById<LinearLayout>(R.id.ll_share_container)

        init {
            itemView.findViewById<ImageView>(R.id.iv_video_share)
        }

        val tv_video_share_count = itemView.findViewById<TextView>(R.id.tv_video_share_count)

        // 下载
        init {
            itemView.findViewById<LinearLayout>(R.id.ll_bottom_container)
        }

        val ll_download_container = itemView.findViewById<LinearLayout>(R.id.ll_download_container)

        val centerStartIcon = itemView.findViewById<ImageView>(R.id.center_start)

        /**
         * Receives bean.videoCoverImage through Glide on every bind.
         */
        val coverImage = itemView.findViewById<ImageView>(R.id.iv_cover)
    }

    //视频点赞
    private fun likeVideo(bean: GameVideoBean, thumbsUp: ImageView, thumbsUpCountText: TextView) {
        // Sends the video id as JSON; HttpParamsBuild supplies both the form parameters and the
        // authkey the decoding callback needs, so the same params object must feed both.
        val id = bean.id
        val requestBean = VideoLikeRequestBean(id)
        val json = GsonUtil.getGson().toJson(requestBean)
        val params = HttpParamsBuild(json)
        val request = object : HttpCallbackDecode<OptStatusBean>(context, params.authkey) {
            @SuppressLint("SetTextI18n")
            override fun onDataSuccess(data: OptStatusBean) {
                // Only a status of 1 changes anything; any other status leaves the icon, the count
                // and bean.isLike unchanged.
                if (data.status == 1) {
                    thumbsUp.setBackgroundResource(R.mipmap.video_thumbs_up)
                    // The new count is taken from the text on screen rather than bean.likeNum, so
                    // "12" becomes "13"; bean.likeNum itself is not changed, and a later rebind
                    // shows the bean's stored number again.
                    val likeCount = Integer.parseInt(thumbsUpCountText.text.toString())
                    thumbsUpCountText.text = (likeCount + 1).toString()
                    // Flipping isLike to 2 means the next tap on the like area goes to
                    // dislikeVideo through checkLogin.
                    bean.isLike = 2
                    // Tells EventBus subscribers that the like state of a video changed.
                    EventBus.getDefault().post(HistoryVideoEvent())
                }
            }

            // A failed request is only logged, so the icon and the count stay as they were.
            override fun onFailure(code: String, msg: String) {
                L.log("RecommendVideoProvider", "$code $msg")
            }

            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
            }
        }
        // All three request flags are turned off here, whereas checkLogin turns setShowTs on.
        request.setShowTs(false)
        request.setLoadingCancel(false)
        request.setShowLoading(false)
        val url = AppApi.buildUrl("video/like")
        // The request is posted asynchronously, so the UI changes happen later in the callback,
        // not when this method returns.
        RxVolley.post(url, params.httpParams, request)
    }

    //视频取消点赞
    private fun dislikeVideo(bean: GameVideoBean, thumbsUp: ImageView, thumbsUpCountText: TextView) {
        // Mirror of likeVideo that sends the same request body to video/dislike.
        val id = bean.id
        val requestBean = VideoLikeRequestBean(id)
        val json = GsonUtil.getGson().toJson(requestBean)
        val params = HttpParamsBuild(json)

        val request = object : HttpCallbackDecode<OptStatusBean>(context, params.authkey) {
            @SuppressLint("SetTextI18n")
            override fun onDataSuccess(data: OptStatusBean) {
                // On status 1 the default icon comes back, "13" drops to "12", and isLike returns
                // to 1, so the next tap likes the video again.
                if (data.status == 1) {
                    thumbsUp.setBackgroundResource(R.mipmap.video_thumbs_up_default)
                    val likeCount = Integer.parseInt(thumbsUpCountText.text.toString())
                    thumbsUpCountText.text = (likeCount - 1).toString()
                    bean.isLike = 1
                    EventBus.getDefault().post(HistoryVideoEvent())
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.log("RecommendVideoProvider", "$code $msg")
            }

            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
            }

        }
        request.setShowTs(false)
        request.setLoadingCancel(false)
        request.setShowLoading(false)
        val url = AppApi.buildUrl("video/dislike")
        RxVolley.post(url, params.httpParams, request)
    }

    //视频分享
    private fun shareVideo(bean: GameVideoBean, shareCountText: TextView, itemView: View) {
        // The video id travels as the videoId parameter on params made for the share/video
        // endpoint, and NetRequest sends it instead of the RxVolley path used for likes.
        val params = AppApi.createParams("share/video")
        params.put("videoId", bean.id.toString())

        val request = NetRequest.of(this)
        request.setParams(params)
        request.request(AppApi.buildUrl("share/video"), object : HttpJsonCallBackDialog<ShareResultBean>() {
            override fun onDataSuccess(data: ShareResultBean?) {
                data?.let {
                    // The popup opens only when the response carries a nested data object; a null
                    // response or null inner data ends the callback with nothing shown.
                    if (it.data != null) {
                        // The popup is anchored on the row's view and receives the share-count
                        // text view along with the video id.
                        ShareVideoUtil().showSharePopup(context, itemView, it.data, bean.id, shareCountText)
                    }
                    return
                }
            }
        })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecommendVideoProviderDK.ViewHolder {
        // Inflated against the parent without attaching it, so the RecyclerView attaches the row
        // itself and the view gets layout params of the parent's type.
        val view = inflater.inflate(R.layout.item_recommend_video_dk_layout, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecommendVideoProviderDK.ViewHolder, bean: GameVideoBean) {
        // Updated before anything else is bound, so currentHolder already points at this holder
        // while its views are being filled.
        currentHolder = holder

        // The bean becomes the row's identity: the onProgress, onPaused and onComplete download
        // callbacks compare it by equality and draw nothing when the holder now shows a different
        // video.
        holder.itemView.tag = bean


        // Forces each row to fill the RecyclerView in both directions, so the list shows one video
        // per screen; the params exist because the view was inflated against the parent.
        val layoutParams = holder.itemView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        holder.itemView.layoutParams = layoutParams

        Glide.with(context).load(bean.videoCoverImage).into(holder.coverImage)

        GlideUtils.loadImage(holder.gameIcon, bean.icon, R.mipmap.default_icon_2)
        // In video-only mode the tag, comment and share areas are removed from layout, but the
        // download area is only made INVISIBLE so it keeps its space.
        if (SdkConstant.isOnlyShowVideo) {
            holder.gameTagView.visibility = View.GONE
            holder.ll_comment_container.visibility = View.GONE
            holder.ll_share_container.visibility = View.GONE
            holder.ll_download_container.visibility = View.INVISIBLE
        } else {
            holder.gameTagView.visibility = View.VISIBLE
            holder.ll_comment_container.visibility = View.VISIBLE
            holder.ll_share_container.visibility = View.VISIBLE
            holder.ll_download_container.visibility = View.VISIBLE
        }
        // 游戏名
        holder.tv_game_name.text = bean.gameName.toString()

        // vip等级
        if (bean.onlineDesc.isNullOrEmpty()) {
            holder.tv_vip_level.visibility = View.GONE
        } else {
            holder.tv_vip_level.visibility = View.VISIBLE
            holder.tv_vip_level.text = bean.onlineDesc.toString()
        }
        // A null or empty class list hides the type text with INVISIBLE, keeping its space.
        val gameTypeList = bean.gameClassifyList
        if (gameTypeList == null || gameTypeList.size == 0) {
            holder.tv_game_type.visibility = View.INVISIBLE
        } else {
            holder.tv_game_type.visibility = View.VISIBLE
            if (gameTypeList.size == 1) {
                holder.tv_game_type.text = gameTypeList[0]
            } else {
                // Only the first two classes are shown, joined with a middle dot; a list of "RPG",
                // "Strategy", "Card" is shown as "RPG·Strategy".
                holder.tv_game_type.text = gameTypeList[0] + "·" + gameTypeList[1]
            }
        }

        holder.tv_game_des.text = bean.desc // 简介
        // The player count is shown as the number followed by a fixed suffix; a playerNum of 500
        // is shown as 500 followed by that suffix.
        holder.tv_played_count.text = bean.playerNum.toString() + "人玩过" // 玩过
        // 交互点赞数
        holder.tv_video_thumbs_up_count.text = CommonUtil.formatCount(bean.likeNum)

        // 交互评论论数
        holder.tv_video_comment_count.text = CommonUtil.formatCount(bean.commentNum)
        // 交互分享数
        holder.tv_video_share_count.text = CommonUtil.formatCount(bean.shareNum)
        // 游戏包大小
        holder.tv_game_size.text = bean.gameSize

        Log.e("666666", bean.videoUrl)
        // An isLike of 1 gives the default icon and 2 gives the liked icon; any other value leaves
        // whatever background the recycled view already had.
        if (bean.isLike == 1) {
            holder.iv_thumbs_up.setBackgroundResource(R.mipmap.video_thumbs_up_default)
        } else if (bean.isLike == 2) {
            holder.iv_thumbs_up.setBackgroundResource(R.mipmap.video_thumbs_up)
        }

        // 点赞
        holder.thumbsUpContainer.setOnClickListener(object : View.OnClickListener {
            // Listeners are set again on every bind so they capture the bean and holder bound this
            // time, replacing those of the row's previous video.
            override fun onClick(v: View) {
                // CommonUtil.isFastClick drops taps that come too close together, so one burst of
                // taps sends at most one like request.
                if (CommonUtil.isFastClick()) {
                    return
                }
                // Type 1 makes checkLogin toggle the like and open the login flow when the login
                // check fails.
                checkLogin(1, bean, holder)
            }
        })


        // 评论
        holder.ll_comment_container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (CommonUtil.isFastClick()) {
                    return
                }
                // The game id, the current comment count and this provider's tag go to whichever
                // component shows the comment panel.
                EventBus.getDefault().post(VideoCommentShowEvent(bean.gameId, bean.commentNum, tag))
            }
        })

        // 分享
        holder.ll_share_container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (CommonUtil.isFastClick()) {
                    return
                }
                // Opening the share popup needs a server round trip first, so nothing appears
                // until shareVideo's callback runs.
                shareVideo(bean, holder.tv_video_share_count, holder.itemView)
            }
        })

        // MyClickListener tells single, double and long presses apart on the heart overlay.
        holder.heartView.setOnTouchListener(MyClickListener(object : MyClickListener.MyClickCallBack {
            // Type 2 only ever likes: a double tap on a video that is already liked does nothing,
            // and a failed login check is just logged, with no login prompt.
            override fun onDoubleClick() {
                checkLogin(2, bean, holder)
            }

            override fun onSingleClick() {
                EventBus.getDefault().post(SimpleClickEvent())
            }

            override fun onLongClick() {
                L.log(className, "执行了长按操作")
            }

        }))


        //游戏标签
        holder.gameTagView.clearTags()
        // Only labels whose gtype is 1 become tags; their colours gain a leading '#', so a
        // font_color of FF0000 is passed as "#FF0000".
        val list = bean.gameLabel
        if (list != null) {
            for (type in list) {
                if (type.gtype == 1) {
                    holder.gameTagView.addTag(type.name, "#${type.font_color}", "#${type.bg_color}")
                }
            }
        }
        // Called after the tag list is rebuilt so the view shows exactly the tags added on this
        // bind.
        holder.gameTagView.showTags()


        // 进入游戏详情
        holder.gameInfoContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (CommonUtil.isFastClick()) {
                    return
                }
                // Opens the detail screen by the game's id.
                GameDetailActivity.start(context, bean.gameId)
            }
        })

        // 下载
        holder.rlDownloadStatusContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // When storage permission is already granted the download starts at once;
                // otherwise the download runs only after the permission dialog's confirm button,
                // and cancel does nothing.
                if (BaseAppUtil.hasStoragePermission(view.context)) {
                    Log.e(className, "不需要申请权限")
                    download(bean, holder)
                } else {
                    PermissionApplyDialogUtil().show(view.context, 1, object : PermissionApplyDialogUtil.OnButtonListener {
                        override fun confirm() {
                            download(bean, holder)
                        }

                        override fun cancel() {

                        }
                    })
                }

            }
        })

        // Registers a listener built for this holder and bean under the game id, so TasksManager
        // can redraw the row while a download runs.
        TasksManager.getImpl().addTaskListener(bean.gameId, tasksListener(holder, bean))

        // Reads the task's current status code once, so a row rebound mid-download shows the right
        // controls before the next callback arrives.
        val state = TasksManager.getImpl().getStatus(bean.gameId)
        L.log(className, "下载游戏状态是 --> " + state + "  " + TasksManager.statusNames[state])
        L.log(className, "下载游戏id是 --> " + bean.gameId)
        L.log(className, "下载游戏名称是 --> " + bean.gameName)
        // 按下载状态码刷新下载按钮
        when (state) {
            // Status 100 shows only the plain download icon.
            100 -> {
                holder.download_status_container.visibility = View.GONE
                holder.iv_download.visibility = View.VISIBLE
            }
            // Status 102 shows the ring and the percentage text but sets no new value on either,
            // so they keep whatever the last callback or the previous bind left.
            102 -> {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
            }
            // Status 103 gives the same layout that onPaused draws: ring and pause icon visible,
            // percentage text hidden.
            103 -> {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.VISIBLE
                holder.tv_download_progress.visibility = View.GONE
                holder.rpb_game_download.visibility = View.VISIBLE
            }
            // Statuses 104 and 105 fill the ring and show the manager's status text in place of a
            // percentage; any status code not listed here leaves the views untouched.
            104, 105 -> {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
                holder.tv_download_progress.text = TasksManager.getImpl().getStatusText(bean.gameId)
                holder.rpb_game_download.setValue(100)
            }
        }
    }

    // 列表项的下载状态回调
    private fun tasksListener(holder: ViewHolder, bean: GameVideoBean): ApklDownloadListener<BaseDownloadTask> {
        // Each callback sets every download widget's visibility, so the row's appearance depends
        // only on the latest event and not on the one before it.
        return object : ApklDownloadListener<BaseDownloadTask> {
            override fun onPrepare(model: TasksManagerModel?, isKyCache: Boolean) {
            }

            /**
             * A reset puts the row back to showing only the download icon.
             */
            override fun onReset() {
                holder.download_status_container.visibility = View.GONE
                holder.iv_download.visibility = View.VISIBLE
            }

            /**
             * Pending shows the same percentage as progress, and the text and the ring read it
             * from the same call; a percent of 37 gives "37%" and a ring value of 37.
             */
            override fun onPending(tasksManagerModel: TasksManagerModel, soFarBytes: Int, totalBytes: Int) {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
                holder.tv_download_progress.text = TasksManager.getImpl().getProgressPercent(tasksManagerModel.getId()).toString() + "%"
                holder.rpb_game_download.setValue(TasksManager.getImpl().getProgressPercent(tasksManagerModel.getId()))
            }

            override fun onProgress(tasksManagerModel: TasksManagerModel, soFarBytes: Int, totalBytes: Int) {
                // This tag check stops a callback for this game from drawing on a holder that has
                // been rebound to a different video.
                if (holder.itemView.tag == bean) {
                    holder.download_status_container.visibility = View.VISIBLE
                    holder.iv_download.visibility = View.GONE
                    holder.iv_pause.visibility = View.GONE
                    holder.tv_download_progress.visibility = View.VISIBLE
                    holder.rpb_game_download.visibility = View.VISIBLE
                    holder.tv_download_progress.text = TasksManager.getImpl().getProgressPercent(tasksManagerModel.getId()).toString() + "%"
                    holder.rpb_game_download.setValue(TasksManager.getImpl().getProgressPercent(tasksManagerModel.getId()))
                }
            }

            /**
             * Paused keeps the ring at the current percent but hides the percentage text and shows
             * the pause icon.
             */
            override fun onPaused(tasksManagerModel: TasksManagerModel, soFarBytes: Int, totalBytes: Int) {
                if (holder.itemView.tag == bean) {
                    holder.download_status_container.visibility = View.VISIBLE
                    holder.iv_download.visibility = View.GONE
                    holder.iv_pause.visibility = View.VISIBLE
                    holder.tv_download_progress.visibility = View.GONE
                    holder.rpb_game_download.visibility = View.VISIBLE
                    holder.rpb_game_download.setValue(TasksManager.getImpl().getProgressPercent(tasksManagerModel.getId()))
                }
            }

            /**
             * Completion fills the ring to 100 and swaps the percentage for the manager's status
             * text for this game.
             */
            override fun onComplete(tasksManagerModel: TasksManagerModel) {
                if (holder.itemView.tag == bean) {
                    holder.download_status_container.visibility = View.VISIBLE
                    holder.iv_download.visibility = View.GONE
                    holder.iv_pause.visibility = View.GONE
                    holder.tv_download_progress.visibility = View.VISIBLE
                    holder.rpb_game_download.visibility = View.VISIBLE
                    holder.tv_download_progress.text = TasksManager.getImpl().getStatusText(tasksManagerModel.getGameId())
                    holder.rpb_game_download.setValue(100)
                }
            }

            /**
             * An error shows the status text next to the ring, which keeps the percent reached so
             * far.
             */
            override fun onError(tasksManagerModel: TasksManagerModel, e: Throwable) {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
                holder.tv_download_progress.text = TasksManager.getImpl().getStatusText(tasksManagerModel.getGameId())
                holder.rpb_game_download.setValue(TasksManager.getImpl().getProgressPercent(tasksManagerModel.getId()))
            }

            /**
             * Draws the same finished layout as onComplete but reads the status text by the bound
             * bean's game id and performs no tag check.
             */
            override fun onFinish() {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
                holder.tv_download_progress.text = TasksManager.getImpl().getStatusText(bean.gameId)
                holder.rpb_game_download.setValue(100)
            }
        }
    }

    /**
     * Loads the agent data and makes sure the media DAO and the task list are initialised before
     * DownloadHelper.prepareDownload runs, then hands the actual start to onPrepare.
     */
    private fun download(videoBean: GameVideoBean, holder: ViewHolder) {
        val dao1 = AgentDbDao.getInstance(context)
        dao1.loadAgent(context)

        MediaDataDao.getInstance(context)

        TasksManager.getImpl().initTasks()
        DownloadHelper.prepareDownload(videoBean.gameId, object : ApklDownloadListener<BaseDownloadTask> {
            // When the device is on Wi-Fi, or isKyCache is false, the download starts at once;
            // only the case of no Wi-Fi with isKyCache true asks for confirmation first.
            override fun onPrepare(model: TasksManagerModel?, isKyCache: Boolean) {
                if (!BaseAppUtil.isWifiConnected(BaseApplication.getInstance())) {
                    if (isKyCache) {
                        L.log(className, "现在是4G网络,不允许下载")
                        // The dialog's confirm starts the download and its cancel leaves
                        // everything unchanged, so the row keeps its previous state.
                        DownloadTipDialogUtil().show(context, object : DownloadTipDialogUtil.ButtonClickListener {
                            override fun cancel() {

                            }

                            override fun onConfirm() {
                                updateDownloadState(videoBean, model, isKyCache, holder)
                            }
                        })
                    } else {
                        L.log(className, "现在是4G网络,允许下载")
                        updateDownloadState(videoBean, model, isKyCache, holder)
                    }
                } else {
                    L.log(className, "现在是wifi网络,允许下载")
                    updateDownloadState(videoBean, model, isKyCache, holder)
                }
            }

            // The callbacks from here on draw the same layouts as the ones in tasksListener, but
            // for the listener passed to prepareDownload.
            override fun onReset() {
                holder.download_status_container.visibility = View.GONE
                holder.iv_download.visibility = View.VISIBLE
            }

            // The text and the ring take the same percent from TasksManager, so they always agree.
            override fun onPending(tasksManagerModel: TasksManagerModel, soFarBytes: Int, totalBytes: Int) {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
                holder.tv_download_progress.text = TasksManager.getImpl().getProgressPercent(tasksManagerModel.getId()).toString() + "%"
                holder.rpb_game_download.setValue(TasksManager.getImpl().getProgressPercent(tasksManagerModel.getId()))
            }

            override fun onProgress(tasksManagerModel: TasksManagerModel, soFarBytes: Int, totalBytes: Int) {
                // The same tag check as in tasksListener: a holder that now shows another video is
                // left alone.
                if (holder.itemView.tag == videoBean) {
                    holder.download_status_container.visibility = View.VISIBLE
                    holder.iv_download.visibility = View.GONE
                    holder.iv_pause.visibility = View.GONE
                    holder.tv_download_progress.visibility = View.VISIBLE
                    holder.rpb_game_download.visibility = View.VISIBLE
                    holder.tv_download_progress.text = TasksManager.getImpl().getProgressPercent(tasksManagerModel.getId()).toString() + "%"
                    holder.rpb_game_download.setValue(TasksManager.getImpl().getProgressPercent(tasksManagerModel.getId()))
                }
            }

            // Paused shows the pause icon and the ring at the current percent, with no percentage
            // text.
            override fun onPaused(tasksManagerModel: TasksManagerModel, soFarBytes: Int, totalBytes: Int) {
                if (holder.itemView.tag == videoBean) {
                    holder.download_status_container.visibility = View.VISIBLE
                    holder.iv_download.visibility = View.GONE
                    holder.iv_pause.visibility = View.VISIBLE
                    holder.tv_download_progress.visibility = View.GONE
                    holder.rpb_game_download.visibility = View.VISIBLE
                    holder.rpb_game_download.setValue(TasksManager.getImpl().getProgressPercent(tasksManagerModel.getId()))
                }
            }

            // Completion fills the ring and shows the status text, then assembles user or device
            // and game fields.
            override fun onComplete(tasksManagerModel: TasksManagerModel) {
                if (holder.itemView.tag == videoBean) {
                    holder.download_status_container.visibility = View.VISIBLE
                    holder.iv_download.visibility = View.GONE
                    holder.iv_pause.visibility = View.GONE
                    holder.tv_download_progress.visibility = View.VISIBLE
                    holder.rpb_game_download.visibility = View.VISIBLE
                    holder.tv_download_progress.text = TasksManager.getImpl().getStatusText(tasksManagerModel.getGameId())
                    holder.rpb_game_download.setValue(100)

                    val map = HashMap<String, String>()
                    if (LoginControl.getUserId() != 0) {
                        map["userid"] = LoginControl.getUserId().toString()
                    } else {
                        try {
                            val imei = PhoneUtil.getDeviceId(BaseApplication.getInstance())
                            map["deviceId"] = imei
                        } catch (e: Exception) {
                            map["deviceId"] = "02:00:00:00:00:00"
                        }
                    }
                    map["gameId"] = videoBean.gameId.toString()
                    map["gameName"] = videoBean.gameName.toString()
                }
            }

            // An error keeps the ring at the percent reached and shows the status text, with no
            // tag check.
            override fun onError(tasksManagerModel: TasksManagerModel, e: Throwable) {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
                holder.tv_download_progress.text = TasksManager.getImpl().getStatusText(tasksManagerModel.getGameId())
                holder.rpb_game_download.setValue(TasksManager.getImpl().getProgressPercent(tasksManagerModel.getId()))
            }

            // Finish draws the full ring with the status text looked up by the bean's game id.
            override fun onFinish() {
                holder.download_status_container.visibility = View.VISIBLE
                holder.iv_download.visibility = View.GONE
                holder.iv_pause.visibility = View.GONE
                holder.tv_download_progress.visibility = View.VISIBLE
                holder.rpb_game_download.visibility = View.VISIBLE
                holder.tv_download_progress.text = TasksManager.getImpl().getStatusText(videoBean.gameId)
                holder.rpb_game_download.setValue(100)
            }
        })
    }

    /**
     * Starts the download for this video and records the analytics event. A null model means
     * TasksManager had no task, so a new one is built from the bean.
     */
    private fun updateDownloadState(videoBean: GameVideoBean, model: TasksManagerModel?, isKyCache: Boolean, holder: ViewHolder) {
        var model = model
        if (model == null) {
            model = TasksManagerModel()
            model.setGameId(videoBean.gameId)
            model.setGameIcon(videoBean.icon)
            model.setGameName(videoBean.gameName)
            // The download type is 0 when isKyCache is true and 1 otherwise, the same flag that
            // decided whether the no-Wi-Fi confirmation appeared.
            model.setDownloadType(if (isKyCache) 0 else 1)
            model.setGameDesc(videoBean.desc)
            model.setUrl(videoBean.downUrl)
        }

        // The ring appears at once with the current percent while the percentage text and both
        // icons stay hidden, until the listener callbacks take over.
        holder.download_status_container.visibility = View.VISIBLE
        holder.rpb_game_download.visibility = View.VISIBLE
        holder.tv_download_progress.visibility = View.GONE
        holder.iv_pause.visibility = View.GONE
        holder.iv_download.visibility = View.GONE
        holder.tv_download_progress.text = TasksManager.getImpl().getStatusText(model.getGameId())
        holder.rpb_game_download.setValue(TasksManager.getImpl().getProgressPercent(model.getId()))

        // The download is started only after the row is redrawn, so the first progress callback
        // finds the ring already visible.
        DownloadHelper.startDownload(model)

        val map = HashMap<String, String>()
        // A non-zero user id is reported as userid; otherwise the device id is sent, and a fixed
        // string is used if reading the device id throws. A user id of 42 gives userid = "42"
        // along with gameId and gameName.
        if (LoginControl.getUserId() != 0) {
            map["userid"] = LoginControl.getUserId().toString()
        } else {
            try {
                val imei = PhoneUtil.getDeviceId(BaseApplication.getInstance())
                map["deviceId"] = imei
            } catch (e: Exception) {
                map["deviceId"] = "02:00:00:00:00:00"
            }

        }
        map["gameId"] = videoBean.gameId.toString()
        map["gameName"] = videoBean.gameName.toString()
        // The analytics event is sent after startDownload has been called, whatever the download's
        // later outcome.
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_download_in_video", map)
    }

    /**
     * Checks login on the server before any like action. Type 1 comes from the like button and
     * type 2 from a double tap on the heart.
     */
    private fun checkLogin(type: Int, videoBean: GameVideoBean, holder: ViewHolder) {
        var bean = CommPageRequstBean()
        // The request body is an empty page bean; HttpParamsBuild supplies the authkey the
        // callback needs to decode the reply.
        val params = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val request = object : HttpCallbackDecode<Any>(context, params.authkey, true) {
            override fun onDataSuccess(data: Any) {
                // A successful reply counts as logged in whatever the payload is, so data is not
                // inspected.
                when (type) {
                    // The like button toggles: isLike 1 calls likeVideo and isLike 2 calls
                    // dislikeVideo; any other value sends nothing.
                    1 -> {
                        // 点赞
                        if (videoBean.isLike == 1) {
                            // 点赞
                            likeVideo(videoBean, holder.iv_thumbs_up, holder.tv_video_thumbs_up_count)
                        } else if (videoBean.isLike == 2) {
                            // 取消点赞
                            dislikeVideo(videoBean, holder.iv_thumbs_up, holder.tv_video_thumbs_up_count)
                        }
                    }
                    // A double tap can only like, so isLike 2 or any other value does nothing
                    // here.
                    2 -> {
                        // 双击点赞
                        if (videoBean.isLike == 1) {
                            // 点赞
                            likeVideo(videoBean, holder.iv_thumbs_up, holder.tv_video_thumbs_up_count)
                        }
                    }
                }
            }

            // Every failure is logged, but only the like button (type 1) opens the login flow.
            override fun onFailure(code: String, msg: String) {
                L.log(className, "$code $msg")
                if (type == 1) {
                    AuthLoginUtil.getInstance().login(context, false)
                }
            }
        }
        // Unlike the like and dislike requests, this one turns setShowTs on, while loading stays
        // off and not cancelable.
        request.setShowTs(true)
        request.setLoadingCancel(false)
        request.setShowLoading(false)
        // The like or dislike request only goes out after this reply, so a like takes two round
        // trips in sequence.
        val url = AppApi.buildUrl("user/isLogin")
        RxVolley.post(url, params.httpParams, request)
    }

}
