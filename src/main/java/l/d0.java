package l;

/**
 * Request body backed by content b; the content length is taken from b.u().
 */
public class d0 extends f0 {
    public final x a;
    public final m.i_2 b;

    public d0(x contentType, m.i_2 content) {
        a = contentType;
        b = content;
    }

    @Override
    public long a() {
        return b.u();
    }

    @Override
    public x b() {
        return a;
    }

    @Override
    public void c(m.g_2 sink) {
        // Writes all of b to the sink in one call.
        sink.D(b);
    }
}
