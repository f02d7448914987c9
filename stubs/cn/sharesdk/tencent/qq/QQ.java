// Stand-in for ShareSDK's QQ (cn.sharesdk.tencent.qq):
// the QQ share platform, known by its name. Nothing is shared.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";
}
