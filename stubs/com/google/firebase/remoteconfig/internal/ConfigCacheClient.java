// Stand-in for Remote Config's ConfigCacheClient: holds one set of values in memory; put(container)
// stores it, get() gives it as a task, getBlocking() as it is.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private volatile ConfigContainer container;

    public Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }

    public ConfigContainer getBlocking() {
        return container;
    }

    public String value(String key) {
        ConfigContainer current = container;
        return current == null || !current.configs.has(key) ? null : current.configs.optString(key);
    }
}
