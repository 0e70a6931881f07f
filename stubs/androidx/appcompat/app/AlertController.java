// Stand-in for AndroidX AppCompat's AlertController, for its parameters (AlertParams): the
// context, title, message, and the positive, negative and neutral buttons' texts and listeners.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence mNeutralButtonText;
        public DialogInterface.OnClickListener mNeutralButtonListener;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
