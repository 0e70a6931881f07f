/*
 * Click handler that calls setLanguage(true) on the held EnglishActivity, while
 * EnglishButtonClickListener passes false instead.
 */
package app.launch;

import android.view.View;

import lk.pattaapps.pattawadan.EnglishActivity;

public final class EnglishToggleOnClickListener implements View.OnClickListener {

    public final EnglishActivity activity;


    @Override
    public final void onClick(final View view) {
        activity.setLanguage(true);
    }

    public EnglishToggleOnClickListener(final EnglishActivity activity) {
        this.activity = activity;
    }
}
