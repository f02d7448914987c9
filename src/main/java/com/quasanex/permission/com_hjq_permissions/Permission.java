package com.quasanex.permission.com_hjq_permissions;

import android.Manifest;

/** Names of the runtime permissions the app requests. */
public final class Permission {
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Only constants; no instances are made.
     */
    private Permission() {
    }
}
