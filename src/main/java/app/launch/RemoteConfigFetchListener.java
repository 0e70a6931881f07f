/*
 * Runs when the remote config fetch task completes. It reads server and ad settings from the
 * splash activity's remoteConfig, builds the request urls and an AddModel, passes them as extras
 * to the next screen, starts it and finishes the splash screen. A failed fetch only adds a toast;
 * the values are still read and start-up goes on either way. The next screen is HomeActivity, or
 * LanguageActivity when the splash activity's bootstrapHelper has chooserEnabled set.
 */
package app.launch;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.model.AddModel;
import lk.pattaapps.pattawadan.HomeActivity;
import lk.pattaapps.pattawadan.LanguageActivity;
import lk.pattaapps.pattawadan.SplashActivity;

public final class RemoteConfigFetchListener implements OnCompleteListener {
    public final SplashActivity splashActivity;

    public RemoteConfigFetchListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("SplashScreen", "onCreate: Fetch and activate succeeded");
        } else {
            Toast.makeText(splashActivity, "Fetch failed",
                    Toast.LENGTH_SHORT).show();
        }

        // These reads run after both outcomes of the fetch, so after a failure they return
        // whatever remoteConfig holds at that point.
        String serverUrl = splashActivity.remoteConfig.getString("server_url");
        String englishUrl = splashActivity.remoteConfig.getString("english_url");
        String serverKey = splashActivity.remoteConfig.getString("server_key");
        String appKey = splashActivity.remoteConfig.getString("admob_app_key");
        String interKey = splashActivity.remoteConfig.getString("interstitial_add_key");
        String bannerKey = splashActivity.remoteConfig.getString("banner_add_key");
        String bannerActivityKey = splashActivity.remoteConfig.getString("banner_main_acitivty");
        String addInterval = splashActivity.remoteConfig.getString("add_interval_count");
        String appVersion = splashActivity.remoteConfig.getString("app_version");
        String customAddImg = splashActivity.remoteConfig.getString("custom_add_img");
        String customAddClickUrl = splashActivity.remoteConfig.getString("custom_add_click_url");
        String customAddShow = splashActivity.remoteConfig.getString("custom_add_show");
        String bannerEnglish = splashActivity.remoteConfig.getString("banner_add_english");

        // The value 8 is used whenever add_interval_count does not parse as an int. For example,
        // "12" gives 12, while "twelve" throws, the exception is swallowed and 8 is kept.
        int addIntervalCount = 8;

        try {
            addIntervalCount = Integer.parseInt(addInterval);

        } catch (Exception e) {
            // keep the default interval
        }


        // No separator is inserted: the text "key=" and the server key are appended straight onto
        // each configured url. For example, a configured "S?" with key "K" gives "S?key=K", and
        // both urls use the same key.
        String url = serverUrl + "key=" + serverKey;
        String englUrl = englishUrl + "key=" + serverKey;

        Intent postCount = new Intent(splashActivity, HomeActivity.class);

        // The intent built above is replaced rather than changed, so every extra added below goes
        // to whichever screen was chosen.
        if (splashActivity.bootstrapHelper.chooserEnabled) {
            postCount = new Intent(splashActivity, LanguageActivity.class);
        }

        postCount.putExtra("url", url);
        postCount.putExtra("english_url", englUrl);


        // The ad settings travel to the next screen as one AddModel extra under "add", with the
        // parsed interval rather than the raw string.
        AddModel addConfig = new AddModel();
        addConfig.app_id = appKey;
        addConfig.interstitial_add_key = interKey;
        addConfig.banner_add_key = bannerKey;
        addConfig.banner_add_key_main = bannerActivityKey;
        addConfig.add_interval_count = addIntervalCount;
        addConfig.custom_add_img = customAddImg;
        addConfig.custom_add_click_url = customAddClickUrl;
        addConfig.custom_add_show = customAddShow;
        addConfig.banner_add_english = bannerEnglish;
        postCount.putExtra("add", addConfig);
        postCount.putExtra("app_version", appVersion);
        // Language always starts as sinhala here; on the language screen the next button sets it
        // again from the user's choice.
        postCount.putExtra("language", "sinhala");
        splashActivity.startActivity(postCount);
        splashActivity.finish();
    }
}
