package tasks;

/**
 * Told by ViewUtils.openPicker whether the image picker may open now.
 */
public interface PickerListener {
    /**
     * false means the picker must not open now.
     */
    void onSourceChosen(boolean canOpen);
}
