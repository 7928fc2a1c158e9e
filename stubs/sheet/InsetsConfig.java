// Small replacement of the state Material's BottomSheetBehavior hands its window-insets listener: the
// behavior (a sheet.SheetBehavior) and whether gesture insets raise the peek height (none is made here).
package sheet;

public final class InsetsConfig {
    public Object behavior;
    public boolean useGestureInsets;
}
