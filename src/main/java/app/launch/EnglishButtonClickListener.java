/*
 * Click handler that calls setLanguage(false) on the held EnglishActivity, while
 * EnglishToggleOnClickListener is the counterpart that passes true.
 */
package app.launch;

import android.view.View;

import lk.pattaapps.pattawadan.EnglishActivity;

public final class EnglishButtonClickListener implements View.OnClickListener {

    public final EnglishActivity activity;


    @Override
    public final void onClick(final View view) {
        activity.setLanguage(false);
    }

    public EnglishButtonClickListener(final EnglishActivity activity) {
        this.activity = activity;
    }
}
