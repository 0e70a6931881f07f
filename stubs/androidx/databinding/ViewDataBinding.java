// Stand-in for AndroidX Data Binding's ViewDataBinding, under the short member names the files
// use: c is the root view, e(...) maps a binding layout's tagged views, g() asks for a rebind on the
// main thread, b() runs pending bindings through the generated a().
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    public final View c;
    private boolean rebindPosted;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.c = root;
    }

    /** Runs the bindings. */
    public abstract void a();

    /** Whether bindings are pending. */
    public abstract boolean c();

    /** Runs the pending bindings now. */
    public void b() {
        if (c()) a();
    }

    /** Asks for the pending bindings to run on the main thread. */
    protected void g() {
        if (rebindPosted) return;
        rebindPosted = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            rebindPosted = false;
            b();
        });
    }

    /** Puts the root of a binding layout ("layout/..._0") at 0 and each "binding_N" view at N. */
    protected static void e(Object bindingComponent, View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = root.getTag();
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            bindings[0] = root;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) e(bindingComponent, group.getChildAt(i), bindings, viewsWithIds, false);
        }
    }
}
