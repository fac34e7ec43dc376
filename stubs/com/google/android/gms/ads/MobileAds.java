package com.google.android.gms.ads;

import android.content.Context;

/** Ad library stand-in: there is no ad service to start, so initialize does nothing. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
