package d7;

import com.google.android.material.tabs.TabLayout;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;

/**
 * Keeps the search item on the converted-files page only when a tab is picked.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public TabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.updateSearchVisibility();
    }

    /**
     * Nothing to do on unselect: the next onTabSelected updates the search item. A reselect keeps
     * the same page.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
