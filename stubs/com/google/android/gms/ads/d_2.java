package com.google.android.gms.ads;

import android.content.Context;

/** Ad library stand-in: an ad size in dp, read in pixels: a(context) the height, b(context) the width. */
public final class d_2 {
    private final int widthDp;
    private final int heightDp;

    public d_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public int a(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }

    public int b(Context context) {
        return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
    }
}
