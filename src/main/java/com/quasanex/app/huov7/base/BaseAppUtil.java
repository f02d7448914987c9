package com.quasanex.app.huov7.base;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.ChannelNewUtil;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AddictionInfoCallBack;
import com.quasanex.app.huov7.model.MediaChannelEnum;
import com.quasanex.app.huov7.model.UserInfoResultBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Device, network, package and channel helpers. */
public class BaseAppUtil {
    /** Manifest meta-data naming the media channel the install came from ("toutiao", "gdt"...). */
    private static final String META_MEDIA_CHANNEL = "MEDIA_CHANNEL";
    /** Manifest meta-data holding the distribution channel code (also read by ChannelNewUtil). */
    private static final String META_CHANNEL = "CHANNEL";

    /** False for null, and for an activity that is finishing or destroyed. */
    public static boolean isValidContext(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // An activity that is finishing or destroyed must not show dialogs or load images.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the active network is Wi-Fi (videos play by themselves only then). */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** dp to whole pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        // Rounded, not truncated: 10dp at density 2.75 is 27.5, giving 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /** Milliseconds as m:ss (or h:mm:ss), for example 45000 gives "00:45". */
    public static String formatDuration(int millis) {
        // Negative input shows "00:00"; partial seconds are dropped, so 59999 shows "00:59", and
        // 3725000 shows "1:02:05".
        int seconds = Math.max(millis, 0) / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The media channel named in the manifest's meta-data; LOCAL when none or unknown. */
    public static MediaChannelEnum getMediaChannel(Context context) {
        MediaChannelEnum channel = MediaChannelEnum.getEnumByName(getMetaData(context, META_MEDIA_CHANNEL));
        return channel == null ? MediaChannelEnum.LOCAL : channel;
    }

    /** The distribution channel code from the manifest's meta-data, or "". */
    public static String getChannelCode(Context context) {
        String code = getMetaData(context, META_CHANNEL);
        // Never null, so callers can append it directly.
        return code == null ? "" : code;
    }

    /** Receives the agent (channel code) of an install from a media channel. */
    public interface EncryptAgentCallback {
        void onEncryptAgent(String encryptAgent);
    }

    /**
     * The agent of an install from a media channel (Toutiao), handed to callback on the main
     * thread after the current work: the channel the package was built for, or "".
     */
    public static void fetchEncryptAgent(Context context, EncryptAgentCallback callback) {
        // Posted even though the value is at hand, so the callback always runs later on the main
        // thread and never inside the caller.
        new Handler(Looper.getMainLooper())
                .post(() -> callback.onEncryptAgent(ChannelNewUtil.getChannel(context)));
    }

    /**
     * Asks user/info for the user's real-name state and calls one method of callBack: notVerify
     * (state 1), validationing (2), or for a verified user (3) matured or underage by the birth
     * date in the ID number (an ID that can't be read counts as adult).
     */
    public static void checkAddictionInfo(Context context, AddictionInfoCallBack callBack) {
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<UserInfoResultBean> callback = new HttpCallbackDecode<UserInfoResultBean>(context, build.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // A null answer counts as not verified. Any state other than 1 or 2 is treated as
                // verified and judged by the ID.
                if (data == null || data.getRealNameStatus() == 1) {
                    callBack.notVerify();
                } else if (data.getRealNameStatus() == 2) {
                    callBack.validationing();
                } else if (isUnderage(data.getIdcard())) {
                    callBack.underage();
                } else {
                    callBack.matured();
                }
            }
        };
        // Runs without a loading dialog.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/info"), build.getHttpParams(), callback);
    }

    /** Whether the 18-character ID number gives a birth date less than 18 years ago. */
    private static boolean isUnderage(String idcard) {
        // Characters 7 to 14 of an 18-character ID are read as yyyyMMdd; any other length, or
        // non-digits there, counts as adult.
        if (idcard == null || idcard.length() != 18 || !TextUtils.isDigitsOnly(idcard.substring(6, 14))) {
            return false;
        }
        Calendar adult = Calendar.getInstance();
        adult.add(Calendar.YEAR, -18);
        String adultFrom = String.format(Locale.US, "%04d%02d%02d", adult.get(Calendar.YEAR),
                adult.get(Calendar.MONTH) + 1, adult.get(Calendar.DAY_OF_MONTH));
        // Fixed-width digit strings compare in date order. The test is strictly "after", so
        // someone born exactly on the cutoff day counts as adult.
        return idcard.substring(6, 14).compareTo(adultFrom) > 0;
    }

    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // A numeric manifest value is stored as an Integer, so it is turned into text here
            // instead of read with getString.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Whether files may be stored outside the app. From Android 11 on the storage permission is no
     * longer granted and not needed for the app's own files.
     */
    public static boolean hasStoragePermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The permissions asked for at start: phone state (device id) and, before Android 11, storage;
     * only those the manifest declares, as others can't be granted.
     */
    public static String[] getRequiredPermissions(Context context) {
        List<String> wanted = new ArrayList<>();
        wanted.add(Manifest.permission.READ_PHONE_STATE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            wanted.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            wanted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        List<String> declared = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                // If the package can't be read, nothing counts as declared, and the result is
                // empty.
                declared = Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // nothing declared
        }
        // Permissions the manifest doesn't declare can't be granted and would be refused at once,
        // so they are dropped.
        wanted.retainAll(declared);
        return wanted.toArray(new String[0]);
    }

    /** Why the start permissions are asked for, naming those getRequiredPermissions asks. */
    public static String getPermissionRationale(Context context) {
        List<String> permissions = Arrays.asList(getRequiredPermissions(context));
        List<String> names = new ArrayList<>();
        if (permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
            names.add("设备信息权限");
        }
        // Storage is named by its write permission, which is asked for together with read.
        if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            names.add("存储权限");
        }
        // With nothing to name, the text uses a general wording.
        if (names.isEmpty()) {
            names.add("必要权限");
        }
        return getAppName(context) + "需要获取您的" + TextUtils.join("和", names) + "，请确定或取消申请";
    }

    /** The package name inside an APK file, or null when it can't be read. */
    public static String getApkPackageName(Context context, String apkPath) {
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? null : info.packageName;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens an installed app at its launcher activity (nothing when it has none). */
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets this start from a non-activity context, such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the system installer for an APK. From Android 7 the file is handed over through the
     * app's FileProvider (authority package name + ".fileprovider").
     */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets this start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
