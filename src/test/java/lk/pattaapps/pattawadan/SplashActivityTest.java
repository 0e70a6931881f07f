/*
 * Checks how the splash screen chooses its values and its next screen. It falls back to the
 * remote-config defaults when the fetch fails and uses fetched values when
 * ConfigFetchHandler.backendValues is set. The chooser preference decides between the language
 * screen and the home screen. reset clears the AppPreferences singleton and the fetched values
 * before each test. handOver waits for the splash to start its next activity and to finish, then
 * returns that intent. MissingValueSplash swaps in a hand-written defaults XML to test an entry
 * that has no value.
 */
package lk.pattaapps.pattawadan;

import static lk.pattaapps.pattawadan.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;
import android.util.Xml;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import app.model.AddModel;
import app.ui.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void reset() {
        // Both are statics, so without this a value cached or set by one test would carry into the
        // next.
        AppPreferences.instance = null;
        ConfigFetchHandler.backendValues = null;
    }

    private static Intent handOver(Class<? extends SplashActivity> type) {
        SplashActivity splash = Robolectric.buildActivity(type).setup().get();
        Intent[] next = new Intent[1];
        // The one-cell array lets the lambda keep the intent it saw; polling is needed because the
        // hand-over comes only after the fetch result arrives.
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertTrue(splash.isFinishing());
        return next[0];
    }

    @Test
    public void theDefaultsGoToTheLanguageScreenWhenTheFetchFails() {
        Intent next = handOver(SplashActivity.class);

        // With no backendValues set, the fetch fails; the splash toasts and uses its defaults,
        // which point at the local server on port 8089.
        assertEquals("Fetch failed", ShadowToast.getTextOfLatestToast());
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/posts?key=local", next.getStringExtra("url"));
        assertEquals("http://127.0.0.1:8089/english?key=local", next.getStringExtra("english_url"));
        assertEquals("1.0", next.getStringExtra("app_version"));
        assertEquals("sinhala", next.getStringExtra("language"));
        AddModel add = next.getParcelableExtra("add");
        assertEquals("admob-app", add.app_id);
        assertEquals("admob-interstitial", add.interstitial_add_key);
        assertEquals("admob-banner", add.banner_add_key);
        assertEquals("admob-banner-main", add.banner_add_key_main);
        assertEquals("admob-banner-english", add.banner_add_english);
        assertEquals(5, add.add_interval_count);
        assertEquals("show", add.custom_add_show);
        assertEquals("http://127.0.0.1:8089/images/ad.png", add.custom_add_img);
        assertEquals("http://127.0.0.1:8089/", add.custom_add_click_url);
        // The splash also stores a minimum fetch interval of 3600 seconds, one hour, in the
        // remote-config settings file.
        assertEquals(3600L, RuntimeEnvironment.getApplication().getSharedPreferences("frc_settings", Context.MODE_PRIVATE)
                .getLong("minimum_fetch_interval_in_seconds", 0));
    }

    @Test
    public void theChooserPreferenceChoosesTheHomeScreen() {
        // commit, unlike apply, writes the preference synchronously, so it is stored before the
        // splash reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("chooser", false).commit();

        // With chooser set to false, the language screen is skipped and the home screen opens
        // directly.
        assertEquals(HomeActivity.class.getName(), handOver(SplashActivity.class).getComponent().getClassName());
    }

    @Test
    public void fetchedValuesAreUsedAndAnIntervalThatIsNoNumberGivesEight() {
        Map<String, String> fetched = new HashMap<>();
        fetched.put("server_key", "fetched");
        // An interval that does not parse as a number yields 8, not the default of 5.
        fetched.put("add_interval_count", "abc");
        ConfigFetchHandler.backendValues = fetched;

        Intent next = handOver(SplashActivity.class);

        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // The fetched server_key replaces only the key value in the posts URL.
        assertEquals("http://127.0.0.1:8089/posts?key=fetched", next.getStringExtra("url"));
        assertEquals(8, ((AddModel) next.getParcelableExtra("add")).add_interval_count);
    }

    @Test
    public void anEntryOfTheDefaultsMissingItsValueIsSkipped() {
        Intent next = handOver(MissingValueSplash.class);

        // With server_url skipped, the URL holds only the key part built from server_key, which is
        // abc.
        assertEquals("key=abc", next.getStringExtra("url"));
    }

    /** A splash whose defaults XML gives server_key, then server_url without a value. */
    public static class MissingValueSplash extends SplashActivity {
        @Override
        public Context getApplicationContext() {
            Context application = super.getApplicationContext();
            Resources base = application.getResources();
            // New Resources over the same assets, metrics and configuration, differing only in
            // getXml, which returns this XML for any id.
            Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public XmlResourceParser getXml(int id) {
                    try {
                        XmlPullParser parser = Xml.newPullParser();
                        parser.setInput(new StringReader("<defaultsMap><entry><key>server_key</key><value>abc</value></entry>"
                                + "<entry><key>server_url</key></entry></defaultsMap>"));
                        // The pull parser is wrapped in a proxy that implements XmlResourceParser;
                        // close becomes a no-op returning null, and every other call is forwarded
                        // to the parser.
                        return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{XmlResourceParser.class},
                                (proxy, method, args) -> method.getName().equals("close") ? null : method.invoke(parser, args));
                    } catch (Exception e) {
                        // getXml cannot throw checked exceptions, so any setup failure is rethrown
                        // as an AssertionError.
                        throw new AssertionError(e);
                    }
                }
            };
            // The wrapper returns itself from getApplicationContext, so code that asks this
            // context for its application context still gets the swapped resources.
            return new ContextWrapper(application) {
                @Override
                public Resources getResources() {
                    return resources;
                }

                @Override
                public Context getApplicationContext() {
                    return this;
                }
            };
        }
    }
}
