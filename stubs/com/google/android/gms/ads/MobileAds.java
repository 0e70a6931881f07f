// Stand-in for Google Mobile Ads' MobileAds, for its start-up call; there is no ads service here,
// so it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
