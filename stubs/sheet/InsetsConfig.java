// Small replacement of the state Material's BottomSheetBehavior hands its window-insets listener: the
// behavior (a sheet.SheetBehavior) and whether gesture insets raise the peek height.
package sheet;

public final class InsetsConfig {
    public final Object behavior;
    public final boolean useGestureInsets;

    public InsetsConfig(Object behavior, boolean useGestureInsets) {
        this.behavior = behavior;
        this.useGestureInsets = useGestureInsets;
    }
}
