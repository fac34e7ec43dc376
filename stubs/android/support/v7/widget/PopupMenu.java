package android.support.v7.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Support library stand-in: hands on to the framework PopupMenu. a is the context, b the menu to
 * inflate into, c.a() shows the popup at the anchor, and d is told of a tap on an item.
 */
public class PopupMenu {
    public final Context a;
    public final Menu b;
    public final Popup c;
    public OnMenuItemClickListener d;

    public PopupMenu(Context context, View anchor) {
        android.widget.PopupMenu popup = new android.widget.PopupMenu(context, anchor);
        a = context;
        b = popup.getMenu();
        c = new Popup(popup);
        popup.setOnMenuItemClickListener(item -> d != null && d.onMenuItemClick(item));
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public static final class Popup {
        private final android.widget.PopupMenu popup;

        Popup(android.widget.PopupMenu popup) {
            this.popup = popup;
        }

        public void a() {
            popup.show();
        }
    }
}
