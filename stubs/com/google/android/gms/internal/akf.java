package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.d_2;

/** Ad library stand-in: keeps an ad view's listener (field e), size and unit id. */
public final class akf {
    public AdListener e;
    private d_2 adSize;
    private String adUnitId;

    public final void a(AdListener listener) {
        this.e = listener;
    }

    public final void a(d_2 adSize) {
        this.adSize = adSize;
    }

    public final void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final d_2 a() {
        return adSize;
    }

    public final String b() {
        return adUnitId;
    }
}
