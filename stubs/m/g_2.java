// Stand-in for okio's BufferedSink, under the short names the files use: a sink that collects
// what is written; D writes a byte string, h a slice of an array.
package m;

import java.io.ByteArrayOutputStream;

public class g_2 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();

    public g_2 D(i_2 byteString) {
        written.write(byteString.data, 0, byteString.data.length);
        return this;
    }

    public g_2 h(byte[] source, int offset, int byteCount) {
        written.write(source, offset, byteCount);
        return this;
    }

    public byte[] toByteArray() {
        return written.toByteArray();
    }
}
