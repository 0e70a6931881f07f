// Stand-in for Glide's RequestOptions, under the short name the files use.
package h.b.a.q;

public class f_2 extends a {
}
