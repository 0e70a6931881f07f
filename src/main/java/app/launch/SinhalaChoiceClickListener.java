/*
 * Click listener that records the Sinhala choice on the wrapped LanguageActivity by calling
 * setLanguage(false), the opposite of the English listener.
 */
package app.launch;

import android.view.View;

import lk.pattaapps.pattawadan.LanguageActivity;

public final class SinhalaChoiceClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public SinhalaChoiceClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setLanguage(false);
    }
}
