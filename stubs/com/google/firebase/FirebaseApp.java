// Stand-in for FirebaseApp: initializeApp(context) initialises the app, getInstance() gives it,
// checkNotDeleted() checks it is in use, componentRuntime holds its components. There is no
// Firebase project here; the app lives as long as its application context.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.ComponentRuntime;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context context;
    public final ComponentRuntime componentRuntime;

    private FirebaseApp(Context context) {
        this.context = context;
        this.componentRuntime = new ComponentRuntime(context);
    }

    public static FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) instance = new FirebaseApp(application);
        return instance;
    }

    public static FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return instance;
    }

    public void checkNotDeleted() {
    }
}
