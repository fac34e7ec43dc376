package android.support.v7.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/** Support library stand-in: hands on to the framework PopupMenu. */
public class PopupMenu {
    private final Context context;
    private final android.widget.PopupMenu popup;
    private OnMenuItemClickListener listener;

    public PopupMenu(Context context, View anchor) {
        this.context = context;
        popup = new android.widget.PopupMenu(context, anchor);
        popup.setOnMenuItemClickListener(item -> listener != null && listener.onMenuItemClick(item));
    }

    public MenuInflater getMenuInflater() {
        return new MenuInflater(context);
    }

    public Menu getMenu() {
        return popup.getMenu();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        popup.show();
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
