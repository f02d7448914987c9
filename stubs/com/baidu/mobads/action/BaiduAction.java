// Stand-in for the Baidu ad action SDK's BaiduAction (com.baidu.mobads.action): hears permission
// results and app actions for its ad reporting. Nothing is sent.
package com.baidu.mobads.action;

import org.json.JSONObject;

public class BaiduAction {
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public static void logAction(String action, JSONObject params) {
    }
}
