package kotlin.jvm.functions;

/** A function interface under Kotlin's name, whose prefix Lambda.toString leaves out. */
public interface Function0<R> {
    /**
     * The single zero-argument method that the Kotlin test class implements.
     */
    R invoke();
}
