package k;

import android.view.Menu;
import android.view.MenuItem;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;
import zalbezo.jpeg.xl.image.viewer.converter.R;

/**
 * While the search field is open the other menu items are hidden; closing it rebuilds the menu.
 * Closing also empties the query, so the query listener shows the whole list again.
 */
public final class MenuExpandListener implements MenuItem.OnActionExpandListener {
    public final MainActivity activity;
    public final Menu menu;

    // Kind 1 is its only kind, so it is not kept.
    public MenuExpandListener(MainActivity activity, int kind, Menu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // The search item stays visible, since it holds the open field.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem other = menu.getItem(i);
            if (other.getItemId() != R.id.search_bar) {
                other.setVisible(false);
            }
        }
        // true lets the field expand; false would keep it closed.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Rebuilding the menu brings back every hidden item at once, rather than showing each one
        // again.
        activity.invalidateOptionsMenu();
        // true lets the field collapse.
        return true;
    }
}
