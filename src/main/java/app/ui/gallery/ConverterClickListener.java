package app.ui.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import state.AppState;

import zalbezo.jpeg.xl.image.viewer.converter.ConverterActivity;
import zalbezo.jpeg.xl.image.viewer.converter.ImageViewerActivity;

/**
 * ConverterClickListener is a generic click listener used for various interactions
 * in the converter screen. It handles:
 *   Launching the image viewer when an item is clicked
 *   Toggling the visibility of an EditText based on checkbox state
 *
 * The behavior is selected at runtime based on the kind passed during construction.
 */
public final class ConverterClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object holder;

    /**
     * Constructs a new ConverterClickListener.
     *
     * @param owner    The adapter or CheckBox.
     * @param kind     The action index that determines the behavior (image click or visibility toggle).
     * @param holder   The ConverterViewHolder or EditText.
     */
    public ConverterClickListener(Object owner, int kind, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    /**
     * Executes the appropriate click action based on the kind:
     *   0: Launches the image viewer for the clicked image item.
     *   other: Toggles visibility of the EditText based on the checkbox state.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        int clickKind = kind;
        Object second = holder;
        Object first = owner;
        switch (clickKind) {
            case 0: {
                ConverterAdapter converterAdapter = (ConverterAdapter) first;
                ConverterViewHolder converterHolder = (ConverterViewHolder) second;
                Activity activity = converterAdapter.activity;
                // The viewer opens only from a ConverterActivity. In any other activity the click
                // does nothing.
                if (activity instanceof ConverterActivity) {
                    AppState.get().viewerItems = converterAdapter.items;
                    // The viewer reads its list and index from AppState, so both are set before it
                    // starts.
                    AppState.get().viewerIndex = converterHolder.getAdapterPosition();
                    Intent intent = new Intent(activity, ImageViewerActivity.class);
                    // The viewer is opened with its bottom controls hidden.
                    intent.putExtra("hide_bottom_control", true);
                    activity.startActivity(intent);
                }
                break;
            }
            default: {
                CompoundButton button = (CheckBox) first;
                EditText text = (EditText) second;
                if (button.isChecked()) {
                    text.setVisibility(View.VISIBLE);
                    text.requestFocus();
                } else {
                    text.setVisibility(View.GONE);
                    // Unchecking also empties the field, so hidden text is never read later as
                    // input.
                    text.setText("");
                }
                break;
            }
        }
    }

}
