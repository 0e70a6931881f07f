// Stand-in for Remote Config's ConfigCacheClient: holds one set of values in memory; c(container)
// stores it, b() gives it as a task.
package h.d.d.y.q;

import h.d.b.b.k.i_2;

public class ConfigCacheClient {
    private volatile f_2 container;

    public i_2<f_2> c(f_2 container) {
        this.container = container;
        return h.d.b.b.d.k_2.u(container);
    }

    public i_2<f_2> b() {
        return h.d.b.b.d.k_2.u(container);
    }

    public f_2 get() {
        return container;
    }

    public String value(String key) {
        f_2 current = container;
        return current == null || !current.configs.has(key) ? null : current.configs.optString(key);
    }
}
