/*
 * Holds the main screen's views as final fields, set once by the constructor and never changed:
 * the root layout, the ad container, the action buttons, the bottom bar's function and selection
 * halves, the tab strip and the page pager. Code that uses the screen reads its views from these
 * fields.
 */
package b6;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_main. The bottom bar itself is looked up with the others but only its
 * two halves (function and selection controls) are used.
 */
public final class ActivityMainBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout adContainer;
    public final LinearLayout convertAll;
    public final LinearLayout converter;
    public final LinearLayout deleteImage;
    public final LinearLayout functionControl;
    public final LinearLayout openImage;
    public final LinearLayout selectionControl;
    public final LinearLayout shareImage;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The parameters follow the fields' order, with bottomControl placed between adContainer and
     * convertAll; that argument is stored nowhere, so twelve views come in and eleven fields are
     * set.
     */
    public ActivityMainBinding(RelativeLayout rootView, RelativeLayout adContainer, LinearLayout bottomControl,
            LinearLayout convertAll, LinearLayout converter, LinearLayout deleteImage, LinearLayout functionControl,
            LinearLayout openImage, LinearLayout selectionControl, LinearLayout shareImage, TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.convertAll = convertAll;
        this.converter = converter;
        this.deleteImage = deleteImage;
        this.functionControl = functionControl;
        this.openImage = openImage;
        this.selectionControl = selectionControl;
        this.shareImage = shareImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
