// Stand-in for Google Mobile Ads' AdRequest and its Builder; the builder's a.d holds the test
// devices.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public final Devices a = new Devices();
    }

    public static class Devices {
        public final Set<String> d = new HashSet<>();
    }
}
