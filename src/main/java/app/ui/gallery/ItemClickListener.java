package app.ui.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActivityHelper;

import androidx.appcompat.app.AlertDialog;
import androidx.documentfile.provider.DocumentFile;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.UriSource;

import state.AppState;
import app.core2.AppTaskRunner;
import app.crash.report.CallbackAdapter;
import app.converter.ActivityCallback;
import app.converter.ConverterListener;
import app.converter2.ThumbnailCache;
import viewmodel.AppContext;
import adapter.ImageAdapter;
import app.dialogs.StorageOptionListener;
import host.FragmentHost;
import model.ImageItem;
import app.ui2.ImageListFragment;

import zalbezo.jpeg.xl.image.viewer.converter.ImageViewerActivity;
import zalbezo.jpeg.xl.image.viewer.converter.PDFReader;
import zalbezo.jpeg.xl.image.viewer.converter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ItemClickListener handles several click interactions, chosen by kind:
 *   0: Removing an item from the converter list when its remove button is clicked
 *   1: Selecting/deselecting an image item, or launching the image viewer for it
 *   2: Reloading the PDF in the PDFReader with the text entered in a dialog
 *   other: Choosing the output storage for converted files
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object target;
    public final Object holder;
    public final int kind;

    /**
     * Constructs a new ItemClickListener with:
     *   The object that owns the interaction (adapter, callback or chooser)
     *   The target object (e.g. image item, text field or context)
     *   The view holder, dialog or text view involved
     *   The kind of interaction
     *
     * @param owner   The object that owns the interaction
     * @param target  The target object of the interaction
     * @param holder  The view holder, dialog or text view involved
     * @param kind    An int code to identify the type of action
     */
    public ItemClickListener(Object owner, Object target, Object holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.holder = holder;
    }

    /**
     * Handles the click event and performs the action selected by the kind.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ConverterAdapter converterAdapter = (ConverterAdapter) owner;
                ConverterViewHolder converterHolder = (ConverterViewHolder) holder;
                ConverterListener loader = converterAdapter.loader;
                if (loader != null) {
                    int position = converterHolder.getAdapterPosition();
                    ImageAdapter viewModel = loader.activity.imageAdapter;
                    // getValue() is null while no value was ever set, and the size check below
                    // would then throw.
                    ArrayList list = viewModel.items.getValue();
                    // The position is checked because the holder may point past the end once the
                    // list has shrunk, or have none (-1) while it is being unbound.
                    if (position >= 0 && position < list.size()) {
                        list.remove(position);
                        // The list is set again after the removal so observers see the change.
                        viewModel.submit(list);
                    }
                }
                break;
            }
            case 1: {
                ItemAdapter itemAdapter = (ItemAdapter) owner;
                ImageItem imageItem = (ImageItem) target;
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                itemAdapter.getClass();
                ThumbnailCache cache = AppContext.thumbnailCache;
                if (cache.selectionMode) {
                    boolean selected = !cache.isSelected(imageItem.path);
                    ThumbnailCache sameCache = AppContext.thumbnailCache;
                    sameCache.setSelected(imageItem.path, imageItem, selected, new ImageVisibilityCallback(imageHolder, 1));
                } else {
                    FragmentHost host = itemAdapter.host;
                    if (host != null) {
                        // The list, not the bound target, gives the clicked item, and the index
                        // handed to the viewer is the holder's current position; a holder being
                        // rebound has none (-1) and opens nothing.
                        int position = imageHolder.getAdapterPosition();
                        ImageItem clickedItem = position < 0 ? null : (ImageItem) itemAdapter.items.get(position);
                        if (clickedItem != null) {
                            ImageListFragment fragment = (ImageListFragment) host.owner;
                            // Without the fragment's image list there is nothing for the viewer to
                            // show, so the click does nothing.
                            if (fragment.items != null) {
                                AppState.get().viewerItems = fragment.items;
                                AppState.get().viewerIndex = position;
                                fragment.startActivity(new Intent(fragment.requireContext(), ImageViewerActivity.class));
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                CallbackAdapter callbackAdapter = (CallbackAdapter) owner;
                EditText text = (EditText) target;
                Dialog dialog = (Dialog) holder;
                String input = text.getText().toString();

                AppTaskRunner action = (AppTaskRunner) callbackAdapter.target;
                PDFReader reader = (PDFReader) action.delegate;
                // The reader is marked before the document reloads with the entered text.
                reader.printDisabled = true;
                PDFView.Configurator pdfConfig = new PDFView.Configurator(
                        reader.pdfView,
                        new UriSource(((DocumentFile) action.target).getUri())
                );

                pdfConfig.enableSwipe(true);
                pdfConfig.swipeHorizontal(false);
                pdfConfig.enableDoubletap(true);
                pdfConfig.defaultPage(0);
                pdfConfig.pageSnap(true);
                pdfConfig.spacing(5);
                pdfConfig.onTap(new ActivityCallback(callbackAdapter, 3));
                pdfConfig.scrollHandle(new DefaultScrollHandle(((PDFReader) action.delegate).context));
                pdfConfig.linkHandler(new DefaultLinkHandler(((PDFReader) action.delegate).pdfView));
                // The text typed in the dialog is handed to the PDF loader before the load starts.
                pdfConfig.password(input);
                // A wrong password reaches the same error listener, which asks again.
                pdfConfig.onError(action);
                pdfConfig.onLoad(new FragmentHost(callbackAdapter, 5));
                pdfConfig.load();
                // The dialog closes only after the load has started.
                dialog.dismiss();
                break;
            }
            default: {
                ActivityHelper folderPicker = (ActivityHelper) owner;
                Context context = (Context) target;
                TextView pathView = (TextView) holder;
                folderPicker.c = new AppTaskRunner(context, pathView, 29);
                StorageManager storageManager = (StorageManager) ((Activity) folderPicker.d).getSystemService(Context.STORAGE_SERVICE);
                // The number of storage volumes decides how many options are offered, from none up
                // to three.
                int volumeCount = ((List) storageManager.getStorageVolumes()).size();

                // Get all storage option labels
                String[] storageOptions = ((Activity) folderPicker.d).getResources().getStringArray(R.array.storage_options);

                // Collect one option per available storage volume
                ArrayList<String> availableStorages = new ArrayList<>();

                if (volumeCount > 0) {
                    // Options are taken from index 1 onward, so the storage_options array needs at
                    // least four entries for three volumes.
                    availableStorages.add(storageOptions[1]);
                }

                if (volumeCount > 1) {
                    availableStorages.add(storageOptions[2]);
                }

                if (volumeCount > 2) {
                    availableStorages.add(storageOptions[3]);
                }

                // With at most one option, no dialog is shown
                if (availableStorages.size() <= 1) {
                    folderPicker.showStorageOption(2, false);

                } else {
                    Activity pickerActivity = (Activity) folderPicker.d;
                    // The dialog is built only while the activity is alive, since building it for
                    // a destroyed activity fails.
                    if (pickerActivity != null && !pickerActivity.isDestroyed()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) folderPicker.d);
                        builder.setTitle(R.string.select_output_folder);

                        CharSequence[] items = (CharSequence[]) availableStorages.toArray(new String[availableStorages.size()]);

                        StorageOptionListener choiceListener = new StorageOptionListener(folderPicker, 1);

                        builder.setItems(items, choiceListener);

                        StorageOptionListener cancelListener = new StorageOptionListener(folderPicker, 0);
                        Dialog dialog;
                        builder.setNegativeButton(R.string.cancel, cancelListener);
                        dialog = builder.create();

                        // Liveness is checked again before showing, because the activity may be
                        // destroyed while the dialog is built.
                        if (!((Activity) folderPicker.d).isDestroyed()) {
                            dialog.show();
                        }
                    }
                }
                break;
            }
        }
    }

}
