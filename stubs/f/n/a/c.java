// Stand-in for AndroidX Fragment's DialogFragment, under the short names the files use: d0 whether
// it is cancelable, e0 whether it shows its view in a dialog.
package f.n.a;

import androidx.fragment.app.Fragment;

public class c extends Fragment {
    public boolean d0 = true;
    public boolean e0 = true;
}
