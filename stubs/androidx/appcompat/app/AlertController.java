// Stand-in for AndroidX AppCompat's AlertController, for its parameters (b): a the context,
// d the title, f the message, g/h the positive button's text and listener, i/j the negative's,
// k/l the neutral's.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class b {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;

        public b(Context context) {
            this.a = context;
        }
    }
}
