package com.google.android.gms.ads;

import android.content.Context;

/**
 * Ad library stand-in: a full-screen ad that fetches and shows nothing. loadAd marks it loaded and
 * tells the listener's a(); show() clears that and tells the listener's c(), as a closed ad would.
 */
public final class InterstitialAd {
    /** Whether an ad is loaded: a.a(). */
    public final State a = new State();
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** No ad is fetched, so the unit id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        a.loaded = true;
        if (listener != null) {
            listener.a();
        }
    }

    public void show() {
        a.loaded = false;
        if (listener != null) {
            listener.c();
        }
    }

    public static final class State {
        private boolean loaded;

        public boolean a() {
            return loaded;
        }
    }
}
