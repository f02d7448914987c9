// Stand-in for ShareSDK's QZone (cn.sharesdk.tencent.qzone):
// the QQ Zone share platform, known by its name. Nothing is shared.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";
}
