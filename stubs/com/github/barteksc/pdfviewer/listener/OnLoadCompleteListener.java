// Stand-in for AndroidPdfViewer's (barteksc) OnLoadCompleteListener: the PDF view reports the page count of a loaded document.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int pageCount);
}
