// Small replacement of Material's TabLayoutMediator as MainActivity attaches it by hand: the mediator's
// state (attached, adapter) and populateTabs() (= populateTabsFromPagerAdapter), whose fields are private
// in the library.
package d7;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabLayoutMediator.TabConfigurationStrategy strategy;
    public RecyclerView.Adapter adapter;
    public boolean attached;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    // One tab per adapter page, then the pager's current page is selected again.
    public void populateTabs() {
        tabLayout.removeAllTabs();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            int current = Math.min(viewPager.getCurrentItem(), tabLayout.getTabCount() - 1);
            if (current != tabLayout.getSelectedTabPosition()) {
                tabLayout.selectTab(tabLayout.getTabAt(current));
            }
        }
    }
}
