/*
 * Calls the library classes as an outside caller would and checks their results. It covers
 * Version's packing, ordering and range checks, Failure's equality and null refusal, the
 * Preconditions helpers and which stack frame their exceptions start at, Lambda.toString,
 * ContinuationImpl's context and release of an intercepted continuation, and the two request
 * bodies. The nested classes are the smallest subclasses and contexts those calls need. Each test
 * builds its own objects, so the tests share no state.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;

import app.core.Failure;
import app.core.NotImplementedError;
import app.core.Version;
import app.coroutine.Continuation;
import app.coroutine.ContinuationInterceptor;
import app.coroutine.CoroutineContext;
import app.coroutine.internal.CompletedContinuation;
import app.coroutine.internal.ContinuationImpl;
import app.util.check.Lambda;
import app.util.check.Preconditions;
import okhttp3.ByteArrayRequestBody;
import okhttp3.ByteStringRequestBody;
import okhttp3.MediaType;
import okio.Buffer;
import okio.ByteString;

/** The public calls of app.core, app.util.check, app.coroutine and the request bodies, as a library's caller makes them. */
public class LibraryCallsTest {

    /**
     * A method of the test's own, so the test can check that checkArgumentNotNull names this
     * method and its parameter and that the exception's top frame is this method.
     */
    private static void checked(Object value) {
        Preconditions.checkArgumentNotNull(value, "value");
    }

    @Test
    public void versionsPackTheirComponents() {
        Version version = new Version(1, 4, 31);
        // The packed value is major * 65536 + minor * 256 + patch: 1 * 65536 + 4 * 256 + 31 =
        // 66591, and hashCode returns that same number.
        assertEquals(66591, version.packed);
        assertEquals("1.4.31", version.toString());
        // Versions compare in packed order, so 1.4.31 comes before 1.5.0 and 2.0.0 comes after it.
        assertTrue(version.compareTo(new Version(1, 5, 0)) < 0);
        assertTrue(new Version(2, 0, 0).compareTo(version) > 0);
        assertEquals(new Version(1, 4, 31), version);
        assertEquals(66591, version.hashCode());
        assertNotEquals(new Version(1, 4, 30), version);
        // Each component must lie in 0 to 255 to fit its 8 bits, so 256 and -1 are refused.
        assertEquals("Version components are out of range: 256.0.0",
                assertThrows(IllegalArgumentException.class, () -> new Version(256, 0, 0)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new Version(1, -1, 0));
        assertEquals("Parameter specified as non-null is null: method app.core.Version.compareTo, parameter other",
                assertThrows(NullPointerException.class, () -> version.compareTo(null)).getMessage());
    }

    @Test
    public void failuresWrapAnExceptionThatIsNeverNull() {
        IllegalStateException cause = new IllegalStateException("boom");
        // Failures are equal only when they wrap the same exception object; another exception with
        // the same message gives a Failure that is not equal.
        assertEquals(new Failure(cause), new Failure(cause));
        assertEquals(cause.hashCode(), new Failure(cause).hashCode());
        assertNotEquals(new Failure(cause), new Failure(new IllegalStateException("boom")));
        assertEquals("Failure(java.lang.IllegalStateException: boom)", new Failure(cause).toString());
        NullPointerException refused = assertThrows(NullPointerException.class, () -> new Failure(null));
        assertEquals("Parameter specified as non-null is null: method app.core.Failure.<init>, parameter exception", refused.getMessage());
        // The top frame of the refusal is Failure's own class, not a helper's.
        assertEquals(Failure.class.getName(), refused.getStackTrace()[0].getClassName());
    }

    @Test
    public void preconditionsThrowFromTheirCaller() {
        Preconditions.checkNotNull("x");
        checked("x");
        // A null argument yields IllegalArgumentException, and the message is built from the
        // calling method and the given parameter name.
        IllegalArgumentException argument = assertThrows(IllegalArgumentException.class, () -> checked(null));
        assertEquals("Parameter specified as non-null is null: method app.LibraryCallsTest.checked, parameter value", argument.getMessage());
        assertEquals("checked", argument.getStackTrace()[0].getMethodName());
        NullPointerException plain = assertThrows(NullPointerException.class, () -> Preconditions.checkNotNull(null));
        assertNull(plain.getMessage());
        // The replaceAll strips the "$..." suffix of the lambda's class name, so this shows the
        // plain NullPointerException begins in this test class and not in Preconditions.
        assertEquals(LibraryCallsTest.class.getName(), plain.getStackTrace()[0].getClassName().replaceAll("\\$.*", ""));
        // checkNotNullState and checkNotNullNamed both write "<name> must not be null" and differ
        // only in the exception type.
        assertEquals("state must not be null",
                assertThrows(IllegalStateException.class, () -> Preconditions.checkNotNullState(null, "state")).getMessage());
        assertEquals("name must not be null",
                assertThrows(NullPointerException.class, () -> Preconditions.checkNotNullNamed(null, "name")).getMessage());
        // areEqual accepts null on either side and counts two nulls as equal.
        assertTrue(Preconditions.areEqual(null, null));
        assertTrue(Preconditions.areEqual("a", "a"));
        assertFalse(Preconditions.areEqual(null, "a"));
        NotImplementedError error = assertThrows(NotImplementedError.class, Preconditions::throwNotImplemented);
        assertEquals("An operation is not implemented.", error.getMessage());
        // The error's top frame is not Preconditions, so the trace begins at the caller.
        assertFalse(error.getStackTrace()[0].getClassName().equals(Preconditions.class.getName()));
    }

    /**
     * A zero-arity Lambda that also implements Supplier; its toString shows the generic interface
     * with its type argument in full.
     */
    static class Named extends Lambda implements Supplier<String> {
        Named() {
            super(0);
        }

        @Override
        public String get() {
            return "";
        }
    }

    /**
     * Implements the Function0 in package kotlin.jvm.functions, whose package prefix
     * Lambda.toString leaves out, giving "Function0<java.lang.String>".
     */
    static class Kotlin extends Lambda implements kotlin.jvm.functions.Function0<String> {
        Kotlin() {
            super(0);
        }

        @Override
        public String invoke() {
            return "";
        }
    }

    @Test
    public void lambdasRenderTheirFunctionInterface() {
        assertEquals("java.util.function.Supplier<java.lang.String>", new Named().toString());
        assertEquals("Function0<java.lang.String>", new Kotlin().toString());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new Lambda(0) {}.toString());
    }

    /** A context that is its own interceptor, recording what it is asked to release. */
    static class Interceptor implements ContinuationInterceptor {
        final List<Continuation<?>> released = new ArrayList<>();

        @Override
        @SuppressWarnings("unchecked")
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            // Returns itself only for the interceptor key, so a continuation whose context is this
            // object finds it as its interceptor; any other key gives null.
            return key == ContinuationInterceptor.InterceptorKey.INSTANCE ? (E) this : null;
        }

        @Override
        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
            return null;
        }

        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
            // Records each continuation that is handed over, so the test can count releases.
            released.add(continuation);
        }
    }

    /**
     * The smallest concrete ContinuationImpl: resumeWith does nothing, so only the context lookup
     * and the release are exercised.
     */
    static class Step extends ContinuationImpl {
        Step(Continuation<Object> completion) {
            super(completion);
        }

        @Override
        public void resumeWith(Object result) {
        }
    }

    @Test
    public void continuationsTakeTheirCompletionsContextAndReleaseWhatWasIntercepted() {
        Interceptor interceptor = new Interceptor();
        Step completion = new Step(null);
        // With a null completion, getContext throws NullPointerException, showing that the context
        // is read from the completion.
        assertThrows(NullPointerException.class, completion::getContext);
        Step outer = new Step(new Step(null) {
            @Override
            public CoroutineContext getContext() {
                return interceptor;
            }
        });
        // The outer step has no context of its own and returns its completion's, which here is the
        // interceptor.
        assertSame(interceptor, outer.getContext());

        Step intercepted = new Step(null);
        outer.intercepted = intercepted;
        // Release hands the intercepted continuation to the context's interceptor and then sets
        // the field to CompletedContinuation.INSTANCE, so a second release finds nothing to hand
        // over.
        outer.releaseIntercepted();
        assertEquals(List.of(intercepted), interceptor.released);
        assertSame(CompletedContinuation.INSTANCE, outer.intercepted);

        Step self = new Step(outer);
        // A continuation that was never intercepted holds itself; its context comes from outer and
        // so is the same interceptor.
        self.intercepted = self;
        self.releaseIntercepted();
        // The count stays at 1, so nothing was handed over for the self case, yet the field is
        // still replaced by the completed marker below.
        assertEquals(1, interceptor.released.size());
        assertSame(CompletedContinuation.INSTANCE, self.intercepted);
        assertThrows(IllegalStateException.class, CompletedContinuation.INSTANCE::getContext);
    }

    @Test
    public void requestBodiesWriteTheirContent() throws IOException {
        MediaType type = MediaType.get("text/plain");
        ByteStringRequestBody whole = new ByteStringRequestBody(type, ByteString.encodeUtf8("hello"));
        // "hello" encodes to 5 UTF-8 bytes, and the length comes from the ByteString's size.
        assertEquals(5, whole.contentLength());
        assertSame(type, whole.contentType());
        Buffer sink = new Buffer();
        whole.writeTo(sink);
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), sink.readByteArray());

        // Offset 2 and count 3 over "abcdef" select indices 2, 3 and 4, which is "cde"; the
        // declared length is 3, not the array's 6.
        ByteArrayRequestBody slice = new ByteArrayRequestBody(type, 3, "abcdef".getBytes(StandardCharsets.UTF_8), 2);
        assertEquals(3, slice.contentLength());
        assertSame(type, slice.contentType());
        Buffer sliceSink = new Buffer();
        slice.writeTo(sliceSink);
        assertArrayEquals("cde".getBytes(StandardCharsets.UTF_8), sliceSink.readByteArray());
        // "abcd" has 4 bytes, and offset 2 plus 3 reaches 5, so writeTo throws; the constructor
        // checks no range.
        assertThrows(IndexOutOfBoundsException.class, () -> new ByteArrayRequestBody(type, 3, "abcd".getBytes(StandardCharsets.UTF_8), 2).writeTo(new Buffer()));
    }
}
