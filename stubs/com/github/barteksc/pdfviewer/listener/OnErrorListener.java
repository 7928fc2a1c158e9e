// Stand-in for AndroidPdfViewer's (barteksc) OnErrorListener: the PDF view reports a failed load here.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable throwable);
}
