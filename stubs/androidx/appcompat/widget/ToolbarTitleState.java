// Small replacement: a detached copy of the AppCompat ToolbarWidgetWrapper fields ConversionCallback uses
// (mToolbar, mDisplayOpts, mTitleSet, mTitle), read from the toolbar's own wrapper.
package androidx.appcompat.widget;

public final class ToolbarTitleState {
    public final Toolbar toolbar;
    public int displayOpts;
    public boolean titleSet;
    public CharSequence title;

    public ToolbarTitleState(Toolbar toolbar) {
        this.toolbar = toolbar;
        // Same package as ToolbarWidgetWrapper, so its package-private title is readable.
        ToolbarWidgetWrapper wrapper = (ToolbarWidgetWrapper) toolbar.getWrapper();
        displayOpts = wrapper.getDisplayOptions();
        // titleSet stays false; the wrapper's mTitleSet is not copied.
        title = wrapper.mTitle;
    }
}
