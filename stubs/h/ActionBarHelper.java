// Small replacement of AppCompat's WindowDecorActionBar internals the app reads: visibilityListeners
// (private mMenuVisibilityListeners; adding registers with the action bar) and decorToolbar (mDecorToolbar).
package h;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarTitleState;

import java.util.ArrayList;

public final class ActionBarHelper {
    public final ActionBar actionBar;
    public final ArrayList<ActionBar.OnMenuVisibilityListener> visibilityListeners;
    public final ToolbarTitleState decorToolbar;

    public ActionBarHelper(Activity activity, ActionBar bar) {
        actionBar = bar;
        visibilityListeners = new ArrayList<ActionBar.OnMenuVisibilityListener>() {
            @Override
            public boolean add(ActionBar.OnMenuVisibilityListener listener) {
                actionBar.addOnMenuVisibilityListener(listener);
                return super.add(listener);
            }
        };
        // The decor action bar draws itself with the Toolbar whose id is action_bar.
        View toolbar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        decorToolbar = toolbar instanceof Toolbar ? new ToolbarTitleState((Toolbar) toolbar) : null;
    }
}
