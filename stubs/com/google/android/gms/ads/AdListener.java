package com.google.android.gms.ads;

/** Ad library stand-in: the callbacks of an ad. a() is told when an ad loaded, c() when it closed. */
public abstract class AdListener {
    public void a() {
    }

    public void c() {
    }
}
