// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): a share target such as WeChat or QQ.
// Nothing is shared here.
package cn.sharesdk.framework;

public class Platform {
}
