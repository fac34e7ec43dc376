package com.google.android.gms.internal;

import android.util.Log;

/** Ad library stand-in: logging. b(message, error) logs a warning. */
public final class ji {
    private ji() {
    }

    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
