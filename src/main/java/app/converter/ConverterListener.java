/*
 * Drives ConverterActivity's file selection: it filters picked files, reacts to the chosen output
 * format and keeps the selection grid in step with observed changes. onFilesSelected keeps only
 * existing documents whose extension suits the activity's conversionType. It then either reports
 * that none fit or hands the accepted paths to a background task whose result goes to a
 * ResultCallback. onChanged stores each new selection list on the activity, creates the grid
 * adapter on the first non-null list and reuses it after that.
 */
package app.converter;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResultCallback;
import app.convert.ui.SelectionCallback;
import app.converter2.BackgroundExecutor;
import app.crash.report.UiHelper;
import androidx.documentfile.provider.DocumentFile;
import app.picker.FilesPickedListener;
import app.task.DispatchRunnable;
import app.ui.gallery.ConverterAdapter;
import app.util.FileUtils;

import zalbezo.jpeg.xl.image.viewer.converter.ConverterActivity;
import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConverterListener implements FilesPickedListener, SelectionCallback, Observer<Object> {
    public final ConverterActivity activity;

    public ConverterListener(ConverterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilesSelected(ArrayList filePaths) {
        final ConverterActivity converterActivity = this.activity;
        final ArrayList accepted = new ArrayList();
        Iterator<String> it = filePaths.iterator();
        while (it.hasNext()) {
            String next = it.next();
            // Empty entries are skipped before parsing, and entries whose document does not exist
            // or has no name are dropped too. So three picks, one empty and one nameless, leave at
            // most one accepted path.
            if (!next.isEmpty()) {
                DocumentFile documentFile = DocumentFile.fromSingleUri(converterActivity.context, Uri.parse(next));
                if (documentFile.exists()) {
                    String fileName = documentFile.getName();
                    if (fileName == null) {
                        continue;
                    }
                    String fileExtension = FileUtils.getExtension(fileName);
                    // Conversion type 6 accepts JPEG, PNG and WebP input; the others expect JXL files.
                    if (converterActivity.conversionType == 6) {
                        if (fileExtension.equalsIgnoreCase(".jpg") || fileExtension.equalsIgnoreCase(".jpeg") || fileExtension.equalsIgnoreCase(".webp") || fileExtension.equalsIgnoreCase(".png")) {
                            accepted.add(next);
                        }
                    } else if (fileExtension.equalsIgnoreCase(".jxl") || fileExtension.equalsIgnoreCase(".JXL")) {
                        accepted.add(next);
                    }
                }
            }
        }
        // When nothing is accepted, the user sees a prompt naming the expected types, and its OK
        // button uses FinishOnClickListener in mode 2. Otherwise the accepted list is processed
        // off the main thread.
        if (accepted.size() < 1) {
            UiHelper.showDialog(converterActivity.context, converterActivity.conversionType == 6 ? String.format(converterActivity.getString(R.string.select_a_file), converterActivity.getString(R.string.jpeg) + ", " + converterActivity.getString(R.string.png) + ", " + converterActivity.getString(R.string.webp)) : String.format(converterActivity.getString(R.string.select_a_file), converterActivity.getString(R.string.avif)), converterActivity.getString(R.string.okay), "", new FinishOnClickListener(converterActivity, 2), null, false);
        } else {
            BackgroundExecutor.runAsync(new DispatchRunnable(converterActivity, accepted, 26), new ResultCallback(converterActivity, 27));
        }
    }

    @Override
    public void select(int selection) {
        ConverterActivity converterActivity = this.activity;
        // Selection 3 opens a custom dialog instead of converting; every other value is mapped to
        // an extension and starts a conversion directly.
        if (selection == 3) {
            UiHelper.showCustomDialog(converterActivity.context, new ResultCallback(this, 28));
        } else {
            ConverterActivity.startConversion(converterActivity, FileUtils.extensionFor(selection));
        }
    }

    @Override
    public void onChanged(Object selectedItems) {
        // A null value leaves the screen as it is.
        ArrayList items = (ArrayList) selectedItems;
        if (items != null) {
            final ConverterActivity convertActivity = this.activity;
            convertActivity.selectedItems = items;
            // Later lists replace the adapter's items and redraw the whole grid. The first list
            // builds the adapter, gives it the activity's loader before attaching it and sets up a
            // three-column grid.
            if (convertActivity.adapter != null) {
                ConverterAdapter imageAdapter = convertActivity.adapter;
                imageAdapter.items = convertActivity.selectedItems;
                imageAdapter.notifyDataSetChanged();
            } else {
                convertActivity.adapter = new ConverterAdapter(convertActivity.context, items);
                convertActivity.adapter.loader = convertActivity.loader;
                ((RecyclerView) convertActivity.binding.contentView).setLayoutManager(new GridLayoutManager(convertActivity.context, 3));
                ((RecyclerView) convertActivity.binding.contentView).setAdapter(convertActivity.adapter);
            }
            // The empty-state text is shown only when no items are selected.
            if (convertActivity.selectedItems.size() < 1) {
                convertActivity.binding.emptyText.setVisibility(View.VISIBLE);
            } else {
                convertActivity.binding.emptyText.setVisibility(View.GONE);
            }
            ((TextView) convertActivity.binding.countText).setText(items.size() + " " + convertActivity.getString(R.string.selected));
        }
    }
}
