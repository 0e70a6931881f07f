// Stand-in for a Glide bitmap transformation, under the short name the files use; it is not
// applied.
package h.b.a.m.w.c;

public class q {
}
