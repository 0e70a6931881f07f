// Stand-in for Glide's DiskCacheStrategy, under the short names the files use; nothing is cached.
package h.b.a.m.u;

public class k_2 {
    public static final k_2 a_4 = new k_2();
}
