// Stand-in for AndroidPdfViewer's (barteksc) OnLoadCompleteListener: the PDF view reports the page count of a loaded document.
package pdf;

public interface LoadCompleteListener {
    void loadComplete(int pageCount);
}
