package l;

/**
 * Request body holding a slice of an array: b bytes starting at offset d.
 */
public class e0 extends f0 {
    public final x a;
    public final int b;
    public final byte[] c;
    public final int d;

    public e0(x contentType, int byteCount, byte[] content, int offset) {
        a = contentType;
        b = byteCount;
        c = content;
        d = offset;
    }

    @Override
    public long a() {
        // Declared length is b, the byteCount argument, not the size of the whole array.
        return b;
    }

    @Override
    public x b() {
        return a;
    }

    @Override
    public void c(m.g_2 sink) {
        // Writes only the slice from d through d + b, so the array must hold that range.
        sink.h(c, d, b);
    }
}
