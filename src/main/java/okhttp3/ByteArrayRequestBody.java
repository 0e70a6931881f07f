package okhttp3;

import java.io.IOException;

import okio.BufferedSink;

/**
 * Request body holding a slice of an array: byteCount bytes starting at offset.
 */
public class ByteArrayRequestBody extends RequestBody {
    /**
     * The array is kept by reference, so changes to it before writeTo show in the body.
     */
    public final MediaType contentType;
    public final int byteCount;
    public final byte[] content;
    public final int offset;

    /**
     * Argument order is type, byteCount, array, offset. For example, offset 2 and byteCount 3 over
     * "abcdef" send "cde". Nothing is checked here, so a short array fails only in writeTo.
     */
    public ByteArrayRequestBody(MediaType contentType, int byteCount, byte[] content, int offset) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public long contentLength() {
        // Declared length is the byteCount argument, not the size of the whole array.
        return byteCount;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes only the slice from offset through offset + byteCount, so the array must hold that
        // range.
        sink.write(content, offset, byteCount);
    }
}
