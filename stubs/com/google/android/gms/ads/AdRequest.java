package com.google.android.gms.ads;

/** Ad library stand-in: a request for an ad. It carries nothing, since nothing is fetched. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
