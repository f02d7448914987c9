// Stand-in for the Baidu ad action SDK's BaiduAction (com.baidu.mobads.action): hears permission
// results for its ad reporting. Nothing is sent.
package com.baidu.mobads.action;

public class BaiduAction {
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
