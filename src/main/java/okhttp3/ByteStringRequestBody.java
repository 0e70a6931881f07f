package okhttp3;

import java.io.IOException;

import okio.BufferedSink;
import okio.ByteString;

/**
 * Request body backed by content; the content length is taken from content.size().
 */
public class ByteStringRequestBody extends RequestBody {
    public final MediaType contentType;
    public final ByteString content;

    /**
     * Content must not be null, because contentLength and writeTo both dereference it.
     */
    public ByteStringRequestBody(MediaType contentType, ByteString content) {
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public long contentLength() {
        // Equals the bytes that writeTo sends, for example 5 for "hello".
        return content.size();
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes all of content to the sink in one call.
        sink.write(content);
    }
}
