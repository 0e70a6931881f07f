// Stand-in for the OneSignal push SDK: the logcat and visual log levels, initWithContext starts it,
// setAppId sets the app id. There is no push service here.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL {
        VERBOSE, NONE
    }

    public static LOG_LEVEL logCatLevel;
    public static LOG_LEVEL visualLogLevel;

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
