package com.game.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class DeviceUtil {

    /** The device's ANDROID_ID, or "" when there is none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // "" instead of null, so callers need not check.
        return id == null ? "" : id;
    }

    /** Opens the system settings page of this app, where the user can grant permissions. */
    public static void openSettingPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Needed when context is not an Activity; without it startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** New-user welfare is asked for on real devices, not on emulators. */
    public static boolean isRequestNewUserWelfare(Context context) {
        // This checks build strings only, so an emulator whose values differ passes as a real
        // device.
        return !(Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for"));
    }
}
