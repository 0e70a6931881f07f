// Stand-in for Facebook Audience Network's AdSettings; the settings have no effect here.
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }

    public static void addTestDevice(String deviceId) {
    }
}
