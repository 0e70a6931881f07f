// Stand-in for AndroidX Activity's OnBackPressedDispatcher: onBackPressed() runs the fallback back action, as
// no callbacks are registered.
package androidx.activity;

public class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Handles a back press. */
    public void onBackPressed() {
        fallback.run();
    }
}
