/*
 * Lets the user pick English or Sinhala before continuing. The two toggle buttons restyle
 * themselves through setLanguage, and the next button receives the URLs, ad info and version taken
 * from the launching intent. The choice is held in isEnglish, which starts as English, and each
 * click listener receives this activity.
 */
package lk.pattaapps.pattawadan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.launch.EnglishChoiceClickListener;
import app.launch.LanguageNextClickListener;
import app.launch.SinhalaChoiceClickListener;
import app.model.AddModel;

public class LanguageActivity extends AppCompatActivity {
    public TextView englishButton;
    public TextView sinhalaButton;
    public Button nextButton;
    public ProgressBar progressBar;
    public boolean isEnglish = true;
    public Intent homeIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        englishButton = findViewById(R.id.btnEnglish);
        sinhalaButton = findViewById(R.id.btnSinhala);
        nextButton = findViewById(R.id.btnNext);
        progressBar = findViewById(R.id.progressBarLang);
        homeIntent = new Intent(LanguageActivity.this, HomeActivity.class);


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }

        // All three string extras must be present, since trim runs directly on each; the ad info
        // is read without any check.
        String url = getIntent().getStringExtra("url").trim();
        String englishUrl = getIntent().getStringExtra("english_url").trim();
        String appVersion = getIntent().getStringExtra("app_version").trim();
        AddModel adInfo = getIntent().getParcelableExtra("add");

        // Applies the default English styling, and must follow the findViewById calls because it
        // uses both buttons.
        setLanguage(isEnglish);

        englishButton.setOnClickListener(new EnglishChoiceClickListener(this));
        sinhalaButton.setOnClickListener(new SinhalaChoiceClickListener(this));
        // The extras are captured once here, so the next button always passes the values this
        // activity was launched with.
        nextButton.setOnClickListener(new LanguageNextClickListener(this, url, adInfo, appVersion, englishUrl));
    }

    /**
     * Only sets the flag and restyles the buttons; unlike the EnglishActivity version, it starts
     * no activity.
     */
    public final void setLanguage(boolean newIsEnglish) {
        this.isEnglish = newIsEnglish;
        if (isEnglish) {
            englishButton.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
            englishButton.setTextColor(this.getResources().getColor(R.color.colorLight));
            sinhalaButton.setBackgroundColor(this.getResources().getColor(R.color.statusGrayNew));
            sinhalaButton.setTextColor(this.getResources().getColor(R.color.color_typo));
        } else {
            englishButton.setBackgroundColor(this.getResources().getColor(R.color.statusGrayNew));
            englishButton.setTextColor(this.getResources().getColor(R.color.color_typo));
            sinhalaButton.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
            sinhalaButton.setTextColor(this.getResources().getColor(R.color.colorLight));
        }
    }


}
