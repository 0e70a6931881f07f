// Stand-in for Remote Config's ConfigContainer, under the short names the files use: the values
// and when they were fetched; f is the fetch time of the in-app defaults.
package h.d.d.y.q;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class f_2 {
    public static final Date f = new Date(0L);

    final JSONObject configs;
    final Date fetchTime;

    public f_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
