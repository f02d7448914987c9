package com.game.sdk;

import com.game.sdk.domain.DeviceBean;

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
    public static DeviceBean deviceBean;

    /** Posted on the EventBus after a new account is registered. */
    public static final String RegisterSuccess = "RegisterSuccess";
    public static boolean IS_FROM_SDK_AUTHLOGIN;

    // The user.
    public static boolean isLogin;
    public static String nickName;
    public static String portrait;
    public static boolean isForbiddenWords;
    public static boolean isRequestNewUserWelfare;
    public static boolean isShowNewUserDialog;
    public static boolean isShowReturnGiftDialog;
    public static boolean isNewUserAddKingkong;
    public static boolean isStartTask;
    public static int isOpenNeWUserBigGift;
    public static int isShowWeal;
    public static int isShowSnatchTreasure;
    public static boolean isOpenAntiAddiction;
    public static int clickAgreement;

    // Which parts of the app are shown.
    public static boolean isOnlyShowVideo;
    public static boolean isOnlyShowDeal;
    public static boolean isOnlyShowBbsAndDeal;
    public static boolean isHideDeal;

    // Video playback.
    public static boolean isMute = true;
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
}
