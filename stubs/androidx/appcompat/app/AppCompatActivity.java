// Stand-in for AndroidX AppCompat's AppCompatActivity: an Activity with a fragment manager and a
// back dispatcher whose onBackPressed() runs the Activity's own back action, never an override.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;

/**
 * This extends Activity directly, whereas AppCompat's extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());

    private final FragmentManagerImpl fragments = new FragmentManagerImpl(this);

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }
}
