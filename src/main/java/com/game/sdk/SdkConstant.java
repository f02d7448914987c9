package com.game.sdk;

import com.game.sdk.domain.DeviceBean;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.FutureOpenServerBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.HuodongNoticeBean;
import com.quasanex.app.huov7.model.MainBottomGameClassifyBean;
import com.quasanex.app.huov7.model.MainGameGridBean;
import com.quasanex.app.huov7.model.MainKingKongResultBean;
import com.quasanex.app.huov7.model.MainVideoBean;
import com.quasanex.app.huov7.model.SpecialGameBean;
import com.quasanex.app.huov7.model.SpecialGirdGameBean;
import com.quasanex.app.huov7.model.SpetialActivitesTitleBean;
import com.quasanex.app.huov7.model.ThisWeekHotGameBean;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.monthcard.model.ExtentionMonthCardInfo;
import com.quasanex.app.huov7.shop.model.SellTypeBean;
import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's settings (set by SdkNative.initParams from the app's configuration), the device info
 * (set by HuosdkManager.initSdk) and the state the screens share while the app runs.
 */
public class SdkConstant {
    // Settings, see SdkNative.initParams.
    public static String HS_APPID;
    public static String HS_CLIENTID;
    public static String HS_CLIENTKEY;
    public static String HS_APPKEY;
    /**
     * "" rather than null until AgentDbDao loads a channel.
     */
    public static String HS_AGENT = "";
    public static String FROM;
    /** The API server's base address, e.g. "https://host/"; buildUrl appends a suffix and the path. */
    public static String BASE_URL;
    public static String BASE_SUFFIX_URL;
    public static String BASE_SUFFIX_URL_V8;
    public static String BASE_IP;
    public static String USE_URL_TYPE;
    public static String APP_PACKAGENAME;
    public static String OAID = "";
    /**
     * Null until HuosdkManager.initSdk runs.
     */
    public static DeviceBean deviceBean;

    /** Posted on the EventBus after a new account is registered. */
    public static final String RegisterSuccess = "RegisterSuccess";
    public static boolean IS_FROM_SDK_AUTHLOGIN;

    // The user.
    public static boolean isLogin;
    public static String nickName;
    public static String portrait;
    /**
     * Set from the startup answer, like isShowWeal, isShowSnatchTreasure, isOpenAntiAddiction and
     * isHideDeal. They stay false or 0 until an answer with data arrives.
     */
    public static boolean isForbiddenWords;
    public static boolean isRequestNewUserWelfare;
    public static boolean isShowNewUserDialog;
    public static boolean isShowReturnGiftDialog;
    public static boolean isNewUserAddKingkong;
    public static boolean isStartTask;
    public static int isOpenNeWUserBigGift;
    /**
     * An int, copied as the server gives it.
     */
    public static int isShowWeal;
    public static int isShowSnatchTreasure;
    public static boolean isOpenAntiAddiction;
    public static int clickAgreement;
    public static ExtentionVipInfo vipInfo;
    public static ExtentionMonthCardInfo monthlycardInfo;
    /** Honour VIP level icons, level 1 first (levels 1 to 15). */
    public static final int[] honorVipLevelIcons = {
            R.mipmap.honor_vip_level_one_icon, R.mipmap.honor_vip_level_two_icon,
            R.mipmap.honor_vip_level_three_icon, R.mipmap.honor_vip_level_four_icon,
            R.mipmap.honor_vip_level_five_icon, R.mipmap.honor_vip_level_six_icon,
            R.mipmap.honor_vip_level_seven_icon, R.mipmap.honor_vip_level_eight_icon,
            R.mipmap.honor_vip_level_nine_icon, R.mipmap.honor_vip_level_ten_icon,
            R.mipmap.honor_vip_level_eleven_icon, R.mipmap.honor_vip_level_twelve_icon,
            R.mipmap.honor_vip_level_thirteen_icon, R.mipmap.honor_vip_level_fourteen_icon,
            R.mipmap.honor_vip_level_fifteen_icon};

    // Which parts of the app are shown.
    public static boolean isOnlyShowVideo;
    public static boolean isOnlyShowDeal;
    public static boolean isOnlyShowBbsAndDeal;
    public static boolean isHideDeal;

    // Video playback.
    public static boolean isMute = true;
    /**
     * Muted by default; 4G playback off by default.
     */
    public static boolean is4GPlay;
    public static boolean isVideoPlaying;
    public static boolean mIsTopVideo;
    public static boolean mIsTopVideoPause;
    public static boolean mIsMainVideo;
    public static boolean isRefreshVideo;
    public static boolean isHistoryClose;
    public static long mVideoCurPlayPosition;
    public static long curChoicePlayPosition;
    public static long curMainPlayPosition;
    public static int curMainVideoPosition;
    /** The "reset" parameter of the video list: 1 on the first load, 2 after it. */
    public static int resetVideo = 1;
    /**
     * Null until the startup answer gives one.
     */
    public static String videoUrl;

    // The game detail screen.
    public static String gameName;
    public static float score;
    public static int scoredCount;
    public static int answerCount;
    public static boolean isExpand;
    public static boolean isFirstEnterDetail = true;
    public static boolean isDynamicServer;
    public static String dynamicServerContent;

    public static boolean isNeedStartService;
    /** The rebate terms of the game whose detail screen is open. */
    public static GameBean.RebateParamBean rebateInfoBean;

    /** The small-account trade's type tabs with their counts, as the last list load gave them. */
    public static final List<SellTypeBean> sellTypeBeans = new ArrayList<>();

    // The home page's rows, prefetched by StartActivity and shown by MainFragment.
    public static TjAdTop tjAdTop;
    /**
     * Static fields last only as long as the process. After a restart these are null again until
     * refilled.
     */
    public static TjAdText tjAdText;
    public static MainKingKongResultBean kingkong_icon;
    public static HuodongNoticeBean holidayNoticeBean;
    public static ThisWeekHotGameBean thisWeekHotGameBean;
    public static ThisWeekHotGameBean thisPopularGameBean;
    public static ThisWeekHotGameBean editorRecommendGameBean;
    public static GameBeanList.RemdDataBean remdDataBean;
    public static FutureOpenServerBean futureOpenServerBean;
    public static MainVideoBean mainVideoBean;
    public static MainBottomGameClassifyBean bottomGameClassifyBean;
    public static List<MainGameGridBean> mainGameGridBeans;
    /** Special rows by the list position they go below. */
    public static final Map<Integer, List<SpecialGameBean>> map = new HashMap<>();
    public static final Map<Integer, List<SpecialGirdGameBean>> map_custom = new HashMap<>();
    public static final Map<Integer, SpetialActivitesTitleBean> map_activites = new HashMap<>();
}
