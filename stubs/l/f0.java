// Stand-in for okhttp's RequestBody, under the short names the files use: a() the content length,
// b() the content type, c(sink) writes the content.
package l;

public abstract class f0 {
    public abstract long a();

    public abstract x b();

    public abstract void c(m.g_2 sink);
}
