// Stand-in for AndroidX Fragment: startActivity goes through the activity the fragment is attached
// to.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Activity host;

    public void onAttach(Activity activity) {
        host = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void startActivity(Intent intent) {
        // An unattached fragment throws NullPointerException here, whereas AndroidX throws
        // IllegalStateException.
        host.startActivity(intent);
    }
}
