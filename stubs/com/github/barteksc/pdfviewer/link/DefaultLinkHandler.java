// Stand-in for AndroidPdfViewer's DefaultLinkHandler: the plain page views draw no links, so it keeps nothing.
package com.github.barteksc.pdfviewer.link;

import com.github.barteksc.pdfviewer.PDFView;

public final class DefaultLinkHandler {
    public DefaultLinkHandler(PDFView pdfView) {
    }
}
