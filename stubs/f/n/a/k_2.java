// Stand-in for AndroidX Fragment's FragmentManagerImpl, under the short name the files use: an
// added fragment is attached and created, and a dialog fragment's view is shown in a dialog.
package f.n.a;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

public class k_2 extends j_2 {
    private final Activity host;

    public k_2(Activity host) {
        this.host = host;
    }

    void add(Fragment fragment) {
        fragment.onAttach(host);
        fragment.E(null);
        View view = fragment.F(LayoutInflater.from(host), null, null);
        if (fragment instanceof c && ((c) fragment).e0) {
            Dialog dialog = new Dialog(host);
            dialog.setContentView(view);
            dialog.setCancelable(((c) fragment).d0);
            dialog.show();
        }
    }
}
