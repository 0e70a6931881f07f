// Stand-in for Glide's custom target, under the short name the files use: b receives the loaded
// resource.
package h.b.a.q.j;

public abstract class g_2 {
    public abstract void b(Object resource, h.b.a.q.k.b transition);
}
