// Bridge: the R8 name of AppCompat's ToolbarWidgetWrapper, holding the fields ConversionCallback uses:
// a = mToolbar, b = mDisplayOpts, g_3 = mTitleSet, h = mTitle, read from the toolbar's own wrapper.
package androidx.appcompat.widget;

public final class z3_2 {
    public final Toolbar a;
    public int b;
    public boolean g_3;
    public CharSequence h;

    public z3_2(Toolbar toolbar) {
        a = toolbar;
        // Same package as ToolbarWidgetWrapper, so its package-private title is readable.
        ToolbarWidgetWrapper wrapper = (ToolbarWidgetWrapper) toolbar.getWrapper();
        b = wrapper.getDisplayOptions();
        h = wrapper.mTitle;
    }
}
