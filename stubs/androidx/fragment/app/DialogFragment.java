// Stand-in for AndroidX Fragment's DialogFragment: whether it is cancelable, and whether it shows
// its view in a dialog.
package androidx.fragment.app;

public class DialogFragment extends Fragment {
    public boolean mCancelable = true;
    public boolean mShowsDialog = true;
}
