package com.google.android.gms.internal;

/** Ad library stand-in: a marker annotation with no meaning here. */
public @interface axy {
}
