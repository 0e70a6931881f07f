// Stand-in for FirebaseRemoteConfig: its context, background executor, the defaults and the fetch
// handler. getString(key) gives the activated value, else the default, else "".
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;
    final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();

    FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new ConfigFetchHandler(executor, new ConfigMetadataClient(context));
    }

    public String getString(String key) {
        String value = activatedConfigsCache.value(key);
        if (value == null) value = defaultConfigsCache.value(key);
        return value == null ? "" : value;
    }
}
