// Stand-in for Remote Config's activate step, under the short name the files use: the fetched
// values become the active ones; the result tells whether there were any.
package h.d.d.y;

import h.d.b.b.k.SuccessContinuation;
import h.d.b.b.k.i_2;
import h.d.d.y.q.f_2;

public class b implements SuccessContinuation<Object, Boolean> {
    private final g_2 remoteConfig;

    public b(g_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public i_2<Boolean> then(Object result) {
        f_2 fetched = remoteConfig.g.e.get();
        if (fetched == null) return h.d.b.b.d.k_2.u(false);
        remoteConfig.activated.c(fetched);
        return h.d.b.b.d.k_2.u(true);
    }
}
