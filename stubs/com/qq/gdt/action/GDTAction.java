// Stand-in for the GDT ad action SDK's GDTAction (com.qq.gdt.action): reports app actions to an
// ad network. Nothing is sent.
package com.qq.gdt.action;

import org.json.JSONObject;

public class GDTAction {
    public static void logAction(String action) {
    }

    public static void logAction(String action, JSONObject params) {
    }
}
