// Stand-in for Facebook Audience Network's start-up call; there is no ads service here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
