// Stand-in for AndroidPdfViewer's DefaultLinkHandler: the plain page views draw no links, so it only keeps its view.
package x3;

import v3.PDFView;

public final class a_2 {
    public final PDFView pdfView;

    public a_2(PDFView pdfView) {
        this.pdfView = pdfView;
    }
}
