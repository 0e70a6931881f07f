// Stand-in for the Google Mobile Ads start-up call, under the short names the files use; there
// is no ads service here, so it does nothing.
package f.i.b;

import android.content.Context;

public class c {
    public static void F0(Context context, String appId) {
    }
}
