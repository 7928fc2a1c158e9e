/*
 * Shared state for a batch conversion started from an activity: the results list, the progress
 * dialog, the output URI, and done and ready flags that other tasks update.
 */
package app.converter2;

import android.app.Activity;
import android.net.Uri;

import app.convert.ui.ProgressHelper;

import batch.ConvertAllTask;

import base.BaseActivity;

import java.util.ArrayList;

public final class ConversionState {
    public final Activity activity;
    public ArrayList results = new ArrayList();
    public boolean done = false;
    public ProgressHelper progressDialog = null;
    public Uri outputUri = null;
    public boolean ready = false;

    public ConversionState(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public final void startConversion(ArrayList items, String password, int quality, String name, ResultListener listener) {
        // The batch task runs on the background pool, and a ProgressHelper built from this state
        // and the listener serves as its completion callback.
        BackgroundExecutor.runAsync(new ConvertAllTask(this, items, password, quality, name, listener), new ProgressHelper(this, listener));
    }
}
