// Stand-in for Google Mobile Ads' InterstitialAd, under the short names the files use: d sets the
// unit id, b loads, c sets the listener, a() tells whether one is loaded (never, here), f() shows.
package h.d.b.b.a;

import android.content.Context;

public class l_2 {
    public l_2(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void b(AdRequest request) {
    }

    public void c(AdListener listener) {
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }
}
