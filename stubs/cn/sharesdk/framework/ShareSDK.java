// Stand-in for ShareSDK's ShareSDK (cn.sharesdk.framework): hands out the share platform of a
// name (Wechat.NAME, QQ.NAME...). Nothing is shared (see Platform).
package cn.sharesdk.framework;

public class ShareSDK {
    /**
     * The name is ignored and a plain Platform comes back, unlike ShareSDK, which gives that
     * name's platform.
     */
    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
