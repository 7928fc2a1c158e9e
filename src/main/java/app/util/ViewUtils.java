package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.converter2.IntentListener;

import base.EventReceiver;

import tasks.PickerListener;

import util.FragmentCallback;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;

/**
 * The app's view helpers: view lookup for the hand-written bindings, the broadcast receivers of
 * MainActivity and the start of the image picker.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Finds a view with the id among the children of root (not root itself), as view bindings do;
     * null when root is no ViewGroup or no child holds the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById searches each child and its subtree. When an id repeats, the earliest
            // child wins.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** A receiver that hands each broadcast intent to the listener. */
    public static EventReceiver createReceiver(IntentListener listener) {
        return new EventReceiver(listener);
    }

    /** Gives MainActivity the fragment's callback; other hosts keep none. */
    public static void attach(Activity activity, FragmentCallback callback) {
        // For any other activity the callback is silently dropped.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).fileHelper = callback;
        }
    }

    /**
     * Starts picking images: the listener opens the document picker when told true, which it is
     * only while the context is an activity that is not finishing.
     */
    public static void openPicker(Context context, PickerListener listener) {
        // The listener is called either way, so the caller always gets an answer.
        boolean canOpen = context instanceof Activity && !((Activity) context).isFinishing();
        listener.onSourceChosen(canOpen);
    }
}
