// Stand-in for PRDownloader (com.downloader), a file downloader. The app only initialises it and
// downloads nothing through it, so this keeps the application context and an OkHttp client ready.
package com.downloader;

import android.content.Context;

import okhttp3.OkHttpClient;

public class PRDownloader {
    static Context context;
    static OkHttpClient client;

    public static void initialize(Context context) {
        PRDownloader.context = context.getApplicationContext();
        client = new OkHttpClient();
    }
}
