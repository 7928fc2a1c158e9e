// Stand-in for AndroidPdfViewer's PDFView.Configurator (R8 fields b..n, a() = load), as far as the app sets it.
package v3;

import callbacks.ActionListener;
import h9.g3_2;
import pdf.ErrorListener;
import pdf.LoadCompleteListener;

public final class f_2 {
    public final PDFView view;
    public final g3_2 source;
    public boolean b;               // enableSwipe
    public boolean c;               // enableDoubletap
    public LoadCompleteListener d;  // onLoad
    public ActionListener e;        // onTap
    public x3.a_2 f;                // linkHandler
    public int g;                   // defaultPage
    public boolean h;               // swipeHorizontal
    public String i;                // password
    public a4.a_2 j;                // scrollHandle
    public ErrorListener k;         // onError
    public int l;                   // spacing (dp)
    public boolean n;               // pageSnap

    public f_2(PDFView view, g3_2 source) {
        this.view = view;
        this.source = source;
    }

    public void a() {
        this.view.load(this);
    }
}
