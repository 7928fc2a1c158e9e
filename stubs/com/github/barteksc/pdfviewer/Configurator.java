// Stand-in for AndroidPdfViewer's PDFView.Configurator, as far as the app sets it: load() loads the document into the view.
package com.github.barteksc.pdfviewer;

import callbacks.ActionListener;
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.UriSource;

public final class Configurator {
    final PDFView view;
    final UriSource documentSource;
    boolean enableSwipe;
    boolean enableDoubletap;
    OnLoadCompleteListener onLoadCompleteListener;
    ActionListener onTapListener;
    DefaultLinkHandler linkHandler;
    int defaultPage;
    boolean swipeHorizontal;
    String password;
    DefaultScrollHandle scrollHandle;
    OnErrorListener onErrorListener;
    int spacing;            // dp
    boolean pageSnap;

    public Configurator(PDFView view, UriSource documentSource) {
        this.view = view;
        this.documentSource = documentSource;
    }

    public Configurator enableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
        return this;
    }

    public Configurator enableDoubletap(boolean enableDoubletap) {
        this.enableDoubletap = enableDoubletap;
        return this;
    }

    public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
        this.onLoadCompleteListener = onLoadCompleteListener;
        return this;
    }

    public Configurator onTap(ActionListener onTapListener) {
        this.onTapListener = onTapListener;
        return this;
    }

    public Configurator linkHandler(DefaultLinkHandler linkHandler) {
        this.linkHandler = linkHandler;
        return this;
    }

    public Configurator defaultPage(int defaultPage) {
        this.defaultPage = defaultPage;
        return this;
    }

    public Configurator swipeHorizontal(boolean swipeHorizontal) {
        this.swipeHorizontal = swipeHorizontal;
        return this;
    }

    public Configurator password(String password) {
        this.password = password;
        return this;
    }

    public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
        this.scrollHandle = scrollHandle;
        return this;
    }

    public Configurator onError(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
        return this;
    }

    public Configurator spacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public Configurator pageSnap(boolean pageSnap) {
        this.pageSnap = pageSnap;
        return this;
    }

    public void load() {
        this.view.load(this);
    }
}
