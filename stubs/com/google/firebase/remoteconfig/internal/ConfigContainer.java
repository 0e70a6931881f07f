// Stand-in for Remote Config's ConfigContainer: the values and when they were fetched;
// DEFAULTS_FETCH_TIME is the fetch time of the in-app defaults.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class ConfigContainer {
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    final JSONObject configs;
    final Date fetchTime;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
