// Stand-in for AndroidX Core's ContextCompat, under the short names the files use: a checks a
// permission.
package f.i.c;

import android.content.Context;

public class a {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
