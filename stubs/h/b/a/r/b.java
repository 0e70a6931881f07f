// Stand-in for Glide's ObjectKey, under the short name the files use: a cache signature, unused
// as this stand-in caches nothing.
package h.b.a.r;

public class b {
    public b(Object key) {
    }
}
