// Stand-in for the OneSignal push SDK, under the short names the files use: g and f are the log and
// visual log levels, A(context) starts it, P(appId) sets the app id. There is no push service here.
package h.e;

import android.content.Context;

public class f3 {
    public enum r {
        VERBOSE, NONE
    }

    public static r g;
    public static r f;

    public static void A(Context context) {
    }

    public static void P(String appId) {
    }
}
