// Stand-in for ShareSDK's Wechat (cn.sharesdk.wechat.friends):
// the WeChat friends share platform, known by its name. Nothing is shared.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";
}
