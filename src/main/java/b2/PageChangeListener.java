package b2;

import androidx.viewpager2.widget.ViewPager2;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;

/**
 * Keeps the search item on the converted-files page only, whichever way the page changed.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;
    public final int kind;

    public PageChangeListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateSearchVisibility();
    }
}
