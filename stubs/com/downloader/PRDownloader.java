// Stand-in for PRDownloader (com.downloader), a file downloader. The app only initialises it and
// downloads nothing through it, so this keeps the application context and nothing more.
package com.downloader;

import android.content.Context;

public class PRDownloader {
    static Context context;

    public static void initialize(Context context) {
        PRDownloader.context = context.getApplicationContext();
    }
}
