// Stand-in for Remote Config's activate step: the fetched values become the active ones; the
// result tells whether there were any.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class b implements SuccessContinuation<Object, Boolean> {
    private final FirebaseRemoteConfig remoteConfig;

    public b(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object result) {
        ConfigContainer fetched = remoteConfig.fetchHandler.fetchedConfigsCache.getBlocking();
        if (fetched == null) return Tasks.forResult(false);
        remoteConfig.activatedConfigsCache.put(fetched);
        return Tasks.forResult(true);
    }
}
