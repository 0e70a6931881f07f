// Stand-in for AndroidX AppCompat's AlertDialog: a framework AlertDialog, built by its Builder
// from the parameters in AlertController.b (field a); a() creates it.
package f.b.c;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.b a;

        public Builder(Context context) {
            a = new AlertController.b(context);
        }

        public Builder setTitle(CharSequence title) {
            a.d = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            a.f = message;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            a.g = a.a.getText(textId);
            a.h = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            a.i = a.a.getText(textId);
            a.j = listener;
            return this;
        }

        /** Creates the dialog. */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(a.a);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            if (a.g != null) dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            if (a.i != null) dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            if (a.k != null) dialog.setButton(BUTTON_NEUTRAL, a.k, a.l);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
