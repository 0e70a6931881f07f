// Stand-in for Glide's DownsampleStrategy, under the short names the files use; images are not
// downsampled.
package h.b.a.m.w.c;

public class l_2 {
    public static final l_2 a = new l_2();
}
