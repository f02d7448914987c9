package com.game.sdk.outer;

/**
 * The values a game's SDK hands over when it asks this app to log its user in
 * (SdkConstant.IS_FROM_SDK_AUTHLOGIN): that game's app and client ids and its user token.
 */
public class SdkOuterConstant {
    /**
     * Null until such a request sets them; nothing here clears them.
     */
    public static String SDK_HS_APPID;
    public static String SDK_HS_CLIENTID;
    public static String SDK_USER_TOKEN;
}
