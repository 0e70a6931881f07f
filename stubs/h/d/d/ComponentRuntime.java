// Stand-in for Firebase's ComponentRuntime: a(type) gives the app's Remote Config component.
package h.d.d;

import android.content.Context;

import h.d.d.y.o;

public class ComponentRuntime {
    private final o remoteConfig;

    ComponentRuntime(Context context) {
        remoteConfig = new o(context);
    }

    public <T> T a(Class<T> type) {
        return type.cast(remoteConfig);
    }
}
