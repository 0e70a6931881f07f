// Stand-in for Firebase's RemoteConfigComponent, under the short name the files use: c() gives
// the default Remote Config.
package h.d.d.y;

import android.content.Context;

public class o {
    private final g_2 remoteConfig;

    public o(Context context) {
        remoteConfig = new g_2(context);
    }

    public g_2 c() {
        return remoteConfig;
    }
}
