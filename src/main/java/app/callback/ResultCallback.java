package app.callback;

import androidx.recyclerview.widget.RecyclerView;

import app.convert.ui.ConvertCallback;
import app.converter.ConverterListener;
import app.converter2.CompletionCallback;
import app.converter2.ConversionState;
import app.crash.report.CallbackAdapter;

import callback.DeferredCallback;

import model.ImageItem;

import zalbezo.jpeg.xl.image.viewer.converter.ConverterActivity;

import java.util.ArrayList;

/**
 * Converter-screen callbacks by kind. Kind 27 (owner ConverterActivity) completes the background
 * add of picked files: the grid already shows them, so it scrolls to the last one. Kind 28 (owner
 * ConverterListener) takes the PDF options and starts the PDF of the converter's items; its result
 * goes to a CallbackAdapter whose target holds the listener, as DispatchRunnable 27 and
 * AppTaskRunner 23 read it.
 */
public final class ResultCallback implements CompletionCallback, ConvertCallback {
    public final Object owner;

    // The kind is not kept: each one comes in through its own interface method.
    public ResultCallback(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        ConverterActivity activity = (ConverterActivity) this.owner;
        ArrayList items = activity.selectedItems;
        // Nothing to scroll to when the list is empty or the views are gone; an empty list would
        // give position -1.
        if (items != null && !items.isEmpty() && activity.binding != null) {
            ((RecyclerView) activity.binding.contentView).scrollToPosition(items.size() - 1);
        }
    }

    @Override
    public final void convert(String fileName, int quality, String password) {
        ConverterListener listener = (ConverterListener) this.owner;
        ConverterActivity activity = listener.activity;
        // With nothing selected no conversion starts and the result callback is never called.
        if (activity.selectedItems == null || activity.selectedItems.isEmpty()) {
            return;
        }
        // A copy, so later changes to the activity's list do not affect this conversion.
        ArrayList<ImageItem> items = new ArrayList<>(activity.selectedItems);
        ConversionState conversionState = new ConversionState(activity);
        // Follows the first item only, so a mixed list takes the first item's isFile for all of
        // them.
        conversionState.ready = items.get(0).isFile;
        // Note the order: password comes before quality here, unlike in convert's parameters.
        conversionState.startConversion(items, password, quality, fileName, new CallbackAdapter(new DeferredCallback(listener, 27), 27));
    }
}
