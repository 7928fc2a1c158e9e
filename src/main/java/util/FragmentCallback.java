package util;

import androidx.fragment.app.Fragment;

/**
 * Ties a list fragment to its activity (MainActivity.fileHelper, ViewUtils.attach).
 */
public final class FragmentCallback {
    /**
     * Any fragment fits; nothing here narrows the type.
     */
    public final Fragment fragment;

    public FragmentCallback(Fragment fragment) {
        this.fragment = fragment;
    }
}
