// Small replacement of Material ViewUtils.OnApplyWindowInsetsListener (an internal interface) in the shape
// the app implements: the initial padding is held by the listener object, not passed in.
package insets;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper windowInsets);
}
