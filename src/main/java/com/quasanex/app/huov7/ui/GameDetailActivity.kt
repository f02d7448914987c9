/*
 * Shows one game's detail page, with a video or cover header, score, tags, a tabbed pager of
 * fragments and a bottom bar for download, favorite, comment or pre-release reminder.
 * initFromIntent reads the extras and calls loadGameDetailSetup. That request builds the pager in
 * initview, which then calls showGameDetail and loadGuessLike. Pull-to-refresh and the load-view
 * retry take a lighter path, loadGameDetail, which only calls showGameDetail and reuses the
 * existing fragments. Video progress, play state, score and mode switches live in SdkConstant
 * globals shared with other screens. Reminders are stored as system calendar events, and
 * EasyPermissions gates access to them.
 */
package com.quasanex.app.huov7.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener
import com.dueeeke.videoplayer.player.VideoViewManager
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.adapter.GameDetailTypeAdapter
import com.quasanex.app.huov7.adapter.TagAdapter
import com.quasanex.app.huov7.adapter.VpAdapter
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.model.AddFavoriteEvent
import com.quasanex.app.huov7.comment.ui.CommentOnActivity
import com.quasanex.app.huov7.comment.ui.fragment.CommentListFragment
import com.quasanex.app.huov7.coupon.model.DownLoadGameEvent
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.GameBean
import com.quasanex.app.huov7.model.GameBeanList
import com.quasanex.app.huov7.model.GameDetail
import com.quasanex.app.huov7.model.IsAllowCommentInfo
import com.quasanex.app.huov7.model.IsAllowCommentRequestBean
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity
import com.quasanex.app.huov7.shop.model.AccountOperationFavorRequestBean
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.shop.model.ResultBean
import com.quasanex.app.huov7.shop.ui.fragment.TransactionListFragment
import com.quasanex.app.huov7.ui.fragment.GameDetailFragment
import com.quasanex.app.huov7.ui.fragment.GameStartServerFragment
import com.quasanex.app.huov7.ui.fragment.GameWelfareFragment
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.OpenSettingDialogUtil
import com.quasanex.app.huov7.util.PhoneUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.RxVolleyUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.video.view.MainVideoController
import com.quasanex.app.huov7.view.AppBarStateChangeListener
import com.quasanex.app.huov7.view.LoadStatusView
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.flyco.tablayout.listener.OnTabSelectListener
import com.game.sdk.SdkConstant
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.DeviceUtil
import com.game.sdk.util.GsonUtil
import com.google.android.material.appbar.AppBarLayout
import com.jaeger.library.StatusBarUtil
import com.kyle.calendarprovider.calendar.CalendarEvent
import com.kyle.calendarprovider.calendar.CalendarProviderManager
import com.kymjs.rxvolley.RxVolley
import com.kymjs.rxvolley.client.HttpParams
import com.welvivex.log.T
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_game_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Acts as its own swipe-refresh listener and EasyPermissions callback. Calendar reminder work that
 * waits on a permission grant resumes in onPermissionsGranted.
 */
class GameDetailActivity : ImmerseActivity(), SwipeRefreshLayout.OnRefreshListener,
    EasyPermissions.PermissionCallbacks {
    /**
     * Set to true when the user starts playback by tapping on a non-Wi-Fi network. The app bar's
     * EXPANDED handler then resumes the player even without Wi-Fi.
     */
    private var autoResume = false
    /**
     * Set by the hardware back key and by the title back button. onPause uses it to save progress
     * and release the player, then clears it.
     */
    private var backPressed: Boolean = false
    private var gameBean: GameBean? = null

    // data
    private var gameId: String? = "0"
    /**
     * A value of 1 makes both back paths open MainActivity.start(mContext, 0) before this screen
     * closes. The default of 0 just finishes.
     */
    private var entryFlag: Int = 0
    /**
     * Flipped at the start of toggleReservation, before any calendar work, so it records the
     * action the user asked for. showGameDetail sets it to true when a matching calendar event
     * already exists.
     */
    private var isReserved = false
    /**
     * When non-empty, this URL from the intent takes precedence over the server's game.videoUrl
     * for playback, for progress lookup and for the onPause bookkeeping.
     */
    private var videoUrl: String? = ""
    /**
     * Remembers which calendar action started the permission request: true means add a reminder
     * once permission is granted, false means cancel one. onPermissionsGranted reads it.
     */
    private var pendingReserve = false
    /**
     * True when the server reports is_collect == 1. changeFavorite flips it only after a "200"
     * response, so a failed request leaves the icon and this flag in agreement.
     */
    private var isFavorite = false

    /**
     * Replaced with a new MainVideoController on every setupVideoController call. That call must
     * come before anything reads its thumb view.
     */
    private lateinit var videoController: MainVideoController
    /**
     * Comes from the "position" extra and defaults to 1. It is forced to 0 in video-only mode
     * because that mode has a single page.
     */
    private var tabPosition = 1

    // fragments
    private var detailFragment: GameDetailFragment? = null
    /**
     * The welfare, server, comment and transaction fragments are created in initview only in the
     * modes that include those tabs. Otherwise they stay null.
     */
    private var welfareFragment: GameWelfareFragment? = null
    private var serverFragment: GameStartServerFragment? = null
    private var commentFragment: CommentListFragment? = null
    private var transactionFragment: TransactionListFragment? = null

    /**
     * Cleared in initFromIntent and refilled by initview. Its order must match the title array
     * handed to VpAdapter in the same branch.
     */
    private var fragments = ArrayList<Fragment>()
    private var pagerAdapter: VpAdapter? = null
    /**
     * Full layout with five titles, one for each fragment added in initview's last branch. The
     * arrays below hold 2, 4 and 1 titles for the pre-release, no-deal and video-only branches.
     */
    private val tabTitles = arrayOf("详情", "福利", "开服", "社区", "交易")
    private val trailerTabTitles = arrayOf("详情", "福利")
    private val noDealTabTitles = arrayOf("详情", "福利", "开服", "社区")
    private val videoOnlyTabTitles = arrayOf("详情")
    /**
     * Re-read on every play tap and on every app bar expansion, so a network change after entry is
     * picked up.
     */
    private var isWifi = false
    /**
     * Limits the mobile-data warning toast to the first tap. The cacheVideoView click handler
     * resets it to 0 when a tap happens on Wi-Fi.
     */
    private var playClickCount = 0
    /**
     * True when the server's game has a video URL. It picks the dark or light status bar style and
     * lets onPause save progress when the intent carried no URL.
     */
    private var hasVideo: Boolean = false
    /**
     * Header video height in dp, converted with dpToPx each time it places the info panel and
     * gradient below the video.
     */
    private val coverHeight = 210f
    /**
     * Starts from the "isEnterTrailer" extra. Server isRelease then overrides it: 1 gives false, 0
     * gives true, and any other value keeps the previous state.
     */
    private var isPreRelease: Boolean = false
    /**
     * Built in showGameDetail. Its description is the key that cancelReservation and the
     * reserved-state check compare calendar events against.
     */
    private var reservationEvent: CalendarEvent? = null
    /**
     * Both read and write are needed to add or cancel a reminder.
     */
    private var calendarPermissions = arrayOf(
            "android.permission.WRITE_CALENDAR",
            "android.permission.READ_CALENDAR"
    )
    /**
     * Read from the "issueTime" extra and only logged. Displayed times come from the server's
     * gameIssueTime.
     */
    private var issueTime = 0L

    /**
     * Adds a favorite silently (isChangeTip false) when a logged-in user has not favorited yet.
     * gameBean must already be set by showGameDetail before the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddFavoriteEvent(event: AddFavoriteEvent) {
        if (gameBean!!.isLogin() && !isFavorite) {
            changeFavorite(false, false)
        }
    }


    /**
     * setContentView must run before initFromIntent because that method writes to synthetic view
     * properties. The EventBus register is paired with the unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_detail)
        PhoneUtil.init(this)
        EventBus.getDefault().register(this)
        // Passing null makes initFromIntent read getIntent() rather than a new intent.
        initFromIntent(null)
    }


    /**
     * Releases the player and clears AppApi.sourceName when leaving. The EventBus unregister
     * matches the register in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        cacheVideoView.release()
        AppApi.sourceName = ""
        EventBus.getDefault().unregister(this)
    }

    /**
     * The toast branch covers both a non-download event and a pre-release game, so downloads never
     * start before release.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDowdloadGameEvent(event: DownLoadGameEvent) {
        if (event.isDownLoad && !isPreRelease) {
            gameDetailDownView.download()
        } else {
            T.show(this, "敬请期待新游开放")
        }

    }

    /**
     * Consumes only the back key. Returning false for other keys skips super.onKeyDown.
     * backPressed is set first so the onPause that follows finish() saves progress and releases
     * the player.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed = true

            if (entryFlag == 1) {
                MainActivity.start(mContext, 0)
                finish()
            } else {
                // With a full-screen video, the first back press only leaves full screen and
                // restores portrait. A second press finishes.
                if (cacheVideoView != null && cacheVideoView.isFullScreen()) {
                    cacheVideoView.stopFullScreen()
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    finish()
                }
            }
            return true
        }

        return false
    }

    /**
     * Handles a new launch into an existing instance by re-reading the extras and reloading.
     * initFromIntent clears fragments before initview rebuilds them.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initFromIntent(intent)
    }


    /**
     * Records the player's state in SdkConstant so other screens and a later resume can continue.
     * The two branches do the same work for an intent URL or a server video.
     */
    override fun onPause() {
        super.onPause()
        SdkConstant.mIsTopVideo = false
        // mIsMainVideo ends up true exactly when the intent supplied a video URL.
        SdkConstant.mIsMainVideo = !TextUtils.isEmpty(videoUrl)
        if (!TextUtils.isEmpty(videoUrl)) {
            SdkConstant.isVideoPlaying = cacheVideoView.isPlaying

            // Pauses before reading currentPosition, so the saved position matches where playback
            // stopped.
            cacheVideoView.pause()

            SdkConstant.mVideoCurPlayPosition = cacheVideoView.currentPosition
        } else if (hasVideo) {
            SdkConstant.isVideoPlaying = cacheVideoView.isPlaying

            cacheVideoView.pause()

            SdkConstant.mVideoCurPlayPosition = cacheVideoView.currentPosition
        }


        // Progress is saved under the current URL only when leaving by back. The next visit's
        // getSavedProgress call in showGameDetail restores that position.
        if (backPressed) {
            L.log(TAG, "视频执行了释放资源操作")

            val mProgressManager = VideoViewManager.getConfig().mProgressManager
            mProgressManager.saveProgress(cacheVideoView.getCurUrl(), cacheVideoView.currentPosition)
            cacheVideoView.release()
            backPressed = false
        }
    }


    /**
     * Refreshes with loadGameDetail rather than loadGameDetailSetup, so the pager and fragments
     * are kept and only the header and guess-like list are re-bound.
     */
    override fun onRefresh() {
        loadGameDetail()
        loadGuessLike()
    }


    /**
     * Forwarding the result to EasyPermissions is what makes it call onPermissionsGranted or
     * onPermissionsDenied below.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    /**
     * Resumes only while the app bar is expanded. SdkConstant.isExpand is cleared when it
     * collapses, so a collapsed header stays paused on return.
     */
    override fun onResume() {
        super.onResume()
        SdkConstant.mIsTopVideo = true
        SdkConstant.mIsMainVideo = false
        if (SdkConstant.isExpand) {
            L.log(TAG, "onResume 视频当前播放进度为 ===> " + cacheVideoView.currentPosition)
            cacheVideoView.resume()
        }


    }

    override fun onStop() {
        super.onStop()
        L.log(TAG, "onStop is excute")
    }


    /**
     * Finds the calendar event whose description equals the reminder built in showGameDetail, and
     * deletes it. The loop stops at the first match, whether or not the delete succeeded. A return
     * value of -2 counts as failure: the UI and the server booking stay unchanged.
     */
    private fun cancelReservation() {
        // The reminder is searched only among events of this calendar account, the same account
        // used when showGameDetail checks for an existing reminder.
        val accountName = CalendarProviderManager.obtainCalendarAccountID(mContext)
        val events = CalendarProviderManager.queryAccountEvent(mContext, accountName)
        // With no events there is nothing to delete: the UI keeps its reserved look and no server
        // call is made.
        if (events == null || events.size == 0) {
            return
        }
        for (event in events) {
            if (!android.text.TextUtils.isEmpty(event.getDescription())) {
                if (event.getDescription() == reservationEvent?.getDescription()) {
                    val status = CalendarProviderManager.deleteCalendarEvent(mContext, event.getId())
                    if (status != -2) {
                        T.show(mContext, "取消提醒成功")
                        tv_reservation.text = "首发前提醒我"
                        iv_alarm.visibility = View.VISIBLE
                        ll_reservation_container.setBackgroundResource(R.drawable.game_detail_reservation_bg)
                        // typeId 0 withdraws the server booking. addReservation sends 1.
                        gameReservation(0)
                    }
                    return
                }
            }
        }
    }


    /**
     * Refresh and retry path. Every failure shows the load view's fail state, and success only
     * re-binds the header through showGameDetail.
     */
    private fun loadGameDetail() {
        val params = AppApi.createParams("game/detail")
        params.put("gameid", gameId + "")
        val request = NetRequest.of(this)
        request.setParams(params)
        request.request(AppApi.buildUrl("game/detail"), object : HttpJsonCallBackDialog<GameDetail>() {
            override fun onDataSuccess(data: GameDetail?) {
                // Stops the refresh spinner on every outcome, including an empty body.
                swiperefresh.setRefreshing(false)
                if (data == null || data.data == null) {
                    loadview.showFail()
                    return
                }
                Log.e(TAG, "游戏详情接口: " + data.toString())
                val gameRet = data!!.data
                // Stored globally before showGameDetail, which does not set it itself.
                SdkConstant.rebateInfoBean = gameRet!!.rebateParam

                if (data!!.data!!.isRelease == 1) {
                    isPreRelease = false
                } else if (data!!.data!!.isRelease == 0) {
                    isPreRelease = true
                }
                // showGameDetail sets every click listener again, so listeners from the previous
                // load are replaced rather than duplicated.
                showGameDetail(data!!.data!!)

            }


            override fun onFailure(errorCode: Int, msg: String?, strJson: String?) {
                swiperefresh.setRefreshing(false)
                loadview.showFail()
            }

            override fun onDataFailure(code: Int, msg: String, data: String) {
                swiperefresh.setRefreshing(false)
                loadview.showFail()

            }

        })
    }

    /**
     * First-load path, started from initFromIntent. It also stores the dynamic-server flag and
     * text globally and then builds the whole page through initview. An empty body returns without
     * changing the loading view.
     */
    private fun loadGameDetailSetup() {
        val params = AppApi.createParams("game/detail")
        params.put("gameid", gameId + "")
        val request = NetRequest.of(this)
        request.setParams(params)
        request.request(AppApi.buildUrl("game/detail"), object : HttpJsonCallBackDialog<GameDetail>() {
            override fun onDataSuccess(data: GameDetail?) {
                swiperefresh.setRefreshing(false)
                if (data == null || data.data == null) {
                    return
                }
                if (data!!.data!!.isRelease == 1) {
                    isPreRelease = false
                } else if (data!!.data!!.isRelease == 0) {
                    isPreRelease = true
                }
                // gameIssueTime is multiplied by 1000 before use, the same scaling showGameDetail
                // applies for the date text and the calendar event times.
                Log.e(TAG, "首发时间戳002: " + data!!.data!!.gameIssueTime * 1000L)
                // The flag is true only for isDynamicServer == 1. Any other value, including 0,
                // stores false.
                SdkConstant.isDynamicServer = (data!!.data!!.isDynamicServer == 1)
                SdkConstant.dynamicServerContent = data!!.data!!.dynamicServerDescribe
                initview(data!!.data!!)
            }


            override fun onFailure(errorCode: Int, msg: String?, strJson: String?) {
                swiperefresh.setRefreshing(false)
                loadview.showFail()
            }
        })
    }

    private fun hasCalendarPermission(): Boolean {
        // Returns true only when both calendar permissions are held. One alone is not enough for
        // add or cancel.
        return EasyPermissions.hasPermissions(mContext, *calendarPermissions)
    }

    /**
     * Tells the server about a booking change, with typeId 1 after a reminder is added and 0 after
     * one is removed. The response is not inspected.
     */
    private fun gameReservation(typeId: Int) {
        val params: HttpParams = AppApi.createParams("game/gamePrebook")
        params.put("gameId", gameId)
        params.put("typeId", typeId)
        RxVolleyUtil.requestWithNetworkCheck(AppApi.buildUrl("game/gamePrebook"), params, object : HttpJsonCallBackDialog<Any>() {
            override fun onDataSuccess(data: Any?) {
            }
        })
    }

    /**
     * Resets the per-launch state from the given intent, or from the activity's own intent when
     * null. It then shows the loading view and starts the first load.
     */
    fun initFromIntent(intent: Intent?) {
        iv_share.visibility = View.VISIBLE
        iv_downManager.visibility = View.VISIBLE

        // Cleared so that a second run, such as from onNewIntent, does not stack new fragments on
        // the old ones.
        fragments.clear()
        isWifi = BaseAppUtil.isWifiConnected(mContext)
        if (intent != null) {
            // Missing extras fall back to null for strings, 0 for flag and issueTime, false for
            // the trailer flag and 1 for position.
            gameId = intent.getStringExtra("gameId")
            videoUrl = intent.getStringExtra("videoUrl")
            entryFlag = intent.getIntExtra("flag", 0)
            isPreRelease = intent.getBooleanExtra("isEnterTrailer", false)
            issueTime = intent.getLongExtra("issueTime", 0L)
            tabPosition = intent.getIntExtra("position", 1)
        } else {
            gameId = getIntent().getStringExtra("gameId")
            videoUrl = getIntent().getStringExtra("videoUrl")
            entryFlag = getIntent().getIntExtra("flag", 0)
            isPreRelease = getIntent().getBooleanExtra("isEnterTrailer", false)
            issueTime = getIntent().getLongExtra("issueTime", 0L)
            tabPosition = getIntent().getIntExtra("position", 1)
        }

        // Video-only mode forces the single tab and hides share, download manager and tags. The
        // else branch restores them, since an earlier intent may have hidden them.
        if (SdkConstant.isOnlyShowVideo) {
            tabPosition = 0
            iv_share.visibility = View.GONE
            iv_downManager.visibility = View.GONE
            ll_game_tag_container.visibility = View.GONE

        } else {
            iv_share.visibility = View.VISIBLE
            iv_downManager.visibility = View.VISIBLE
            ll_game_tag_container.visibility = View.VISIBLE
        }


        Log.e(TAG, "首发时间戳001: " + issueTime)

        tv_titleName.text = ""

        // Stays in the loading state until showGameDetail calls showSuccess or a failure callback
        // shows the fail state.
        loadview.showLoading()
        loadGameDetailSetup()

    }


    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
    }

    /**
     * Sends the result to detailFragment, so it must run after initview has created that fragment.
     * It is called there and from onRefresh.
     */
    fun loadGuessLike() {
        val params = AppApi.createParams("game/guesslike")
        params.put("gameid", gameId)
        val request = NetRequest.of(this)
        request.setParams(params)
        request.request(AppApi.buildUrl("game/guesslike"), object : HttpJsonCallBackDialog<GameBeanList>() {
            override fun onDataSuccess(data: GameBeanList) {
                detailFragment!!.showGuessLike(data)
            }
        })
    }


    @SuppressLint("SetTextI18n")
    private fun showGameDetail(game: GameBean) {
        gameBean = game
        SdkConstant.gameName = game.gamename

        // The 300 ms delayed setExpanded opens the app bar after this layout pass, so a refresh
        // scrolled to the collapsed state comes back expanded.
        appBarLayout.setLifted(true)
        appBarLayout.postDelayed(object : Runnable {
            override fun run() {
                appBarLayout.setExpanded(true)
            }
        }, 300)

        //首发前显示尚无评分
        if (isPreRelease) {
            SdkConstant.score = 0.0f
            SdkConstant.scoredCount = 0
            tv_graded.text = "0.0"
            rating_score.rating = (0.0f)
            tv_score_count.setText("暂无评分")
        } else if (game.score != null && game.score.toFloat() > 0) {
            val score = game.score.toFloat()
            SdkConstant.score = score
            var score2 = game.score.toFloat() / 2
            tv_graded.text = game.score
            rating_score.rating = (score2)
            tv_score_count.setText(game.scoredCount.toString() + "评分")
            SdkConstant.scoredCount = game.scoredCount

        } else {
            SdkConstant.score = 0.0f
            SdkConstant.scoredCount = 0
            tv_graded.text = "0.0"
            rating_score.rating = (0.0f)
            tv_score_count.setText("暂无评分")
        }

        //游戏头像
        if (!isDestroyed) {
            GlideUtils.loadRoundImage(iv_game_img, game.icon, R.mipmap.default_icon_2, 10f)
        }
        //游戏名称
        tv_game_name.text = game.gamename

        tv_game_size.text = "" + game.size

        // consultInfo is read without a null check, so the server must always include it. The
        // answer count is stored globally for other screens.
        val answerCount = game.consultInfo.answerCount
        SdkConstant.answerCount = answerCount
        val playerCount = game.consultInfo.playerCount
        //游戏在玩人数
        if (isPreRelease) {
            tv_played_count.visibility = View.GONE
        } else {
            tv_played_count.visibility = View.VISIBLE
            tv_played_count.text = CommonUtil.formatCount(playerCount) + "人在玩"
        }

        // 类型分类
        val gameTypeList = game.gameTypeList
        val gameTypeAdapter = GameDetailTypeAdapter(gameTypeList)
        rlv_game_category.layoutManager = MyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rlv_game_category.itemAnimator = RecyclerViewNoAnimator()
        rlv_game_category.adapter = gameTypeAdapter
        loadview.showSuccess()

        if (SdkConstant.isOnlyShowVideo) {
            rl_bottom_container.visibility = View.GONE
        } else {
            rl_bottom_container.visibility = View.VISIBLE
        }

        detailFragment!!.setGameBean(game)

        gameDetailDownView.setGameBean(game)

        // Keeps at most three tags, taken in list order, whose listorder is 1, 4 or 5. For
        // example, listorders [4, 2, 1, 5, 1] keep the first, third and fourth entries; the fifth
        // is dropped by the cap.
        val list = game.type
        if (list != null && list.size > 0) {
            val tags = ArrayList<GameBean.TypeBean>()
            for (pos in list.indices) {
                val typeData = list[pos]
                val listorder = typeData.listorder
                if ((listorder == 1 || listorder == 4 || listorder == 5) && tags.size < 3) {
                    tags.add(typeData)
                }
            }

            rcy_tag?.visibility = View.VISIBLE
            var tagadapter: TagAdapter = TagAdapter(tags, true)

            rcy_tag?.adapter = tagadapter
        } else {
            rcy_tag?.visibility = View.INVISIBLE
        }

        // Favorite state comes from the server on every bind. changeFavorite flips it afterwards.
        isFavorite = game.is_collect == 1

        var image: Drawable? = if (isFavorite) {
            mContext.resources.getDrawable(R.mipmap.game_detail_favorite)
        } else {
            mContext.resources.getDrawable(R.mipmap.game_detail_favorite_default)
        }
        // Bounds are set to the drawable's own size before it becomes the view background.
        image?.setBounds(0, 0, image.minimumWidth, image.minimumHeight)
        iv_favorite.background = image

        tablayout.setIndicatorWidth(BaseAppUtil.dpToPx(mContext, 20f).toFloat())

        //是否是预发
        if (isPreRelease) {
            gameDetailDownView.visibility = View.GONE
            ll_reservation_container.visibility = View.VISIBLE
            ll_favorite_container.visibility = View.GONE
            ll_comment_on_container.visibility = View.GONE
        } else {
            gameDetailDownView.visibility = View.VISIBLE
            ll_reservation_container.visibility = View.GONE
            ll_favorite_container.visibility = View.VISIBLE
            ll_comment_on_container.visibility = View.VISIBLE
        }


        // Start and end are both the issue time in milliseconds. The description, game name plus
        // formatted id in parentheses, is the key used to find this reminder again.
        val title = game.gamename + "-首发上线提醒"
        val description = game.gamename + "(" + CommonUtil.formatGameId(game.gameid) + ")"
        val hasAlarm = game.gamename + "-30分钟后即将首发上线"
        reservationEvent = CalendarEvent(title, description, hasAlarm, game.gameIssueTime * 1000L, game.gameIssueTime * 1000L, 30, null)
        // Starts empty, so without calendar permission the reserved-state check is skipped and the
        // button keeps its layout default.
        var events: List<CalendarEvent?>? = java.util.ArrayList<CalendarEvent>()
        if (hasCalendarPermission()) {
            val accountName = CalendarProviderManager.obtainCalendarAccountID(mContext)
            events = CalendarProviderManager.queryAccountEvent(mContext, accountName)
        }
        if (events != null && events.isNotEmpty()) {
            for (event in events) {
                if (!android.text.TextUtils.isEmpty(event?.getDescription())) {
                    // Builds the same name-plus-id string as reservationEvent's description. A
                    // match switches the button to its cancel look and marks the game as reserved.
                    if (event?.getDescription() == game?.gamename + "(" + CommonUtil.formatGameId(game.gameid) + ")") {
                        tv_reservation.text = "取消提醒"
                        isReserved = true
                        iv_alarm.visibility = View.GONE
                        ll_reservation_container.setBackgroundResource(R.drawable.game_detail_reservation_gray_bg)
                    }

                }
            }
        }

        // 首发时间
        val formatDate = DateUtil.formatDate(game.gameIssueTime * 1000L, "MM月dd日 HH:mm")
        // formatDate receives milliseconds, hence the same ×1000 scaling as the calendar event.
        tv_first_publish_time.text = formatDate + "首发"

        hasVideo = !TextUtils.isEmpty(game.videoUrl)


        // The URL that the play, cancel and confirm handlers below use. It stays "" when neither
        // the intent nor the server gives a video.
        var tag: String? = ""
        // The intent URL wins over the server URL. Both branches lay out the same header and
        // follow the same playback rules.
        if (!TextUtils.isEmpty(videoUrl)) {
            ll_gradient.visibility = View.VISIBLE
            rl_video_container.visibility = View.VISIBLE
            //调整下状态栏位置
            val height = StatusBarUtils.getStatusBarHeight(mContext)
            var videoLayoutParams = rl_video_container.layoutParams as RelativeLayout.LayoutParams
            // Moves the video below the transparent status bar, whose height is added to every
            // offset below.
            videoLayoutParams.topMargin = height
            rl_video_container.layoutParams = videoLayoutParams
            var layoutParams = rl_game_info_container.layoutParams as RelativeLayout.LayoutParams
            // Places the info panel 7 dp above the video's bottom edge. For example, with a 2.0
            // density and a 24 px status bar: 420 + 24 − 14 = 430 px.
            layoutParams.topMargin = (BaseAppUtil.dpToPx(mContext, coverHeight) + height) - BaseAppUtil.dpToPx(mContext, 7f)
            rl_game_info_container.layoutParams = layoutParams
            var gradientParams = ll_gradient.layoutParams as RelativeLayout.LayoutParams
            // Lines the gradient strip's bottom up with the video's bottom edge, using
            // iv_gradient's current laid-out height.
            gradientParams.topMargin = (BaseAppUtil.dpToPx(mContext, coverHeight) + height) - (iv_gradient.height)
            ll_gradient.layoutParams = gradientParams

            // Restores progress saved when the page was last left by back. startVideo seeks to it
            // through SdkConstant.mVideoCurPlayPosition.
            SdkConstant.mVideoCurPlayPosition = VideoViewManager.getConfig().mProgressManager.getSavedProgress(videoUrl)
            tag = videoUrl

            // On Wi-Fi it plays at once. On mobile data with playback allowed, it warns and plays.
            // On a first entry it shows the cancel/confirm tip. Otherwise it shows the cover with
            // a start button and waits.
            if (isWifi) {
                setupVideoController(videoUrl!!)
                startVideo(videoUrl!!)
            } else if (SdkConstant.is4GPlay) {
                T.show(mContext, "当前为非WIFI环境，请注意流量消耗")
                setupVideoController(videoUrl!!)
                startVideo(videoUrl!!)
            } else if (SdkConstant.isFirstEnterDetail) {
                video_play_tip.visibility = View.VISIBLE
            } else {
                setupVideoController(videoUrl!!)
                center_start.visibility = View.VISIBLE

            }
        } else {
            // With no intent URL, a stale position from another video must not carry over. It is
            // reset before any server video's own saved progress is looked up.
            SdkConstant.mVideoCurPlayPosition = 0L
            if (hasVideo) {
                ll_gradient.visibility = View.VISIBLE
                rl_video_container.visibility = View.VISIBLE
                //调整下状态栏位置
                val height = StatusBarUtils.getStatusBarHeight(mContext)
                var videoLayoutParams = rl_video_container.layoutParams as RelativeLayout.LayoutParams
                videoLayoutParams.topMargin = height
                rl_video_container.layoutParams = videoLayoutParams
                var layoutParams = rl_game_info_container.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = (BaseAppUtil.dpToPx(mContext, coverHeight) + height) - BaseAppUtil.dpToPx(mContext, 7f)
                rl_game_info_container.layoutParams = layoutParams
                var gradientParams = ll_gradient.layoutParams as RelativeLayout.LayoutParams
                gradientParams.topMargin = (BaseAppUtil.dpToPx(mContext, coverHeight) + height) - (iv_gradient.height)
                ll_gradient.layoutParams = gradientParams

                SdkConstant.mVideoCurPlayPosition = VideoViewManager.getConfig().mProgressManager.getSavedProgress(game.videoUrl)
                tag = game.videoUrl
                if (isWifi) {
                    setupVideoController(game.videoUrl)
                    startVideo(game.videoUrl)
                } else if (SdkConstant.is4GPlay) {
                    T.show(mContext, "当前为非WIFI环境，请注意流量消耗")
                    setupVideoController(game.videoUrl)
                    startVideo(game.videoUrl)
                } else if (SdkConstant.isFirstEnterDetail) {
                    video_play_tip.visibility = View.VISIBLE
                } else {
                    setupVideoController(game.videoUrl)
                    center_start.visibility = View.VISIBLE

                }
            } else {
                rl_video_container.visibility = View.GONE
                ll_gradient.visibility = View.GONE
                var layoutParams = rl_game_info_container.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = BaseAppUtil.dpToPx(mContext, 72f)
                rl_game_info_container.layoutParams = layoutParams

            }
        }
        // Uses hasVideo, the server's URL, rather than the intent URL to pick the dark or light
        // status bar.
        applyStatusBarStyle(hasVideo)

        // A stable val so the click listeners below capture this bind's URL.
        val finalTag = tag

        // Tapping the video pauses it while playing. On Wi-Fi it resumes in place. On mobile data
        // it rebuilds the controller and restarts from the stored global position, with the
        // warning toast only on the first tap.
        cacheVideoView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (cacheVideoView.isPlaying) {
                    cacheVideoView.pause()
                } else {
                    isWifi = BaseAppUtil.isWifiConnected(mContext)
                    //如果是非wifi环境，第一次进行提示，之后自动进行播放
                    if (isWifi) {
                        cacheVideoView.resume()
                        playClickCount = 0
                    } else {
                        if (playClickCount < 1) {
                            T.show(mContext, "当前为非WIFI环境，请注意流量消耗")
                        }
                        playClickCount = 1
                        autoResume = true

                        setupVideoController(finalTag!!)

                        startVideo(finalTag!!)
                    }
                }
            }


        })

        // Start button: always rebuilds and starts playback and sets autoResume so later
        // expansions resume on mobile data too. The data warning appears once per page.
        center_start.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                isWifi = BaseAppUtil.isWifiConnected(mContext)
                //如果是非wifi环境，第一次进行提示，之后自动进行播放
                if (!isWifi) {
                    if (playClickCount < 1) {
                        T.show(mContext, "当前为非WIFI环境，请注意流量消耗")
                    }
                    playClickCount = 1
                }
                autoResume = true
                setupVideoController(finalTag!!)

                startVideo(finalTag!!)
                center_start.visibility = View.GONE
            }
        })


        ll_favorite_container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The current state is passed as cancel, so a favorited game is removed and an
                // unfavorited one is added.
                changeFavorite(isFavorite, true)
            }
        })

        // Unlike the back key, this path does not leave full screen first. It always finishes, and
        // it opens MainActivity first when entryFlag is 1.
        iv_titleLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (entryFlag == 1) {
                    MainActivity.start(mContext, 0)
                }
                backPressed = true
                finish()
            }
        })

        iv_downManager.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                DownloadManagerActivity.start(mContext)
            }
        })

        iv_share.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkLoginForShare()
            }
        })

        ll_comment_on_container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Drops rapid repeated taps before the global mute flag and the server-side
                // permission check are consulted.
                if (CommonUtil.isFastClick()) {
                    return
                }
                if (SdkConstant.isForbiddenWords) {
                    T.show(mContext, "您当前已被禁止发言")
                    return
                }
                checkCommentAllowed()
            }

        })



        // The container and the text view both toggle, so a tap on either flips the reminder
        // exactly once.
        ll_reservation_container.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                toggleReservation()
            }
        })

        tv_reservation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                toggleReservation()
            }

        })


        // Declines mobile playback: shows the cover and start button and clears
        // isFirstEnterDetail, so later entries skip the tip and wait for a tap.
        tv_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                setupVideoController(finalTag!!)

                video_play_tip.visibility = View.GONE
                center_start.visibility = View.VISIBLE
                SdkConstant.is4GPlay = false
                SdkConstant.isFirstEnterDetail = false

            }

        })


        // Accepts mobile playback: sets is4GPlay, so later entries on mobile data start playing
        // with only a warning toast.
        tv_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                video_play_tip.visibility = View.GONE
                setupVideoController(finalTag!!)
                startVideo(finalTag!!)
                SdkConstant.is4GPlay = true
                SdkConstant.isFirstEnterDetail = false

            }

        })

    }

    /**
     * Asks the server whether this user may comment on gameId. It either shows the server's
     * refusal message or opens the comment editor, which needs gameBean's name.
     */
    private fun checkCommentAllowed() {
        val bean: IsAllowCommentRequestBean = IsAllowCommentRequestBean()
        bean.game_id = gameId!!
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        var mCallback: HttpCallbackDecode<IsAllowCommentInfo> = object : HttpCallbackDecode<IsAllowCommentInfo>(mContext, paramsBuild.getAuthkey()) {
            override fun onDataSuccess(t: IsAllowCommentInfo?, code: String, msg: String) {
                // A success without commentInfo does nothing, and failures are only logged.
                if (t != null && t?.commentInfo != null) {
                    if (!t?.commentInfo!!.isAllowComment) {
                        T.show(mContext, t?.commentInfo!!.msg)
                    } else {
                        CommentOnActivity.start(mContext, gameId, gameBean!!.gamename)
                    }
                }


            }

            override fun onFailure(code: String, msg: String) {
                L.log(TAG, code + " " + msg)
            }

            override fun onDataSuccess(t: IsAllowCommentInfo) {

            }

        }
        mCallback.setShowTs(true)
        mCallback.setLoadingCancel(false)
        mCallback.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("comment/isAllowComment"), paramsBuild.getHttpParams(), mCallback)
    }

    /**
     * Calls the login-check endpoint as a gate for sharing. The one-argument onDataSuccess opens
     * MakeMoneyActivity, and a failure code of "1002" starts the login flow instead.
     */
    private fun checkLoginForShare() {
        val bean: CommPageRequstBean = CommPageRequstBean()
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        var mCallback: HttpCallbackDecode<Any> = object : HttpCallbackDecode<Any>(mContext, paramsBuild.getAuthkey(), true) {
            override fun onDataSuccess(t: Any) {
                MakeMoneyActivity.start(mContext)
            }

            // Defers to the base class, which decides whether the one-argument onDataSuccess above
            // runs.
            override fun onDataSuccess(t: Any, code: String, msg: String) {
                super.onDataSuccess(t, code, msg)

            }

            override fun onFailure(code: String, msg: String) {
                L.log(TAG, code + " " + msg)
                if (code == "1002") {
                    AuthLoginUtil.getInstance().login(mContext, false)
                }
            }

        }
        RxVolley.post(AppApi.buildUrl("user/isLogin"), paramsBuild.getHttpParams(), mCallback)
    }

    /**
     * Flips isReserved, then adds or cancels the calendar reminder. Without permission it requests
     * both calendar permissions with code 150 and records in pendingReserve which action
     * onPermissionsGranted should finish.
     */
    private fun toggleReservation() {

        // For example, from the reserved state a tap sets isReserved to false and goes to the
        // cancel branch.
        isReserved = !isReserved
        if (isReserved) {
            if (hasCalendarPermission()) {
                addReservation()
            } else {
                EasyPermissions.requestPermissions(PermissionRequest.Builder(this, 150, *calendarPermissions).apply {
                    setRationale("预约需要读写日历权限，否则无法预约，是否同意")
                    setPositiveButtonText("是")
                    setNegativeButtonText("否")
                    setTheme(R.style.Theme_AppCompat_Light_Dialog)
                }.build())
                pendingReserve = true
            }
        } else {
            if (hasCalendarPermission()) {
                cancelReservation()
            } else {
                EasyPermissions.requestPermissions(PermissionRequest.Builder(this, 150, *calendarPermissions).apply {
                    setRationale("取消预约需要读写日历权限，否则无法取消，是否同意")
                    setPositiveButtonText("是")
                    setNegativeButtonText("否")
                    setTheme(R.style.Theme_AppCompat_Light_Dialog)
                }.build())
                pendingReserve = false
            }
        }
    }

    /**
     * Adds reservationEvent to the calendar. Only a return value of 0 counts as success; then the
     * button switches to its cancel look and the server booking is sent. A null event, before any
     * detail has loaded, does nothing.
     */
    private fun addReservation() {
        val event = reservationEvent
        if (event != null && CalendarProviderManager.addCalendarEvent(mContext, event) == 0) {
            T.show(mContext, "添加成功，首发前30分钟会收到提醒")
            tv_reservation.text = "取消提醒"
            iv_alarm.visibility = View.GONE
            ll_reservation_container.setBackgroundResource(R.drawable.game_detail_reservation_gray_bg)
            gameReservation(1)
        }
    }

    /**
     * Restyles every title in the current mode so that only the selected index is emphasized.
     * Video-only mode hides the tab strip instead. For example, full mode with position 2 makes
     * title 2 bold 16 sp and the other four 14 sp.
     */
    fun updateTabs(tabPosition: Int) {
        if (isPreRelease) {
            tablayout.visibility = View.VISIBLE
            val length = trailerTabTitles.size
            for (i in 0..length - 1) {
                updateTabTitle(i, tabPosition)
            }
        } else if (SdkConstant.isOnlyShowVideo) {
            tablayout.visibility = View.GONE
        } else {
            tablayout.visibility = View.VISIBLE
            if (SdkConstant.isHideDeal) {
                val length = noDealTabTitles.size
                for (i in 0..length - 1) {
                    updateTabTitle(i, tabPosition)
                }
            } else {
                val length = tabTitles.size
                for (i in 0..length - 1) {
                    updateTabTitle(i, tabPosition)
                }
            }
        }
    }

    /**
     * Selected titles get bold 16 sp in the dark color, and all others get normal 14 sp in gray.
     */
    private fun updateTabTitle(i: Int, tabPosition: Int) {
        var textView = tablayout.getTitleView(i)
        if (tabPosition == i) {
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            textView.setTextColor(mContext.getResources().getColor(R.color.color_black_25))
        } else {
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView.setTextColor(mContext.getResources().getColor(R.color.color_gray_606266))
        }
    }

    /**
     * Sets the initial status bar color and mode from hasVideo. It then adds an app bar listener
     * that switches icons, title, status bar and video playback between the expanded and collapsed
     * states.
     */
    private fun applyStatusBarStyle(hasVideo: Boolean) {
        if (hasVideo) {
            StatusBarUtil.setColor(mActivity, resources.getColor(R.color.black), 0)
            StatusBarUtils.setLightMode(mActivity, false)
        } else {
            StatusBarUtils.setLightMode(this, true)
            StatusBarUtil.setColor(mActivity, resources.getColor(R.color.white), 0)
        }

        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {

                // When expanded, the title is cleared, the expanded flag read by onResume is set,
                // and playback resumes on Wi-Fi or after a user-started play. White icons are kept
                // only over a video header.
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    tv_titleName.text = ""
                    SdkConstant.isExpand = true
                    isWifi = BaseAppUtil.isWifiConnected(mContext)
                    if (isWifi || autoResume) {
                        cacheVideoView.resume()
                    }
                    iv_top_view.visibility = View.GONE
                    //展开状态
                    iv_titleLeft.setImageResource(R.mipmap.back)
                    iv_share.setImageResource(R.mipmap.share_white_icon)
                    iv_downManager.setImageResource(R.mipmap.download_white_icon)
                    if (hasVideo) {
                        StatusBarUtil.setColor(mActivity, resources.getColor(R.color.black), 0)
                        StatusBarUtils.setLightMode(mActivity, false)
                    } else {
                        iv_titleLeft.setImageResource(R.mipmap.treasure_back_ic)
                        iv_share.setImageResource(R.mipmap.icon_share)
                        iv_downManager.setImageResource(R.mipmap.main_download_icon)
                        StatusBarUtil.setColor(mActivity, resources.getColor(R.color.white), 0)
                        StatusBarUtils.setLightMode(mActivity, true)
                    }

                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    // Collapse handling waits until gameBean is loaded. It then shows the game
                    // name, pauses the video and switches to dark icons on a white status bar.
                    if (gameBean != null) {
                        tv_titleName.setText(gameBean!!.gamename)
                        cacheVideoView.pause()
                        SdkConstant.isExpand = false
                        iv_top_view.visibility = View.GONE
                        //折叠状态
                        iv_titleLeft.setImageResource(R.mipmap.treasure_back_ic)
                        iv_share.setImageResource(R.mipmap.icon_share)
                        iv_downManager.setImageResource(R.mipmap.main_download_icon)
                        StatusBarUtil.setColor(mActivity, resources.getColor(R.color.white), 0)
                        StatusBarUtils.setLightMode(mActivity, true)
                    }

                } else {
                    //中间状态
                    tv_titleName.setText("")
                }
            }

            // Pull-to-refresh is enabled only while the app bar is fully expanded (offset ≥ 0).
            // Any upward scroll stops a running refresh and disables it, so the gesture does not
            // fight scrolling.
            override fun onVerticalOffsetChanged(verticalOffset: Int) {
                if (verticalOffset >= 0) {
                    swiperefresh.isEnabled = true
                } else {
                    swiperefresh.setRefreshing(false)
                    swiperefresh.isEnabled = false
                }
            }
        })
    }

    /**
     * Creates the fragments and titles for one of four modes, checked in this order: pre-release
     * (2 pages), video-only (1), hide-deal (4), full (5). It then wires the pager, tabs, refresh
     * and list decorations, and binds the game.
     */
    private fun initview(gameBean: GameBean) {
        if (isPreRelease) {
            detailFragment = GameDetailFragment.newInstance(gameId)
            fragments.add(detailFragment!!)

            welfareFragment = GameWelfareFragment.newInstance(gameId, gameBean.gamename, true)
            fragments.add(welfareFragment!!)
            pagerAdapter = VpAdapter(supportFragmentManager, fragments, trailerTabTitles)
        } else if (SdkConstant.isOnlyShowVideo) {
            detailFragment = GameDetailFragment.newInstance(gameId)
            fragments.add(detailFragment!!)
            pagerAdapter = VpAdapter(supportFragmentManager, fragments, videoOnlyTabTitles)
        } else if (SdkConstant.isHideDeal) {
            detailFragment = GameDetailFragment.newInstance(gameId)
            fragments.add(detailFragment!!)

            welfareFragment = GameWelfareFragment.newInstance(gameId, gameBean.gamename, false)
            fragments.add(welfareFragment!!)

            serverFragment = GameStartServerFragment.newInstance(gameId)
            fragments.add(serverFragment!!)

            commentFragment = CommentListFragment.newInstance(gameId, true)
            fragments.add(commentFragment!!)

            //创建适配器
            pagerAdapter = VpAdapter(supportFragmentManager, fragments, noDealTabTitles)
        } else {
            detailFragment = GameDetailFragment.newInstance(gameId)
            fragments.add(detailFragment!!)

            welfareFragment = GameWelfareFragment.newInstance(gameId, gameBean.gamename, false)
            fragments.add(welfareFragment!!)

            serverFragment = GameStartServerFragment.newInstance(gameId)
            fragments.add(serverFragment!!)

            commentFragment = CommentListFragment.newInstance(gameId, true)
            fragments.add(commentFragment!!)

            transactionFragment = TransactionListFragment.newInstance(1, gameId)
            fragments.add(transactionFragment!!)

            //创建适配器
            pagerAdapter = VpAdapter(supportFragmentManager, fragments, tabTitles)
        }

        // A limit of 5 covers the largest page count, so every page stays alive and tab switches
        // do not recreate fragments.
        viewpager.setOffscreenPageLimit(5)
        viewpager.setAdapter(pagerAdapter)
        tablayout.setViewPager(viewpager)
        // setCurrentTab comes after setViewPager so the requested tab applies to the attached
        // pager. updateTabs then styles that title.
        tablayout.setCurrentTab(tabPosition)
        updateTabs(tabPosition)
        viewpager.setCanScroll(true)


        // Retry from the fail state uses loadGameDetail, which keeps the fragments built here.
        loadview.setOnLoadRefreshListener(object : LoadStatusView.OnLoadRefreshListener {
            override fun onLoadRefresh() {
                loadGameDetail()
            }

        })

        SdkConstant.rebateInfoBean = gameBean.rebateParam
        // Must run after detailFragment exists, because showGameDetail and loadGuessLike both call
        // into it.
        showGameDetail(gameBean)
        loadGuessLike()
        // Tab taps and swipes both restyle titles, so the emphasis follows either input.
        tablayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                updateTabs(position)
            }

            override fun onTabReselect(position: Int) {
            }


        })

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }


            override fun onPageSelected(position: Int) {
                updateTabs(position)
            }

        })

        swiperefresh.setColorSchemeResources(R.color.bg_blue, android.R.color.holo_green_light,
            android.R.color.holo_orange_light, android.R.color.holo_red_light)
        swiperefresh.setOnRefreshListener(this)
        //设置下拉刷新的位置
        swiperefresh.setProgressViewOffset(true, -20, 100)
        rlv_game_category.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // 条目之间的间距
                outRect.right = BaseAppUtil.dpToPx(mContext, 6f)
            }
        })
        var layoutManager: LinearLayoutManager = MyLinearLayoutManager(mContext)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        rcy_tag.setLayoutManager(layoutManager)
        rcy_tag.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // 标签之间的间距
                outRect.right = BaseAppUtil.dpToPx(mContext, 6f)
            }
        })
    }

    /**
     * Configures looping, URL, scale and an ExoPlayer factory, and sets the seek position, all
     * before start(). Mute is applied after start from the global flag. The state listener shows
     * the center start button for play states 0 and 4 and hides it for 3.
     */
    private fun startVideo(tag: String) {
        cacheVideoView.setLooping(true)
        cacheVideoView.setUrl(tag)
        cacheVideoView.setScreenScale(0)
        cacheVideoView.setPlayerFactory(ExoMediaPlayerFactory.create(mContext))
        // The saved position is a Long and is narrowed to Int for the player's skip call.
        cacheVideoView.skipPositionWhenPlay(SdkConstant.mVideoCurPlayPosition.toInt())
        L.debug(TAG, "视频当前播放进度为 ===> " + SdkConstant.mVideoCurPlayPosition.toInt())
        cacheVideoView.start()
        cacheVideoView.setMute(SdkConstant.isMute)

        cacheVideoView.setOnVideoViewStateChangeListener(object : OnVideoViewStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    0, 4 -> {
                        if (cacheVideoView != null) {
                            center_start.visibility = View.VISIBLE
                        }
                    }
                    3 -> {
                        center_start.visibility = View.GONE
                    }
                }

            }

        })
    }

    /**
     * Adds (operation "1") or removes (operation "2") the favorite. The target icon is chosen
     * before the request but applied only on code "200", where isFavorite is flipped. For example,
     * cancel=true on a favorited game gives the default icon and isFavorite false. isChangeTip
     * controls every toast.
     */
    fun changeFavorite(cancel: Boolean, isChangeTip: Boolean) {
        val accountOperationFavorRequestBean = AccountOperationFavorRequestBean()
        accountOperationFavorRequestBean.id = gameId
        accountOperationFavorRequestBean.operation = if (cancel) "2" else "1"
        accountOperationFavorRequestBean.type = 2
        val id: Int = if (cancel) {
            R.mipmap.game_detail_favorite_default
        } else {
            R.mipmap.game_detail_favorite
        }

        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(accountOperationFavorRequestBean))
        var mCallback: HttpCallbackDecode<ResultBean> = object : HttpCallbackDecode<ResultBean>(mContext, paramsBuild.getAuthkey()) {
            override fun onDataSuccess(data: ResultBean, code: String, msg: String) {
                if ("200" == code) {
                    var image = mContext.resources.getDrawable(id)
                    image?.setBounds(0, 0, image.minimumWidth, image.minimumHeight)
                    iv_favorite.background = image
                    // Flipping rather than assigning keeps the flag right only while callers pass
                    // cancel equal to the current isFavorite, as both callers do.
                    isFavorite = !isFavorite
                    if (isChangeTip) {
                        if (cancel) {
                            T.show(mContext, "取消收藏成功")
                        } else {
                            T.show(mContext, "收藏成功")
                        }
                    }
                } else {
                    if (isChangeTip) {
                        if (cancel) {
                            T.show(mContext, "取消收藏失败")
                        } else {
                            T.show(mContext, "收藏失败")
                        }
                    }
                }
            }

            // Network or decode failures leave the icon and isFavorite unchanged and only show a
            // toast when tips are on.
            override fun onFailure(code: String, msg: String) {
                L.log(TAG, code + " " + msg)
                if (isChangeTip) {
                    if (cancel) {
                        T.show(mContext, "取消收藏失败")
                    } else {
                        T.show(mContext, "收藏失败")
                    }
                }
            }

            override fun onDataSuccess(t: ResultBean) {
            }

        }
        mCallback.setShowTs(false)
        mCallback.setLoadingCancel(false)
        mCallback.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("deal/account/operation_collect"), paramsBuild.getHttpParams(), mCallback)
    }

    /**
     * A permanent denial opens the library's app-settings dialog. A plain denial shows a custom
     * dialog whose confirm opens the permission settings. Cancel does nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this@GameDetailActivity, perms)) {
            L.log(TAG, "onPermissionsDenied 权限被永久拒绝")

            for (pm in perms) {
                L.log(TAG, "被永久拒绝的权限是 -->  " + pm)
            }

            val builder = AppSettingsDialog.Builder(this@GameDetailActivity)
            builder.setRationale("读写日历权限被永久拒绝，无法进行游戏预约。打开应用设置以修改应用权限")
            builder.setThemeResId(R.style.Theme_AppCompat_DayNight_Dialog)
            builder.build().show()

        } else {
            OpenSettingDialogUtil().show(mContext, "读写日历权限未开启，请在权限管理中找到读写日历权限，并开启。", object : OpenSettingDialogUtil.OpenSettingListener {
                override fun onOpenSetting() {
                    DeviceUtil.openSettingPermission(mContext)
                }

                override fun cancel() {

                }

            })
        }
    }

    /**
     * Builds a new controller for each call and attaches it. Its thumbnail is the server's cover
     * image, or else a frame from the video itself: Glide's frame option takes microseconds, so
     * 5000000 is the five-second mark.
     */
    private fun setupVideoController(tag: String) {
        SdkConstant.mIsMainVideo = false
        SdkConstant.mIsTopVideo = true
        videoController = MainVideoController(mContext)
        cacheVideoView.setVideoController(videoController)
        if (!TextUtils.isEmpty(gameBean?.videoCoverImage)) {
            Glide.with(mContext).load(gameBean!!.videoCoverImage).into(videoController.thumb)
        } else {
            val manager = Glide.with(this)
            manager.applyDefaultRequestOptions(RequestOptions().frame(5000000L).centerCrop())
            manager.load(tag).into(videoController.thumb)
        }
    }

    /**
     * requestCode is not checked; 150 is the only code this class requests. pendingReserve selects
     * whether the grant finishes an add or a cancel.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (pendingReserve) {
            addReservation()
        } else {
            cancelReservation()
        }
    }

    /**
     * Each starter sets only some extras. The rest take initFromIntent's defaults: flag 0,
     * position 1, no video URL, not pre-release and issueTime 0.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, gameId: String) {
            val intent = Intent(context, GameDetailActivity::class.java)
            intent.putExtra("gameId", gameId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithVideo(context: Context, gameId: String, videoUrl: String) {
            val intent = Intent(context, GameDetailActivity::class.java)
            intent.putExtra("gameId", gameId)
            intent.putExtra("videoUrl", videoUrl)
            context.startActivity(intent)
        }


        @JvmStatic
        fun startWithFlag(context: Context, gameId: String, flag: Int) {
            val intent = Intent(context, GameDetailActivity::class.java)
            intent.putExtra("gameId", gameId)
            intent.putExtra("flag", flag)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithFlagPosition(context: Context, gameId: String, flag: Int, position: Int) {
            val intent = Intent(context, GameDetailActivity::class.java)
            intent.putExtra("gameId", gameId)
            intent.putExtra("flag", flag)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithTrailer(context: Context, gameId: String, isEnterTrailer: Boolean, issueTime: Long) {
            val intent = Intent(context, GameDetailActivity::class.java)
            intent.putExtra("gameId", gameId)
            intent.putExtra("isEnterTrailer", isEnterTrailer)
            intent.putExtra("issueTime", issueTime)
            context.startActivity(intent)
        }

    }
}
