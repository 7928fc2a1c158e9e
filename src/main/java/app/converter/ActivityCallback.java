/*
 * One callback object stands in for several listener interfaces, and the constructor's target
 * decides which of its methods can work. Each method casts target to one fixed type, and a
 * mismatch throws ClassCastException. onResult's failure path needs a CallbackAdapter wrapping a
 * ConversionCallback. onImagesPicked needs an ImagePickerCallback, and onFinished a
 * PdfDeleteClickListener. The search methods need a MainActivity, and toggleFlag a CallbackAdapter
 * wrapping an AppTaskRunner whose delegate is a PDFReader. Only cancelPendingTask reads kind: 5
 * means an ImageListFragment target, and any other value a ConvertedListFragment.
 */
package app.converter;

import android.net.Uri;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import actions.DialogAction;
import app.ui.gallery.ItemAdapter;
import app.analytics.Analytics;
import callbacks.ActionListener;
import app.task.DispatchRunnable;
import app.util.FileUtils;
import app.ui2.ConvertedListFragment;
import app.ui2.ImageListFragment;
import app.core2.AppTaskRunner;
import viewmodel.AppContext;
import app.converter2.BackgroundExecutor;
import app.converter2.FinishListener;
import app.converter2.ResultListener;
import app.crash.report.CallbackAdapter;
import app.crash.report.UiHelper;
import viewer.ViewerListener;
import model.ConvertedItem;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;
import zalbezo.jpeg.xl.image.viewer.converter.PDFReader;
import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ActivityCallback implements ResultListener, SearchView.OnQueryTextListener, ActionListener, ViewerListener, FinishListener, SelectAllCallback {
    // kind tells which type the target has
    public final int kind;
    public final Object target;

    public ActivityCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Refreshes the list fragment's adapter. cacheAll runs before notifyDataSetChanged so the
     * redraw sees the cached rows. A null adapter means the fragment has not built its view yet,
     * and then nothing happens.
     */
    public final void cancelPendingTask() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5: {
                ImageListFragment imageListFragment = (ImageListFragment) target;
                ItemAdapter itemAdapter = imageListFragment.adapter;
                if (itemAdapter != null) {
                    itemAdapter.cacheAll();
                    imageListFragment.adapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                ConvertedListFragment convertedListFragment = (ConvertedListFragment) target;
                ItemAdapter itemAdapter = convertedListFragment.adapter;
                if (itemAdapter != null) {
                    itemAdapter.cacheAll();
                    convertedListFragment.adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public final void onResult(boolean success, Uri uri) {
        // The thumbnail cache, which holds the current selections, is cleared whether the result
        // succeeded or failed.
        AppContext.thumbnailCache.clear();
        if (success) {
            // On success the work goes to BackgroundExecutor.runAsync. The DispatchRunnable (kind
            // 29) and the AppTaskRunner (kind 26) both carry this callback and the uri.
            BackgroundExecutor.runAsync(new DispatchRunnable(this, uri, 29), new AppTaskRunner(this, 26, uri));
            return;
        }
        // On failure a file-error dialog is shown on the activity of the wrapped
        // ConversionCallback, with an okay button, an empty third label and a DialogAction of kind
        // 6.
        CallbackAdapter callbackAdapter = (CallbackAdapter) this.target;
        UiHelper.showDialog(((ConversionCallback) callbackAdapter.target).activity.activityContext, ((ConversionCallback) callbackAdapter.target).activity.getString(R.string.file_error), ((ConversionCallback) callbackAdapter.target).activity.getString(R.string.okay), "", new DialogAction(this, 6), null, false);
    }

    @Override
    public void onImagesPicked(ArrayList list) {
        ImagePickerCallback imagePickerCallback = (ImagePickerCallback) this.target;
        // The picked list replaces the earlier items rather than adding to them, and each string
        // is parsed into a Uri.
        imagePickerCallback.activity.items = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            imagePickerCallback.activity.items.add(Uri.parse((String) it.next()));
        }
        ArrayList uris = imagePickerCallback.activity.items;
        // With an empty pick nothing is opened, and items is left as an empty list.
        if (uris == null || uris.size() <= 0) {
            return;
        }
        MainActivity mainActivity = imagePickerCallback.activity;
        mainActivity.openSelectedImages(mainActivity.items, false);
    }

    @Override
    public final void onFinished() {
        // Runs after the PDF delete task. It removes the stored entry only when prefString holds
        // text, then marks the change in Analytics and closes the reader.
        PdfDeleteClickListener pdfDeleteClickListener = (PdfDeleteClickListener) this.target;
        String prefString = pdfDeleteClickListener.reader.prefString;
        if (prefString != null && !prefString.isEmpty()) {
            PDFReader reader = pdfDeleteClickListener.reader;
            FileUtils.removeEntry(reader.context, reader.prefString);
        }
        Analytics.markChanged(pdfDeleteClickListener.reader.context, true);
        pdfDeleteClickListener.reader.finish();
    }

    /**
     * Kind 1, the search field of the converted list (page 1): the list shows only the records whose
     * name holds the text, ignoring case. The fragment keeps the whole list and the adapter gets a
     * filtered copy, so an empty text (closing the search empties it) shows everything again.
     */
    @Override
    public final boolean onQueryTextChange(String text) {
        MainActivity mainActivity = (MainActivity) this.target;
        // The converted list hands itself to the activity as fileHelper when its view is made.
        Fragment fragment = mainActivity.fileHelper == null ? null : mainActivity.fileHelper.fragment;
        // Returning false leaves the SearchView's default handling in place while the converted
        // page or its adapter does not exist yet.
        if (!(fragment instanceof ConvertedListFragment) || ((ConvertedListFragment) fragment).adapter == null) {
            return false;
        }
        ConvertedListFragment convertedListFragment = (ConvertedListFragment) fragment;
        // Both the query and each name are lowered with the default locale. For example, " Cat "
        // becomes "cat", which matches "MyCat.jxl" but not "dog.png". A null text becomes "", and
        // "" matches every non-null name.
        String wanted = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        ArrayList shown = new ArrayList();
        for (Object item : convertedListFragment.items) {
            String name = ((ConvertedItem) item).name;
            // Records whose name is null never appear while a search is active.
            if (name != null && name.toLowerCase(Locale.getDefault()).contains(wanted)) {
                shown.add(item);
            }
        }
        // Only the adapter's list is replaced; fragment.items keeps the full set, so each new text
        // filters from all records.
        convertedListFragment.adapter.items = shown;
        convertedListFragment.adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String text) {
        onQueryTextChange(text);
        // The list already follows the text; submitting only puts the keyboard away.
        ((MainActivity) this.target).searchView.clearFocus();
        return true;
    }

    @Override
    public final void toggleFlag() {
        CallbackAdapter callbackAdapter = (CallbackAdapter) this.target;
        Object pdfLoader = callbackAdapter.target;
        ((PDFReader) ((AppTaskRunner) pdfLoader).delegate).busy = !((PDFReader) ((AppTaskRunner) pdfLoader).delegate).busy;
        ((PDFReader) ((AppTaskRunner) pdfLoader).delegate).setHomeButtonEnabled(((PDFReader) ((AppTaskRunner) pdfLoader).delegate).busy);
    }
}
