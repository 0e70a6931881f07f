// Stand-in for Remote Config's ConfigMetadataClient: frcMetadata is where the settings are stored.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(Context context) {
        frcMetadata = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }
}
