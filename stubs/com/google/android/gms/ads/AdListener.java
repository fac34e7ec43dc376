package com.google.android.gms.ads;

/** Ad library stand-in: the callbacks of an ad. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
