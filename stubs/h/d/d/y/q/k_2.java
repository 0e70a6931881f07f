// Stand-in for Remote Config's ConfigFetchHandler, under the short names the files use: c its
// executor, e the fetched values, g the settings' store, i the default minimum fetch interval.
// There is no Firebase backend here: unless a test hands it values (backendValues), a fetch fails.
package h.d.d.y.q;

import java.util.Map;
import java.util.concurrent.Executor;

public class k_2 {
    public static final long i = 43200L;

    /** What a Remote Config backend would answer; only a test sets it. */
    public static volatile Map<String, String> backendValues;

    public final Executor c;
    public final ConfigCacheClient e = new ConfigCacheClient();
    public final ConfigMetadataClient g;

    public k_2(Executor executor, ConfigMetadataClient metadata) {
        this.c = executor;
        this.g = metadata;
    }
}
