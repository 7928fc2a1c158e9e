/*
 * Builds the view for fragment_converted. onCreateView inflates the layout and looks up each
 * required child view, failing with the missing view's resource name if one is absent, then builds
 * the binding. When the host is MainActivity, it installs callbacks bound to this fragment into
 * the activity's handler fields. It then takes the AppContext view model from the activity,
 * reloads it, makes sure convertedLiveData exists with an empty list, and observes it for the
 * view's lifetime. onResume reloads the view model again while the "converted_update" preference
 * is set, and openPdfReader starts PDFReader for a given uri.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ActivityHelper;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import util.FragmentCallback;
import app.util.ViewUtils;

import host.FragmentHost;

import viewmodel.AppContext;

import com.google.android.gms.internal.ads.ResultObserver;

import app.core2.AppTaskRunner;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;
import zalbezo.jpeg.xl.image.viewer.converter.PDFReader;
import zalbezo.jpeg.xl.image.viewer.converter.R;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.converter.ActivityCallback;

import app.ui.gallery.ItemAdapter;

import app.crash.report.CallbackAdapter;

import app.analytics.Analytics;

public class ConvertedListFragment extends BaseFragment {

    public ArrayList items;

    public final FragmentHost clickHandler;

    public AppContext viewModel;

    public AppTaskRunner pdfConverter;
    
    public ItemAdapter adapter;

    // binding class for fragment_converted.xml layout
    public ActivityHelper binding;

    public ConvertedListFragment() {
        items = new ArrayList<>();
        clickHandler = new FragmentHost(this, 8);
    }
 

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container) {

        // the base fragment's cached inflater is created on first use
        LayoutInflater layoutInflater = this.layoutInflater;
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
            this.layoutInflater = layoutInflater;
        }
        // attachToRoot is false: container only supplies layout parameters, and the fragment
        // framework adds the returned view itself.
        View root = layoutInflater.inflate(R.layout.fragment_converted, container, false);

        // id always holds the view currently being looked up, so if a lookup returns null, the
        // exception below names that view. Each nested lookup runs only once the previous view was
        // found.
        int id = R.id.add;
        ImageView add = ViewUtils.findChildViewById(root, id);

        if (add != null) {
            id = R.id.bottom_control;
            RelativeLayout bottomControl = ViewUtils.findChildViewById(root, id);

            if (bottomControl != null) {
                id = R.id.convert;
                TextView convert = ViewUtils.findChildViewById(root, id);

                if (convert != null) {
                    id = R.id.converter_rv;
                    RecyclerView converterRv = ViewUtils.findChildViewById(root, id);

                    if (converterRv != null) {
                        id = R.id.no_selected_image;
                        TextView noSelectedImage = ViewUtils.findChildViewById(root, id);

                        if (noSelectedImage != null) {
                            id = R.id.progress_bar;
                            ProgressBar progressBar = ViewUtils.findChildViewById(root, id);

                            if (progressBar != null) {
                                binding = new ActivityHelper((RelativeLayout) root, add, bottomControl, convert, converterRv, noSelectedImage, progressBar, 14);
                                // The task runner is created for each new view, from whatever
                                // activity hosts the fragment at that moment.
                                pdfConverter = new AppTaskRunner(getActivity());

                                // Only a MainActivity host receives these callbacks; any other
                                // host gets none, and the fragment still builds its view.
                                if (getActivity() instanceof MainActivity) {
                                    ((MainActivity) getActivity()).selectAllHandlerSecond = new ActivityCallback(this, 6);
                                    ((MainActivity) getActivity()).refreshHandlerSecond = new CallbackAdapter(this, 13);
                                    ((MainActivity) getActivity()).fileHelper = new FragmentCallback(this);
                                }

                                if (getActivity() != null) {
                                    // ViewModelProvider keyed on the activity returns the same
                                    // AppContext instance to every fragment of that activity, so
                                    // those fragments share its state.
                                    viewModel = (AppContext) new ViewModelProvider(getActivity()).get(AppContext.class);
                                    // reload runs on every view creation with this fragment's
                                    // context, before the observer is attached.
                                    viewModel.reload(getContext());

                                    // The live data is created only if no earlier view set it up.
                                    // postValue delivers the empty list on the main thread later,
                                    // not immediately.
                                    if (viewModel.convertedLiveData == null) {
                                        viewModel.convertedLiveData = new MutableLiveData<>();
                                        ArrayList convertedLiveDataValue = new ArrayList<>(); 
                                        viewModel.convertedLiveData.postValue(convertedLiveDataValue);
                                    }

                                    // Bound to the view, so a destroyed view's observer goes with it.
                                    viewModel.convertedLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 6));
                                }

                                // Both branches return the same view, selected.b, whatever
                                // selected.kind holds.
                                ActivityHelper selected = binding;
                                switch (selected.kind) {
                                    case 13:
                                        return (RelativeLayout) selected.b;
                                    
                                    default:
                                         return (RelativeLayout) selected.b;
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is reached only when a lookup failed. For example, if convert is missing, id is
        // still R.id.convert and its resource name goes into the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void onResume() {
        // check whether there is need to reload our data
        if (getActivity() != null) {
            // Reads the preferences file named after the package, in private mode. A missing
            // "converted_update" key counts as false.
            Context context = getActivity();
            SharedPreferences preference = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            // The reload happens only while the flag is set, so an unchanged list is not reloaded
            // on every resume.
            if (preference.getBoolean("converted_update", false)){
                viewModel.reload(getActivity());
                // reset the update to false
                Analytics.markChanged(getActivity(), false);
            }
        }

        super.onResume();
    }


    /**
     * PDFReader gets the uri under "file_uri". "from_uri" is always true on this path, and prefString
     * travels as "pref_string".
     */
    public final void openPdfReader(Uri uri, String prefString) {
        Intent intent = new Intent(getContext(), PDFReader.class);
        intent.putExtra("file_uri", uri);
        intent.putExtra("from_uri", true);
        intent.putExtra("pref_string", prefString);
        startActivity(intent);
    }

}
