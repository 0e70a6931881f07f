// Stand-in for Google Play services' OnCompleteListener, under the short names the files use.
package h.d.b.b.k;

public interface d {
    void a(i_2 task);
}
