// Stand-in for AndroidPdfViewer's DefaultLinkHandler: the plain page views draw no links, so it keeps nothing.
package x3;

import v3.PDFView;

public final class a_2 {
    public a_2(PDFView pdfView) {
    }
}
