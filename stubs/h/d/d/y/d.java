// Stand-in for Remote Config's step after a fetch, under the short names the files use: a ends in
// an empty result.
package h.d.d.y;

import h.d.b.b.k.SuccessContinuation;

public class d {
    public static final SuccessContinuation<Object, Void> a = result -> h.d.b.b.d.k_2.u(null);
}
