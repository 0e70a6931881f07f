// Stand-in for Firebase's ComponentRuntime: get(type) gives the app's Remote Config component.
package com.google.firebase.components;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class ComponentRuntime {
    private final RemoteConfigComponent remoteConfig;

    public ComponentRuntime(Context context) {
        remoteConfig = new RemoteConfigComponent(context);
    }

    public <T> T get(Class<T> type) {
        return type.cast(remoteConfig);
    }
}
