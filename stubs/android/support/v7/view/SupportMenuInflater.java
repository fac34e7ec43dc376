package android.support.v7.view;

import android.content.Context;
import android.view.MenuInflater;

/** Support library stand-in: the framework MenuInflater. */
public class SupportMenuInflater extends MenuInflater {
    public SupportMenuInflater(Context context) {
        super(context);
    }
}
