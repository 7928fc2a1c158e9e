// Stand-in for the GeneratedAppGlideModuleImpl that Glide's annotation processor writes (Glide looks it up
// by name): it makes Glide build the app's generated request manager, app.converter.ImageRequestManager,
// and registers the JXL decoder the app's thumbnails need.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;

import app.converter.ImageRequestManager;

import jxl.JxlBitmapDecoder;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    // The app declares no Glide modules in its manifest.
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    // Ahead of Glide's own stream decoders, which cannot read JXL.
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(Registry.BUCKET_BITMAP, InputStream.class, Bitmap.class,
                new JxlBitmapDecoder(context, glide.getBitmapPool()));
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return ImageRequestManager::new;
    }
}
