// Stand-in for Firebase's RemoteConfigComponent: getDefault() gives the default Remote Config.
package com.google.firebase.remoteconfig;

import android.content.Context;

public class RemoteConfigComponent {
    private final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigComponent(Context context) {
        remoteConfig = new FirebaseRemoteConfig(context);
    }

    public FirebaseRemoteConfig getDefault() {
        return remoteConfig;
    }
}
