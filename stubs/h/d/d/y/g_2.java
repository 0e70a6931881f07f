// Stand-in for FirebaseRemoteConfig, under the short names the files use: a the context, c its
// background executor, f the defaults, g the fetch handler. a(key) gives the activated value, else
// the default, else "".
package h.d.d.y;

import android.content.Context;

import h.d.d.y.q.ConfigCacheClient;
import h.d.d.y.q.ConfigMetadataClient;
import h.d.d.y.q.k_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class g_2 {
    public final Context a;
    public final Executor c = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final ConfigCacheClient f = new ConfigCacheClient();
    public final k_2 g;
    final ConfigCacheClient activated = new ConfigCacheClient();

    g_2(Context context) {
        this.a = context;
        this.g = new k_2(c, new ConfigMetadataClient(context));
    }

    public String a(String key) {
        String value = activated.value(key);
        if (value == null) value = f.value(key);
        return value == null ? "" : value;
    }
}
