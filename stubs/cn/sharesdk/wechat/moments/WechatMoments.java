// Stand-in for ShareSDK's WechatMoments (cn.sharesdk.wechat.moments):
// the WeChat Moments share platform, known by its name. Nothing is shared.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";
}
