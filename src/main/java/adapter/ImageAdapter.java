package adapter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.ImageItem;

import java.util.ArrayList;

/**
 * ConverterActivity's list model: the images picked for conversion, observed by its grid.
 */
public class ImageAdapter extends ViewModel {
    // Made with the model, so the screen observing it and the background add posting into it meet
    // on the same holder.
    public MutableLiveData<ArrayList<ImageItem>> items = new MutableLiveData<>();

    /**
     * Posts rather than sets, so a background thread may call it; if several posts land before the
     * main thread runs, observers see only the last list.
     */
    public final void submit(ArrayList list) {
        items.postValue(list);
    }
}
