// Stand-in for AndroidX Data Binding's ViewDataBinding: mapBindings(...) maps a binding layout's
// tagged views, requestRebind() asks for a rebind on the main thread, executePendingBindings() runs
// pending bindings through the generated executeBindings().
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;
    private boolean rebindPosted;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Runs the bindings. */
    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    /** Asks for the pending bindings to run on the main thread. */
    protected void requestRebind() {
        if (rebindPosted) return;
        rebindPosted = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            rebindPosted = false;
            executePendingBindings();
        });
    }

    /** Puts the root of a binding layout ("layout/..._0") at 0 and each "binding_N" view at N. */
    protected static void mapBindings(Object bindingComponent, View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = root.getTag();
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            bindings[0] = root;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) mapBindings(bindingComponent, group.getChildAt(i), bindings, viewsWithIds, false);
        }
    }
}
