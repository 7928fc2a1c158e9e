// Stand-in for AndroidPdfViewer's (barteksc) OnErrorListener: the PDF view reports a failed load here.
package pdf;

public interface ErrorListener {
    void onError(Throwable throwable);
}
