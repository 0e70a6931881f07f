// Stand-in for AndroidX Fragment's transaction (BackStackRecord), under the short names the files
// use: b(fragment, tag) adds, f(allowStateLoss) commits.
package f.n.a;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class a {
    private final k_2 manager;
    private final List<Fragment> added = new ArrayList<>();

    public a(k_2 manager) {
        this.manager = manager;
    }

    public a b(Fragment fragment, String tag) {
        added.add(fragment);
        return this;
    }

    public void f(boolean allowStateLoss) {
        for (Fragment fragment : added) manager.add(fragment);
        added.clear();
    }
}
