/*
 * Binds a section item that holds a nested game list, built by NewGameRecentAdapter, and plays
 * game videos inside that list through one video view taken from GlobalVideoViewInstance. Each
 * bind stores the item's list, context and nested list in provider fields, replaces the adapter,
 * attaches a fresh controller and state listener to the video view, and 500 ms later auto-plays
 * the first video row if Wi-Fi is connected. playVideo moves the video view into the chosen row's
 * fl_video_container and starts it. When the player goes idle, the listener detaches the view and
 * shows the play icon again on the row whose URL equals currentUrl. The fields belong to the
 * provider rather than to a holder, so each bind overwrites what the previous bind stored.
 */
package com.quasanex.app.huov7.provider

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener
import com.dueeeke.videoplayer.player.VideoView
import com.dueeeke.videoplayer.player.VideoViewManager
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.adapter.NewGameRecentAdapter
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.GlobalVideoViewInstance
import com.quasanex.app.huov7.model.NewGameFirstReleaseDataBean
import com.quasanex.app.huov7.model.NewGameRecentProviderBean
import com.quasanex.app.huov7.video.view.MainVideoController
import com.quasanex.app.huov7.view.MainVideoView
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.game.sdk.SdkConstant
import com.game.sdk.log.L
import com.game.sdk.log.T
import me.drakeet.multitype.ItemViewProvider

class NewGameRecentProvider : ItemViewProvider<NewGameRecentProviderBean, NewGameRecentProvider.ViewHolder>() {

    /**
     * The bound item's list, read later by the delayed auto-play runnable; as a lateinit it must
     * be set by onBindViewHolder before that runnable runs.
     */
    private lateinit var dataList: List<NewGameFirstReleaseDataBean>
    private var context: Context? = null
    private var videoView: MainVideoView? = null
    private var videoController: MainVideoController? = null
    private var adapter: NewGameRecentAdapter? = null
    private val logTag = "NewGameRecentProvider"
    private var recyclerView: RecyclerView? = null
    /**
     * URL loaded into the video view, or empty when none is; releaseVideo clears it, so the same
     * URL can be started again after a release.
     */
    private var playingUrl = ""
    /**
     * Last URL started by playVideo; unlike playingUrl it is not cleared by releaseVideo, so the
     * idle handler can still match the row that was playing.
     */
    private var currentUrl = ""

    /**
     * 获取正在动画播放的游戏Url地址
     */
    protected fun getCurrentUrl(): String {
        return currentUrl
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    /**
     * 释放视频
     */
    fun releaseVideo() {
        videoView?.release()
        playingUrl = ""
    }

    /**
     * Re-runs on every bind, so the shared instance gets a new controller each time; the state
     * listener of the previous bind is removed before the new one is added.
     */
    private fun initVideoView() {
        // The view may still sit inside a row from an earlier bind; playVideo detaches it from
        // that parent before reuse.
        videoView = GlobalVideoViewInstance.getInstance(context!!)
        videoView!!.apply {
            setLooping(true)
            videoController = MainVideoController(this@NewGameRecentProvider.context!!)
            setVideoController(videoController!!)
            // Removing the previous listener first keeps repeated binds from stacking listeners on
            // the same video view.
            removeOnVideoViewStateChangeListener(stateListener)
            stateListener = object : OnVideoViewStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {}
                override fun onPlayStateChanged(playState: Int) {

                    when (playState) {
                        VideoView.STATE_PLAYBACK_COMPLETED -> {
                        }
                        // On idle the video view is taken out of its row's FrameLayout, and each
                        // visible nested row whose videoUrl equals currentUrl gets its play icon
                        // back, returning that row to its cover state.
                        VideoView.STATE_IDLE -> {
                            videoView?.apply {
                                if(getParent() is FrameLayout){
                                    val parent = getParent() as FrameLayout
                                    parent.removeView(videoView)
                                }

                                if(null != getRecyclerView()){
                                    val childCount = getRecyclerView()!!.getChildCount()
                                    L.debug(logTag, "ChildCount:"+childCount)
                                    for (index in 0 until childCount){
                                        val childAt = getRecyclerView()!!.getChildAt(index)
                                        if (null != childAt){
                                            // Each child of the nested list must carry a
                                            // NewGameRecentAdapter.ViewHolder as its tag, or this
                                            // cast throws.
                                            val viewHolder = childAt.getTag() as NewGameRecentAdapter.ViewHolder
                                            if(viewHolder.videoUrl == getCurrentUrl()){
                                                viewHolder.centerStart.setVisibility(View.VISIBLE)
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
            addOnVideoViewStateChangeListener(stateListener)

        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val rootView: View = inflater.inflate(R.layout.item_newgame_recent_provider, parent, false)
        return ViewHolder(rootView)
    }

    /**
     * Besides filling the holder, this stores the list, context and nested list in provider fields
     * that the listeners and playVideo read later.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: NewGameRecentProviderBean
    ) {
        dataList = item.dataList
        val view: View = holder.itemView
        context = view.context
        recyclerView = holder.getRecyclerView()

        // The nested list must sit in a LinearLayout for this cast; its top margin is 12 dp when
        // the title shows and 0 when it is hidden.
        val layoutParams = holder.getRecyclerView().getLayoutParams() as LinearLayout.LayoutParams
        adapter = NewGameRecentAdapter(item.dataList)

        if (item.isShowTitle) {
            layoutParams.topMargin = BaseAppUtil.dpToPx(context, 12.0f)
            holder.getTitleContainer().setVisibility(View.VISIBLE)
        } else {
            holder.getTitleContainer().setVisibility(View.GONE)
            layoutParams.topMargin = 0
        }

        holder.getRecyclerView().setAdapter(adapter)

        // 播放器
        initVideoView()

        adapter!!.onVideoPlayListener = object : NewGameRecentAdapter.OnVideoPlayListener {
            override fun onVideoPlay(
                position: Int,
                gameDataBean: NewGameFirstReleaseDataBean,
                view: View
            ) {
                // The data-usage toast shows once per provider: nonWifiPlayCount becomes 1 after
                // the first tap made off Wi-Fi, and nothing in this class resets it.
                if (!BaseAppUtil.isWifiConnected(context) && nonWifiPlayCount == 0) {
                    T.show(context, "当前为非WIFI环境，请注意流量消耗")
                    nonWifiPlayCount++
                }
                VideoViewManager.instance().pause()
                playVideo(gameDataBean.video.videoUrl, view)
            }
        }


        adapter!!.onEnterDetailListener = EnterDetailHandler(holder)

        /**
         * 判断wifi状态连接状态，如果是移动网络不自动播放
         */
        recyclerView!!.postDelayed(object : Runnable{
            override fun run() {
                if (BaseAppUtil.isWifiConnected(context)) {
                    for (i in 0 until dataList.size) {

                        val bean = dataList[i]
                        if (bean.is_video == 1) {
                            // The row of data index i, if it is laid out; otherwise nothing
                            // plays.
                            val viewHolder =
                                getRecyclerView()!!.layoutManager!!.findViewByPosition(i) ?: break

                            VideoViewManager.instance().pause()
                            playVideo(bean.video.videoUrl, viewHolder)
                            break
                        }
                    }
                }
            }
        }, 500)
    }

    private var nonWifiPlayCount = 0

    /**
     * Kept so that the next initVideoView can remove this listener from the video view before
     * adding a new one.
     */
    private var stateListener: OnVideoViewStateChangeListener? = null

    /**
     * The same URL as the one already playing returns at once, so a second tap does not restart
     * it; a different URL first releases the current playback. view must be a nested row with a
     * NewGameRecentAdapter.ViewHolder tag and an fl_video_container FrameLayout.
     */
    fun playVideo(videoUrl: String, view: View) {

        if (videoUrl == playingUrl) {
            return
        }

        if (!TextUtils.isEmpty(playingUrl)) {
            releaseVideo()
        }

        val viewHolder = view.tag as NewGameRecentAdapter.ViewHolder
        viewHolder.centerStart.setVisibility(View.GONE)

        val parent = view.findViewById<FrameLayout>(R.id.fl_video_container)

        // A view can have only one parent, so the video view is removed from the previous row's
        // FrameLayout before it is added to this row.
        val removeViewParent = videoView!!.parent

        if(removeViewParent is FrameLayout){
            removeViewParent.removeView(videoView)
        }

        parent.addView(videoView)

        videoView!!.apply {
            setUrl(videoUrl)
            setChangeScale(true)
            setPlayerFactory(ExoMediaPlayerFactory.create(this@NewGameRecentProvider.context))
            start()
            // Mute comes from SdkConstant.isMute and is applied after start; both sound buttons on
            // the controller are set to the same state.
            setMute(SdkConstant.isMute)
        }

        videoController!!.apply {
            getSoundControl().setSelected(SdkConstant.isMute)
            getSoundBottomControl().setSelected(SdkConstant.isMute)
        }
        // Both URLs are recorded only after start has been called.
        playingUrl = videoUrl
        currentUrl = videoUrl
    }

    /**
     * The title block and nested list are looked up once. The list gets its layout manager and a
     * ProviderItemDecoration at creation, so rebinding does not add the decoration again.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        private var recyclerView: RecyclerView
        private var titleContainer: View

        constructor(itemView: View) : super(itemView) {
            titleContainer = itemView.findViewById(R.id.ll_title_container)
            recyclerView = itemView.findViewById(R.id.rcl_newgame_first_release)
            recyclerView.layoutManager = MyLinearLayoutManager(itemView.context)
            recyclerView.addItemDecoration(ProviderItemDecoration())
        }

        fun getTitleContainer(): View {
            return titleContainer
        }

        fun getRecyclerView(): RecyclerView {
            return recyclerView
        }
    }
}
