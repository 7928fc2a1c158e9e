package host;

import android.content.Intent;
import android.net.Uri;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import app.consent.ReadyCallback;
import app.converter.ActivityCallback;
import app.converter.ConversionCallback;
import app.core2.AppTaskRunner;
import app.crash.report.CallbackAdapter;

import zalbezo.jpeg.xl.image.viewer.converter.MainActivity;
import zalbezo.jpeg.xl.image.viewer.converter.PDFReader;

/**
 * The app's (Object, kind) holder: the list fragments' click host (kinds 7 and 8, owner = the
 * fragment), the conversion service's holder (owner = the service) and the ready callback run
 * after an ad.
 */
public final class FragmentHost implements ReadyCallback, OnLoadCompleteListener {
    public final Object owner;
    /**
     * kind picks the behavior. Only 4 (onReady) and 5 (loadComplete) act here.
     */
    public final int kind;

    public FragmentHost(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onReady() {
        switch (kind) {
            case 4: {
                // After the ad, the PDF made from the main screen's selection opens in the reader.
                // owner is the AppTaskRunner (kind 26) whose target is the PDF's uri; the record
                // stored by DispatchRunnable's default kind is in MainActivity.query.
                AppTaskRunner runner = (AppTaskRunner) owner;
                // Each cast below assumes the kind-4 chain; a different owner throws
                // ClassCastException.
                ActivityCallback callback = (ActivityCallback) runner.delegate;
                MainActivity activity = ((ConversionCallback) ((CallbackAdapter) callback.target).target).activity;
                Intent intent = new Intent(activity, PDFReader.class);
                intent.putExtra("file_uri", (Uri) runner.target);
                intent.putExtra("from_uri", true);
                // The whole stored record, so the reader can drop it.
                intent.putExtra("pref_string", activity.query);
                activity.startActivity(intent);
                break;
            }
            default:
                // The fragments' and the service's holders are never run as callbacks.
                break;
        }
    }

    // Kind 5: the PDF view loaded the reader's document (owner the CallbackAdapter over its error listener).
    @Override
    public final void loadComplete(int pageCount) {
        // Other kinds ignore the load, because only kind 5's owner leads to a PDFReader.
        if (kind == 5) {
            ((PDFReader) ((AppTaskRunner) ((CallbackAdapter) owner).target).delegate).pageCount = pageCount;
        }
    }
}
