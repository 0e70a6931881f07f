/*
 * Final class whose only declared member is one shared static instance.
 */
package okhttp3;

public final class c implements q {
    public static final c a = new c();
}
