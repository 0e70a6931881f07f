// Stand-in for the task that stores Remote Config settings, under the short name the files use:
// the interval goes under minimum_fetch_interval_in_seconds.
package h.d.d.y;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {
    private final g_2 remoteConfig;
    private final l_2 settings;

    public e_2(g_2 remoteConfig, l_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}
