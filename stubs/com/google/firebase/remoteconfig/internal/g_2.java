// Stand-in for Remote Config's fetch step, under the short name the files use: values fetched
// within the minimum interval are kept, otherwise the backend is asked, and there is none here
// unless a test hands ConfigFetchHandler its values.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

public class g_2 implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchInterval;

    public g_2(ConfigFetchHandler handler, long minimumFetchInterval) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) throws Exception {
        ConfigContainer last = cached.getResult();
        if (last != null && last.fetchTime.getTime() + minimumFetchInterval * 1000 > System.currentTimeMillis()) {
            return Tasks.forResult(last);
        }
        Map<String, String> values = ConfigFetchHandler.backendValues;
        if (values == null) throw new IOException("No Remote Config backend here");
        return handler.fetchedConfigsCache.put(new ConfigContainer(new JSONObject(values), new Date(), new JSONArray(), new JSONObject()));
    }
}
