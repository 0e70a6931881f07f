// Stand-in for an okhttp type, under the short name the files use (okhttp3.c implements it); it has
// no members.
package okhttp3;

public interface q {
}
