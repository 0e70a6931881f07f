/*
 * Prepares Firebase Remote Config while the splash screen shows. It initialises Firebase and
 * Mobile Ads, applies the fetch settings, reads in-app defaults from an XML resource and stores
 * them, then fetches remote values. The XML parsing runs on the main thread inside onCreate, while
 * the settings, the cache write and the fetch run as tasks on the Remote Config executors.
 * Completion of the fetch chain is reported to a RemoteConfigFetchListener that holds this
 * activity.
 */
package lk.pattaapps.pattawadan;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.d;
import com.google.firebase.remoteconfig.e_2;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import app.ui.AppPreferences;
import app.launch.RemoteConfigFetchListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class SplashActivity extends Activity {

  public FirebaseRemoteConfig remoteConfig;
  public AppPreferences bootstrapHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The theme is set before super.onCreate so the splash style applies to the window from the
    // start.
    setTheme(R.style.SplashTheme);
    super.onCreate(savedInstanceState);

    // Firebase must be initialized before FirebaseApp.getInstance() can return the default app instance.
    FirebaseApp.initializeApp(this);

    MobileAds.initialize(this, null);

    FirebaseApp firebaseApp = FirebaseApp.getInstance();
    // Throws if the app was deleted, so the component lookup below never uses a deleted app.
    firebaseApp.checkNotDeleted();
    remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();

    bootstrapHelper = AppPreferences.getInstance(this);

    // Minimum fetch interval of one hour
    FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
    builder.minimumFetchInterval = 3600L;
    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(builder, null);
    // Runs as a task on the Remote Config executor; onCreate does not wait for it.
    Tasks.call(remoteConfig.executor, new e_2(remoteConfig, configSettings));

    // Read the in-app defaults from the XML resource
    Context context = remoteConfig.context;
    HashMap<String, String> defaults = new HashMap<>();
    try {
      Resources resources = context.getResources();
      if (resources == null) {
        Log.e("FirebaseRemoteConfig",
            "Could not find the resources of the current context while trying to set defaults from an XML.");
      } else {
        XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
        int eventType = xml.getEventType();
        String tagName = null;
        String key = null;
        String value = null;
        for (; eventType != XmlResourceParser.END_DOCUMENT; eventType = xml.next()) {
          if (eventType == XmlResourceParser.START_TAG) {
            tagName = xml.getName();
          } else if (eventType == XmlResourceParser.END_TAG) {
            // An entry that lacks a key or a value is skipped with a warning; a repeated key
            // overwrites the earlier value in the map.
            if (xml.getName().equals("entry")) {
              if (key != null && value != null) {
                defaults.put(key, value);
              } else {
                Log.w("FirebaseRemoteConfig",
                    "An entry in the defaults XML has an invalid key and/or value tag.");
              }
              key = null;
              value = null;
            }
            // Every end tag clears the tag name, so text after a closing tag is not taken as a key
            // or value.
            tagName = null;
          } else if (eventType == XmlResourceParser.TEXT && tagName != null) {
            switch (tagName) {
              case "key":
                key = xml.getText();
                break;
              case "value":
                value = xml.getText();
                break;
              default:
                Log.w("FirebaseRemoteConfig",
                    "Encountered an unexpected tag while parsing the defaults XML.");
                break;
            }
          }
        }
      }
    } catch (XmlPullParserException | IOException e) {
      // A parse error keeps the pairs read so far in the map, and they are still stored below.
      Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
    }

    // Store the defaults as a config container
    ConfigContainer defaultsContainer = null;
    try {
      // The defaults are wrapped with the library's defaults fetch time and empty experiment and
      // personalization data.
      Date fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
      JSONArray abtExperiments = new JSONArray();
      JSONObject personalization = new JSONObject();
      JSONObject configs = new JSONObject(defaults);
      defaultsContainer = new ConfigContainer(configs, fetchTime, abtExperiments, personalization);
    } catch (JSONException e) {
      Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
      Tasks.forResult(null);
    }
    // Nothing is stored if the container could not be built.
    if (defaultsContainer != null) {
      remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(com.google.firebase.remoteconfig.f_2.a);
    }

    // Fetch and activate the remote values
    ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
    // The interval comes from stored metadata and falls back to the library default when no value
    // is stored.
    long minimumFetchInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
    // The fetch waits for the fetched-config cache to load. The final listener is registered with
    // this activity, so it is tied to the activity's lifecycle.
    fetchHandler.fetchedConfigsCache.get()
        .continueWithTask(fetchHandler.executor, new com.google.firebase.remoteconfig.internal.g_2(fetchHandler, minimumFetchInterval))
        .onSuccessTask(d.a)
        .onSuccessTask(remoteConfig.executor, new com.google.firebase.remoteconfig.b(remoteConfig))
        .addOnCompleteListener(this, new RemoteConfigFetchListener(this));
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
