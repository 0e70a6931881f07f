// Stand-in for AndroidX AppCompat's AppCompatActivity: an Activity with a fragment manager (m())
// and a back dispatcher (f_4) whose a() runs the Activity's own back action, never an override.
package f.b.c;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

public class AppCompatActivity extends Activity {
    public final OnBackPressedDispatcher f_4 = new OnBackPressedDispatcher(() -> super.onBackPressed());

    private final f.n.a.k_2 fragments = new f.n.a.k_2(this);

    /** The fragment manager. */
    public f.n.a.j_2 m() {
        return fragments;
    }
}
