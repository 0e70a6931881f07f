package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Process-wide holder of preference flags, read once when it is created.
 */
public class AppPreferences {
    /**
     * System preference manager
     */
    public SharedPreferences preferences;


    /**
     * Whether the rater is enabled
     */
    public boolean raterEnabled = true;
    /**
     * Whether the chooser is enabled
     */
    public boolean chooserEnabled = true;
    /**
     * The address and port ("host" or "host:port") of the server the test screens call
     */
    public String host;

    public static AppPreferences instance;

    public AppPreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        host = preferences.getString("host", "192.168.8.101");
        // Both flags default to true when never stored, and later preference changes are not
        // reflected here.
        raterEnabled = preferences.getBoolean("rater", true);
        chooserEnabled = preferences.getBoolean("chooser", true);
    }


    /**
     * Synchronized so two threads cannot each create an instance; the first context passed is the
     * one used.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }

        return instance;
    }
}
