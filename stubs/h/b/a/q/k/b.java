// Stand-in for Glide's Transition, under the short name the files use; none is ever passed.
package h.b.a.q.k;

public interface b {
}
