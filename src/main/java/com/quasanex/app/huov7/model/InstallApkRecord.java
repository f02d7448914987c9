package com.quasanex.app.huov7.model;

/** The version code and time (ms) of an APK handed to the installer. */
public class InstallApkRecord {
    /**
     * No getters or setters; both values are fixed at construction.
     */
    private int versionCode;
    private long installTime;

    public InstallApkRecord(int versionCode, long installTime) {
        this.versionCode = versionCode;
        this.installTime = installTime;
    }
}
