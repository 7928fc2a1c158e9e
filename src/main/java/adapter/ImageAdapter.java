package adapter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import java.util.ArrayList;

/**
 * ConverterActivity's list model: the images picked for conversion, observed by its grid.
 */
public class ImageAdapter extends ViewModel {
    // Made with the model, so the screen observing it and the background add posting into it meet
    // on the same holder.
    public c0_2 items = new c0_2();

    public final void submit(ArrayList list) {
        items.f(list);
    }
}
