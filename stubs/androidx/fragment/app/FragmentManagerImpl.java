// Stand-in for AndroidX Fragment's FragmentManagerImpl: an
// added fragment is attached and created, and a dialog fragment's view is shown in a dialog.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

public class FragmentManagerImpl extends FragmentManager {
    private final Activity host;

    public FragmentManagerImpl(Activity host) {
        this.host = host;
    }

    void add(Fragment fragment) {
        fragment.onAttach(host);
        fragment.onCreate(null);
        View view = fragment.onCreateView(LayoutInflater.from(host), null, null);
        if (fragment instanceof DialogFragment && ((DialogFragment) fragment).mShowsDialog) {
            // This is a plain Dialog, whereas AndroidX gets the dialog from the fragment's
            // onCreateDialog.
            Dialog dialog = new Dialog(host);
            dialog.setContentView(view);
            dialog.setCancelable(((DialogFragment) fragment).mCancelable);
            dialog.show();
        }
    }
}
