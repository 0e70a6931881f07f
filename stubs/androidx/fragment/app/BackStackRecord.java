// Stand-in for AndroidX Fragment's transaction, BackStackRecord: add(fragment, tag) adds,
// commitInternal(allowStateLoss) commits.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord {
    private final FragmentManagerImpl manager;
    private final List<Fragment> added = new ArrayList<>();

    public BackStackRecord(FragmentManagerImpl manager) {
        this.manager = manager;
    }

    public BackStackRecord add(Fragment fragment, String tag) {
        added.add(fragment);
        return this;
    }

    /**
     * Adds at once, unlike AndroidX, which queues commits to run later.
     */
    public void commitInternal(boolean allowStateLoss) {
        for (Fragment fragment : added) manager.add(fragment);
        added.clear();
    }
}
