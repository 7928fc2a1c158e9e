// Bridge: iText 5's PdfArray under its renamed form, over OpenPDF's PdfArray.
package pdf;

import com.lowagie.text.pdf.PdfArray;

public class ArrayNode extends PdfArray {
    public ArrayNode() {
        super();
    }
}
