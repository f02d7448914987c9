package com.welvivex.utils;

import android.content.Context;

import java.io.File;

public class BaseFileUtil {

    /** The path of the app's folder with this name (made if missing), on external storage when there is one. */
    public static String getDir(Context context, String dirName) {
        // getExternalFilesDir gives null when no external storage is available; the internal files
        // folder is used then.
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), dirName);
        // The path is returned whether mkdirs creates the folder, finds it already there, or
        // fails.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
