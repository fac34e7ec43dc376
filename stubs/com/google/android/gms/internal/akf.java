package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

/** Ad library stand-in: keeps an ad view's listener, size and unit id. */
public final class akf {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public final void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public final void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final AdListener getAdListener() {
        return adListener;
    }

    public final AdSize getAdSize() {
        return adSize;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }
}
