// Stand-in for Google Mobile Ads' AdListener; as nothing loads here, none of its callbacks runs.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void e() {
    }

    public void n() {
    }

    public void A() {
    }

    public void v() {
    }

    public void x() {
    }

    public void z() {
    }
}
