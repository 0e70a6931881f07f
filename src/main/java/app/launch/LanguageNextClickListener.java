/*
 * Handles the next button on the language screen. It shows the progress bar and picks the English
 * or Sinhala home screen from the activity's isEnglish flag. It then passes on the start-up values
 * it was built with as intent extras, starts that screen and finishes the language screen.
 */
package app.launch;

import android.content.Intent;
import android.view.View;

import app.model.AddModel;
import lk.pattaapps.pattawadan.EnglishActivity;
import lk.pattaapps.pattawadan.HomeActivity;
import lk.pattaapps.pattawadan.LanguageActivity;

public final class LanguageNextClickListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public final String url;
    public final AddModel adConfig;
    public final String appVersion;
    public final String englishUrl;

    /**
     * The values are fixed when the listener is built, so every tap forwards the same url, ad
     * settings, version and English url.
     */
    public LanguageNextClickListener(LanguageActivity activity, String url, AddModel adConfig,
                                     String appVersion, String englishUrl) {
        this.activity = activity;
        this.url = url;
        this.adConfig = adConfig;
        this.appVersion = appVersion;
        this.englishUrl = englishUrl;
    }

    @Override
    public final void onClick(View view) {
        activity.progressBar.setVisibility(View.VISIBLE);
        // An invisible view gets no touches, so hiding the button stops a second tap while the
        // next screen starts.
        activity.nextButton.setVisibility(View.INVISIBLE);

        if (activity.isEnglish) {
            activity.homeIntent = new Intent(activity, EnglishActivity.class);
        } else {
            activity.homeIntent = new Intent(activity, HomeActivity.class);
        }
        activity.homeIntent.putExtra("url", url);
        activity.homeIntent.putExtra("add", adConfig);
        activity.homeIntent.putExtra("app_version", appVersion);
        activity.homeIntent.putExtra("english_url", englishUrl);
        // The extra is "english" when isEnglish is true and "sinhala" otherwise, matching the
        // activity class chosen above.
        activity.homeIntent.putExtra("language", activity.isEnglish ? "english" : "sinhala");
        activity.startActivity(activity.homeIntent);
        // Finishing removes the language screen from the back stack, so pressing back on the home
        // screen does not return to it.
        activity.finish();
    }
}
