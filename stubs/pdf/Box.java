// Bridge: iText 5's PdfRectangle under its renamed form, over OpenPDF's PdfRectangle; the corners are
// also public fields, as the callers read them.
package pdf;

import com.lowagie.text.pdf.PdfRectangle;

public class Box extends PdfRectangle {
    public final float left;
    public final float bottom;
    public final float right;
    public final float top;

    public Box(float llx, float lly, float urx, float ury) {
        super(llx, lly, urx, ury);
        this.left = left();
        this.bottom = bottom();
        this.right = right();
        this.top = top();
    }

    public Box(float urx, float ury) {
        this(0, 0, urx, ury);
    }
}
