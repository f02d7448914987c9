package com.quasanex.app.huov7.base;

import com.quasanex.app.huov7.model.InstallApkRecord;
import com.welvivex.application.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The application (declared in the manifest). BaseApplication readies the shared preferences; the
 * SDK, statistics, push and network are set up by PermissionActivity once the user has consented.
 */
public class AileApplication extends BaseApplication {
    /** The APKs handed to the installer while the app runs, by package name. */
    private final Map<String, InstallApkRecord> installApkRecords = new HashMap<>();

    /**
     * The live map, not a copy: callers put and remove records in it directly, and it is not
     * synchronized.
     */
    public Map<String, InstallApkRecord> getInstallApkRecords() {
        return installApkRecords;
    }
}
