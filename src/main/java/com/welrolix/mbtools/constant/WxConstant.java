/*
 * Holds the app id and secret that LoginFilter sends to jscode2session.
 */
package com.welrolix.mbtools.constant;

public class WxConstant {

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

}
