// Stand-in for FirebaseRemoteConfigSettings and its Builder (b), under the short names the files
// use: the builder's a is the minimum fetch interval in seconds.
package h.d.d.y;

public class l_2 {
    final long minimumFetchInterval;

    public l_2(b builder, Object unused) {
        minimumFetchInterval = builder.a;
    }

    public static class b {
        public long a = h.d.d.y.q.k_2.i;
    }
}
