package b2;

import androidx.viewpager2.widget.ViewPager2;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;

/**
 * Keeps the search item on the converted-files page only, whichever way the page changed.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    // Kind 3 is its only kind, so it is not kept.
    public PageChangeListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Runs only once a page is selected. Partial swipes leave the item as it was.
        activity.updateSearchVisibility();
    }
}
