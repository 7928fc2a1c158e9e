package callback;

import android.content.Intent;
import android.net.Uri;

import app.consent.ReadyCallback;
import app.core2.AppTaskRunner;

import com.google.android.gms.internal.ads.ResultObserver;

import handlers.TaskCallback;
import host.FragmentHost;
import support.ActivityRef;

import zalbezo.jpeg.xl.image.viewer.converter.ImageViewerActivity;
import zalbezo.jpeg.xl.image.viewer.converter.PDFReader;

/**
 * The app's (Object, kind) holder that R8 gave several names: it carries the ConverterActivity's
 * ConverterListener for the converter's PDF result (read as owner by CallbackAdapter,
 * DispatchRunnable 27 and AppTaskRunner 23), and is the ready callback run after the viewer's ad.
 */
public final class DeferredCallback implements ReadyCallback {
    public final Object owner;
    public final int kind;

    /**
     * owner's type depends on kind.
     */
    public DeferredCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onReady() {
        // Only kind 29 does anything.
        switch (kind) {
            case 29: {
                // After the ad, the PDF made in the image viewer opens in the reader. owner is the
                // AppTaskRunner (kind 24) whose target is the PDF's uri; DispatchRunnable 28 stored
                // its record in the viewer's convertedPath.
                AppTaskRunner runner = (AppTaskRunner) owner;
                // Each step in this chain must hold the type cast to, or the cast throws when the
                // ad closes.
                ImageViewerActivity viewer = (ImageViewerActivity) ((ActivityRef) ((TaskCallback) ((FragmentHost) ((ResultObserver) runner.delegate).target).owner).owner).activity;
                Intent intent = new Intent(viewer, PDFReader.class);
                intent.putExtra("file_uri", (Uri) runner.target);
                intent.putExtra("from_uri", true);
                // The reader gets the record so it can drop it again.
                intent.putExtra("pref_string", viewer.convertedPath);
                viewer.startActivity(intent);
                break;
            }
            default:
                // The holders of a listener or a registry are never run as callbacks.
                break;
        }
    }
}
