/*
 * Builds the screen from the layout and the conversion direction, then waits for two clicks: "add"
 * opens the document picker, whose result goes to ConverterListener, and "convert" either starts
 * the service at once (type 6) or passes the chosen format index to ConverterListener (type 5).
 * startConversion packs the selected items' paths and the encoder options into the service intent,
 * starts the service and shows the reused progress dialog. selectedItems, binding and
 * progressDialog are shared between these paths. The two conversion receivers are registered in
 * onCreate and unregistered in onDestroy.
 */
package zalbezo.jpeg.xl.image.viewer.converter;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.ActivityHelper;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import adapter.ImageAdapter;
import app.convert.ui.ConfigChangeListener;
import app.convert.ui.FormatClickListener;
import app.converter.ConversionResultListener;
import app.converter.ConverterListener;
import app.converter2.NotificationUtils;
import app.core2.AppTaskRunner;
import app.crash.report.CallbackAdapter;
import app.crash.report.UiHelper;
import app.notify.CompletionNotifier;
import app.ui.gallery.ConverterAdapter;
import app.util.ViewUtils;
import base.EventReceiver;
import compat.ServiceStarter;
import h.BaseActivity;
import model.ImageItem;
import state.AppState;
import viewer.ViewerListener;

import zalbezo.jpeg.xl.image.viewer.converter.services.ImageConversionService;

/**
 * The converter screen, opened from the main screen's converter dialog with AppState.converterType:
 * 5 converts picked JXL files to JPEG, PNG, WEBP (or PDF), 6 converts picked JPEG, PNG or WEBP
 * files to JXL with the encoder options. The picked files are kept in imageAdapter's list, which
 * ConverterListener observes to fill the grid; the conversion itself runs in
 * ImageConversionService, whose broadcasts update and close the progress dialog.
 */
public class ConverterActivity extends BaseActivity implements View.OnClickListener, ViewerListener {

    /** The screen's views (activity_converter). */
    public static final class Binding {
        public final View root;
        public final View contentView;
        public final View emptyText;
        public final View countText;
        public final View add;
        public final View convert;
        public final RadioGroup formatGroup;
        public final View jxlOptions;
        public final RadioGroup configGroup;
        public final EditText qualityInput;
        public final Spinner effortSpinner;
        public final EditText distanceInput;
        public final Spinner decodeSpinner;

        /**
         * Each view is looked up once from the inflated root; a field is null if the layout lacks
         * that id.
         */
        public Binding(View root) {
            this.root = root;
            contentView = root.findViewById(R.id.content_view);
            emptyText = root.findViewById(R.id.empty_text);
            countText = root.findViewById(R.id.count_text);
            add = root.findViewById(R.id.add);
            convert = root.findViewById(R.id.convert);
            formatGroup = root.findViewById(R.id.format_group);
            jxlOptions = root.findViewById(R.id.jxl_options);
            configGroup = root.findViewById(R.id.config_group);
            qualityInput = root.findViewById(R.id.quality_input);
            effortSpinner = root.findViewById(R.id.effort_spinner);
            distanceInput = root.findViewById(R.id.distance_input);
            decodeSpinner = root.findViewById(R.id.decode_spinner);
        }
    }

    // Format radio buttons in the order of FileUtils.extensionFor (0 JPEG, 1 PNG, 2 WEBP, 3 PDF).
    private static final int[] FORMAT_IDS = {R.id.format_jpeg, R.id.format_png, R.id.format_webp, R.id.format_pdf};

    /**
     * All three hold this same activity, set in onCreate, for the helpers that read one name or
     * another.
     */
    public ConverterActivity context;
    public ConverterActivity activity;
    public ConverterActivity activityContext;
    public int conversionType;
    /**
     * startConversion reads its entries as ImageItem; onClick refuses to convert while the list is
     * null or empty.
     */
    public ArrayList selectedItems;
    public ConverterAdapter adapter;
    public ImageAdapter imageAdapter;
    public ConverterListener loader;
    public Binding binding;
    /**
     * Created on the first startConversion and reused by later runs.
     */
    public ActivityHelper progressDialog;
    public AppTaskRunner adManager;
    public CompletionNotifier completionNotifier;
    /** The converted-list record of the PDF made here (DispatchRunnable 27), handed to PDFReader. */
    public String convertedPath;
    public EventReceiver convertingReceiver;
    public EventReceiver finishedReceiver;
    public ActivityHelper picker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_converter, null, false);
        binding = new Binding(view);
        setContentView(view);
        context = this;
        activity = this;
        activityContext = this;
        // Any value other than 6 falls back to 5, so 0 or 7 opens the JXL-to screen.
        conversionType = AppState.get().converterType == 6 ? 6 : 5;
        setTitle(conversionType == 6 ? R.string.to_jxl : R.string.jxl_to);
        loader = new ConverterListener(this);
        // The ViewModel is scoped to this activity, so the picked list outlives a configuration
        // change and is observed again by the new loader.
        imageAdapter = new ViewModelProvider(this).get(ImageAdapter.class);
        imageAdapter.items.observe(this, loader);
        ((TextView) binding.countText).setText("0 " + getString(R.string.selected));
        if (conversionType == 6) {
            View root = binding.root;
            binding.jxlOptions.setVisibility(View.VISIBLE);
            ConfigChangeListener configListener = new ConfigChangeListener(root.findViewById(R.id.quality_section), root.findViewById(R.id.effort_section), root.findViewById(R.id.distance_section), root.findViewById(R.id.decode_section), binding.qualityInput, binding.decodeSpinner, binding.effortSpinner, (RadioButton) root.findViewById(R.id.default_config));
            binding.configGroup.setOnCheckedChangeListener(configListener);
            // The screen starts on the default config, with the values choosing it sets.
            configListener.onCheckedChanged(binding.configGroup, R.id.default_config);
        } else {
            binding.formatGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < FORMAT_IDS.length; i++) {
                // Each button gets its index in FORMAT_IDS, the same index the convert button
                // later derives from the checked id.
                binding.formatGroup.findViewById(FORMAT_IDS[i]).setOnClickListener(new FormatClickListener(this, i));
            }
        }
        binding.add.setOnClickListener(this);
        binding.convert.setOnClickListener(this);
        picker = new ActivityHelper(this);
        adManager = new AppTaskRunner(this);
        completionNotifier = new CompletionNotifier(adManager);
        // Registered for the screen's whole life, so a run that ends while the viewer is on top
        // still closes the dialog.
        convertingReceiver = ViewUtils.createReceiver(new CallbackAdapter(this, 15));
        // Only this receiver's listener is given the finished broadcast; the converting one goes
        // through CallbackAdapter kind 15.
        finishedReceiver = ViewUtils.createReceiver(new ConversionResultListener(this));
        // As in MainActivity.onResume: from API 33 they must be registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationUtils.registerAppReceiver(this, convertingReceiver, new IntentFilter("converting"));
            NotificationUtils.registerAppReceiver(this, finishedReceiver, new IntentFilter("finished_conversion"));
        } else {
            registerReceiver(convertingReceiver, new IntentFilter("converting"));
            registerReceiver(finishedReceiver, new IntentFilter("finished_conversion"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.add) {
            // Every file is offered; ConverterListener keeps the accepted extensions.
            picker.open(getString(R.string.add), this);
            return;
        }
        // This guard is also startConversion's precondition, since that method iterates
        // selectedItems without a check.
        if (selectedItems == null || selectedItems.isEmpty()) {
            UiHelper.showMessage(this, getString(R.string.no_selected_image), false);
            return;
        }
        if (conversionType == 6) {
            // For type 6 the extension argument does not matter: startConversion writes ".jxl"
            // itself.
            startConversion(this, ".jxl");
            return;
        }
        // If no button matches the checked id (for example -1 when none is checked), choice stays
        // 1, which is PNG. A checked format_webp gives 2.
        int checked = binding.formatGroup.getCheckedRadioButtonId();
        int choice = 1;
        for (int i = 0; i < FORMAT_IDS.length; i++) {
            if (FORMAT_IDS[i] == checked) {
                choice = i;
            }
        }
        loader.select(choice);
    }

    /** The picked documents, as uri strings. */
    @Override
    public void onImagesPicked(ArrayList paths) {
        loader.onFilesSelected(paths);
    }

    /**
     * Hands the screen's files to ImageConversionService: type 5 decodes them to extension, type 6
     * encodes them to JXL with the options shown; then shows the progress dialog.
     */
    public static void startConversion(ConverterActivity activity, String extension) {
        ArrayList<String> paths = new ArrayList<>();
        for (Object item : activity.selectedItems) {
            paths.add(((ImageItem) item).path);
        }
        Binding binding = activity.binding;
        Intent intent = new Intent(activity, ImageConversionService.class);
        intent.putStringArrayListExtra("image_list", paths);
        // Picked files are document uris on every version.
        intent.putExtra("from_uri", true);
        if (activity.conversionType == 6) {
            // Only a non-default config sends the typed distance; the default config always sends
            // 0.
            boolean custom = binding.configGroup.getCheckedRadioButtonId() != R.id.default_config;
            intent.putExtra("image_format", ".jxl");
            // Parsed through parseInt, e.g. "abc" gives 75 and "150" gives 100.
            intent.putExtra("quality", parseInt(binding.qualityInput.getText().toString(), 75));
            // Spinner positions start at 0, so position 6 sends effort 7.
            intent.putExtra("effort", binding.effortSpinner.getSelectedItemPosition() + 1);
            // E.g. "30" gives 25 and an empty field gives 0.
            intent.putExtra("distance", custom ? parseFloat(binding.distanceInput.getText().toString()) : 0f);
            // Sent as the raw spinner position, with no offset.
            intent.putExtra("decode_speed", binding.decodeSpinner.getSelectedItemPosition());
        } else {
            intent.putExtra("image_format", extension);
        }
        // From API 26 the start goes through ServiceStarter; the service itself calls
        // startForeground in onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ServiceStarter.startForeground(activity, intent);
        } else {
            activity.startService(intent);
        }
        // Cleared before the service's first progress check, so a stop left over from an earlier
        // run does not end this one at once.
        ImageConversionService.stopped = false;
        if (activity.progressDialog == null) {
            activity.progressDialog = new ActivityHelper(activity, 0);
        }
        // The message starts at the first job, e.g. three files give "(1/3)", the same count the
        // service's progressText makes for its first job.
        activity.progressDialog.setMessage(activity.getString(R.string.converting_image) + " (1/" + paths.size() + ")");
        activity.progressDialog.show();
    }

    /**
     * Clamps the typed number to 0..100 and returns fallback when it cannot be parsed: " 42 "
     * gives 42, "-5" gives 0.
     */
    private static int parseInt(String text, int fallback) {
        try {
            return Math.max(0, Math.min(100, Integer.parseInt(text.trim())));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Clamps to 0..25, with 0 for text that is not a number: "2.5" gives 2.5.
     */
    private static float parseFloat(String text) {
        try {
            return Math.max(0f, Math.min(25f, Float.parseFloat(text.trim())));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    @Override
    public void onDestroy() {
        // Both receivers are assigned in onCreate at the same point, so checking one covers both.
        if (convertingReceiver != null) {
            unregisterReceiver(convertingReceiver);
            unregisterReceiver(finishedReceiver);
        }
        super.onDestroy();
    }
}
