// Stand-in for FirebaseRemoteConfigSettings and its Builder: the minimum fetch interval in seconds.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    final long minimumFetchInterval;

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public long minimumFetchInterval = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
