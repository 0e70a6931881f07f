// Stand-in for Remote Config's ConfigMetadataClient: a is where the settings are stored.
package h.d.d.y.q;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences a;

    public ConfigMetadataClient(Context context) {
        a = context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }
}
