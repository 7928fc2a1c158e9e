/*
 * Builds the view for fragment_avif_images. onCreateView inflates the layout with the supplied
 * inflater, finds each required child view, and throws naming the first one missing. It then takes
 * the activity-scoped AppContext view model and installs callbacks bound to this fragment into a
 * MainActivity host's handler fields. It also attaches a FragmentCallback through ViewUtils for
 * any host, and makes sure imagesLiveData exists with an empty list before observing it for the
 * view's lifetime. It does not reload the view model.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import util.FragmentCallback;
import app.util.ViewUtils;

import host.FragmentHost;

import viewmodel.AppContext;

import com.google.android.gms.internal.ads.ResultObserver;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;
import zalbezo.jpeg.xl.image.viewer.converter.R;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.converter.ActivityCallback;

import app.ui.gallery.ItemAdapter;

import app.crash.report.CallbackAdapter;

import databinding.ImageListBinding;

public class ImageListFragment extends BaseFragment {
    
    public ArrayList items;
    
    public final FragmentHost clickHandler;

    public ItemAdapter adapter;

    // view model of activity scoped
    public AppContext viewModel;

    // generated view binding class for fragment_avif_images.xml
    public ImageListBinding binding;

    public ImageListFragment() {
        items = new ArrayList<>();
        clickHandler = new FragmentHost(this, 7);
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
        
        View root = inflater.inflate(R.layout.fragment_avif_images, container, false);

        // id tracks the current lookup, so a null result leaves it naming the missing view for the
        // exception below.
        int id = R.id.no_image_found;
        TextView noImageFound = ViewUtils.findChildViewById(root, id);

        if (noImageFound != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewUtils.findChildViewById(root, id);

            if (progressBar != null) {
                id = R.id.progress_bar_text;
                TextView progressBarText = ViewUtils.findChildViewById(root, id);

                if (progressBarText != null) {
                    id = R.id.recent_avif_rv;
                    RecyclerView recentAvifRv = ViewUtils.findChildViewById(root, id);

                    if (recentAvifRv != null) {
                        binding = new ImageListBinding((RelativeLayout) root, noImageFound, progressBar, progressBarText, recentAvifRv);

                        if (getActivity() != null) {
                            // The same AppContext instance is returned to every fragment of this
                            // activity.
                            viewModel = (AppContext) new ViewModelProvider(getActivity()).get(AppContext.class);
                        }

                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).selectAllHandler = new ActivityCallback(this, 5);
                            ((MainActivity) getActivity()).refreshHandler = new CallbackAdapter(this, 12);
                        }

                        // Unlike the two handler fields above, this attach is not limited to a
                        // MainActivity host.
                        ViewUtils.attach(getActivity(), new FragmentCallback(this));
                        
                        // viewModel is set only when an activity was present, so this check keeps
                        // the live-data setup from running without one.
                        if (getActivity() != null) {
                            // The live data is created only on the first view; later views reuse
                            // the existing live data and its current value.
                            if (viewModel.imagesLiveData == null) {
                                viewModel.imagesLiveData = new MutableLiveData<>();
                                ArrayList imagesLiveDataValue = new ArrayList<>();
                                viewModel.imagesLiveData.postValue(imagesLiveDataValue);
                            }

                            // Bound to the view, so a destroyed view's observer goes with it.
                            viewModel.imagesLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 5));
                        }

                        // binding.root is the inflated RelativeLayout.
                        return binding.root;
                    }
                }
            }
        }

        // For example, a layout without progress_bar_text fails here with that view's resource
        // name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
