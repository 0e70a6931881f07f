// Stand-in for Remote Config's ConfigFetchHandler: its executor, the fetched values, the settings'
// store and the default minimum fetch interval.
// There is no Firebase backend here: unless a test hands it values (backendValues), a fetch fails.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    /** What a Remote Config backend would answer; only a test sets it. */
    public static volatile Map<String, String> backendValues;

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigMetadataClient metadata) {
        this.executor = executor;
        this.frcMetadata = metadata;
    }
}
