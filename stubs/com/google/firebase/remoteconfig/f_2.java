// Stand-in for Remote Config's step after the defaults are stored: a ends in an empty result.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

public class f_2 {
    public static final SuccessContinuation<Object, Void> a = result -> Tasks.forResult(null);
}
