// Stand-in for AndroidX Fragment's FragmentManager, under the short name the files use.
package f.n.a;

public abstract class j_2 {
}
