// Bridge: the R8 name of AppCompat's AppCompatActivity that MainActivity extends: getActionBarHelper() and
// getSupportBar() are getSupportActionBar() seen as h.ActionBarHelper.
package h;

import androidx.appcompat.app.ActionBar;

public abstract class BaseActivity extends base.BaseActivity {
    private ActionBarHelper actionBarHelper;

    public ActionBarHelper getActionBarHelper() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return null;
        }
        // One helper per action bar, so the title state written through it is kept between calls.
        if (actionBarHelper == null || actionBarHelper.actionBar != actionBar) {
            actionBarHelper = new ActionBarHelper(this, actionBar);
        }
        return actionBarHelper;
    }

    public ActionBarHelper getSupportBar() {
        return getActionBarHelper();
    }
}
