package adapter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import java.util.ArrayList;

/**
 * ConverterActivity's list model: the images picked for conversion, observed by its grid.
 */
public class ImageAdapter extends ViewModel {
    public c0_2 items;

    public final void submit(ArrayList list) {
        if (items == null) {
            items = new c0_2();
        }
        items.f(list);
    }
}
