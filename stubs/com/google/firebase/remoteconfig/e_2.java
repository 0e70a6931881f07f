// Stand-in for the task that stores Remote Config settings: the interval goes under
// minimum_fetch_interval_in_seconds.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {
    private final FirebaseRemoteConfig remoteConfig;
    private final FirebaseRemoteConfigSettings settings;

    public e_2(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.frcMetadata.frcMetadata.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}
