package custom.font.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Font helper stand-in: sets the typeface at an asset path on every TextView (buttons and radio
 * buttons included) in an activity's view tree.
 */
public class FontsOverride {
    private final Context context;

    public FontsOverride(Context context) {
        this.context = context;
    }

    public void setDefaultFont(Activity activity, String assetPath) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        apply(activity.getWindow().getDecorView(), typeface);
    }

    private static void apply(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), typeface);
            }
        }
    }
}
