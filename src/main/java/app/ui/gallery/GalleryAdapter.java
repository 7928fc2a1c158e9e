package app.ui.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui2.ConvertedListFragment;
import app.ui2.ImageListFragment;

/**
 * The main screen's two pages: the JXL image list and the converted-files list.
 */
public final class GalleryAdapter extends FragmentStateAdapter {
    public GalleryAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Every position except 0 gives the converted list. getItemCount keeps positions to 0 and
        // 1.
        return position == 0 ? new ImageListFragment() : new ConvertedListFragment();
    }

    @Override
    public int getItemCount() {
        // Must match the number of pages createFragment can build.
        return 2;
    }
}
