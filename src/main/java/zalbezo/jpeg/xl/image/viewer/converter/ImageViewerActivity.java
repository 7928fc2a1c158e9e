package zalbezo.jpeg.xl.image.viewer.converter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.convert.ui.ConvertCallback;
import app.convert.ui.ProgressHelper;
import app.converter.ImageDeleteClickListener;
import app.converter.ImageViewerClickListener;
import app.converter2.BackgroundExecutor;
import app.converter2.ConversionState;
import app.core2.AppTaskRunner;
import app.crash.report.UiHelper;
import app.notify.CompletionNotifier;
import app.ui.UiActionRunnable;
import app.ui.gallery.ImagePreview;
import app.ui.gallery.ThumbnailLoadListener;
import app.util.FileUtils;

import com.google.android.gms.internal.ads.ResultObserver;

import h.BaseActivity;
import handlers.TaskCallback;
import host.FragmentHost;
import model.ImageItem;
import state.AppState;
import support.ActivityRef;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The image viewer: a pager over AppState's viewer list from its start index, each page the decoded
 * image, with share, delete, details and "to PDF" at the bottom.
 * Extras: hide_bottom_control (from the converter) hides the bottom bar; from_converted with
 * other_format (an item of the converted list in a standard format) loads the page through Glide.
 */
public class ImageViewerActivity extends BaseActivity implements ConvertCallback {
    // The same activity under the names its listeners and tasks read.
    public ImageViewerActivity activity;
    public ImageViewerActivity context;
    public ImageViewerActivity activityContext;
    public Binding binding;
    public ArrayList images;
    // Filled by UiActionRunnable 5 in the background, shown by AppTaskRunner 25.
    public String[] details;
    public boolean dimensionsHidden;
    public boolean notifyOnShare;
    public boolean otherFormat;
    public CompletionNotifier completionNotifier;
    public AppTaskRunner adManager;
    // The record of the PDF made here (DispatchRunnable 28), handed to PDFReader (DeferredCallback 29).
    public String convertedPath = "";
    // Pages whose image could not be decoded: their details leave out the dimensions.
    public final HashSet<Integer> failedPages = new HashSet<>();

    public static final class Binding {
        public final View root;
        public final Object viewPager;
        public final View bottomControl;
        public final RelativeLayout adContainer;

        public Binding(View root) {
            this.root = root;
            this.viewPager = root.findViewById(R.id.view_pager);
            this.bottomControl = root.findViewById(R.id.bottom_control);
            this.adContainer = root.findViewById(R.id.adContainer);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_image_viewer, null, false));
        setContentView(binding.root);
        activity = context = activityContext = this;
        Intent intent = getIntent();
        boolean fromConverted = intent.getBooleanExtra("from_converted", false);
        // other_format counts only together with from_converted.
        otherFormat = fromConverted && intent.getBooleanExtra("other_format", false);
        if (intent.getBooleanExtra("hide_bottom_control", false)) {
            binding.bottomControl.setVisibility(View.GONE);
        }
        images = AppState.get().viewerItems;
        // Without a list (e.g. the process was restarted) there is nothing to show: tell and close.
        if (images == null || images.isEmpty()) {
            UiHelper.showDialog(this, getString(R.string.file_error), getString(R.string.ok), "",
                    new ImageDeleteClickListener(this, 0), null, false);
            return;
        }
        ViewPager2 pager = (ViewPager2) binding.viewPager;
        pager.setAdapter(new PageAdapter());
        // The start index is clamped into the list; for example, index 7 with 3 images opens page
        // 2.
        pager.setCurrentItem(Math.min(Math.max(AppState.get().viewerIndex, 0), images.size() - 1), false);
        binding.root.findViewById(R.id.share_image).setOnClickListener(new ImageViewerClickListener(this, 0));
        binding.root.findViewById(R.id.delete_image).setOnClickListener(new ImageViewerClickListener(this, 1));
        binding.root.findViewById(R.id.image_details).setOnClickListener(v -> showDetails());
        binding.root.findViewById(R.id.to_pdf).setOnClickListener(v -> UiHelper.showCustomDialog(this, this));
        adManager = new AppTaskRunner(this);
        adManager.loadBannerAd(binding.adContainer);
        completionNotifier = new CompletionNotifier(adManager);
        // Set only after a full setup, never on the empty-list path.
        notifyOnShare = true;
    }

    /** Reads the current image's details in the background behind a progress dialog, then shows them. */
    public final void showDetails() {
        // Read before the task starts, so the details know whether to leave out dimensions.
        dimensionsHidden = failedPages.contains(((ViewPager2) binding.viewPager).getCurrentItem());
        ProgressHelper progress = UiHelper.showProgress(this, getString(R.string.loading));
        BackgroundExecutor.runAsync(new UiActionRunnable(this, 5), new AppTaskRunner(this, 25, progress));
    }

    /** The PDF options of the current image are chosen: make the PDF; ResultObserver opens it when done. */
    @Override
    public final void convert(String fileName, int quality, String password) {
        ArrayList<ImageItem> items = new ArrayList<>();
        // Only the page now shown is converted.
        items.add((ImageItem) images.get(((ViewPager2) binding.viewPager).getCurrentItem()));
        ConversionState conversionState = new ConversionState(this);
        conversionState.ready = items.get(0).isFile;
        conversionState.startConversion(items, password, quality, fileName,
                new ResultObserver(new FragmentHost(new TaskCallback(new ActivityRef(this), 0), 0), 0));
    }

    /** One page an item; the image is decoded off the main thread while the page's spinner shows. */
    final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // images is not null here; the adapter is set only after the empty check.
            return images.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_viewer_page, parent, false);
            return new ImagePreview(view, view.findViewById(R.id.page_image), view.findViewById(R.id.page_progress));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImagePreview page = (ImagePreview) holder;
            ImageItem item = (ImageItem) images.get(position);
            page.progressView.setVisibility(View.VISIBLE);
            // Cleared so a reused holder does not show the previous page's image while loading.
            page.imageView.setImageDrawable(null);
            // The path tag must be set before decoding starts; the result is checked against it.
            page.imageView.setTag(item.path);
            if (otherFormat) {
                com.bumptech.glide.Glide.with(getApplicationContext()).load(item.path).addListener(new ThumbnailLoadListener(page, 3)).into(page.imageView);
                return;
            }
            Bitmap[] decoded = new Bitmap[1];
            BackgroundExecutor.runAsync(() -> decoded[0] = FileUtils.decodeImage(ImageViewerActivity.this, item.path, !item.isFile), () -> {
                // The holder may have been bound to another page meanwhile.
                if (!item.path.equals(page.imageView.getTag())) {
                    return;
                }
                if (decoded[0] == null) {
                    // Positions are only added here, never removed, even if a later bind decodes
                    // the page.
                    failedPages.add(position);
                } else {
                    page.imageView.setImageBitmap(decoded[0]);
                }
                // The spinner goes away whether or not decoding succeeded.
                new ThumbnailLoadListener(page, 3).hideLoadingView();
            });
        }

        // A recycled page lets go of its bitmap.
        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            ((ImagePreview) holder).imageView.setImageDrawable(null);
        }
    }
}
