// Stand-in for an okhttp type, under the short name the files use (l.c implements it); it has no
// members.
package l;

public interface q {
}
