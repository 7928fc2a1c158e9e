// Bridge: iText 5's PdfDate under its renamed form; toXmpDate is OpenPDF's PdfDate.getW3CDate.
package pdf;

import com.lowagie.text.pdf.PdfDate;

public final class DateNode {
    private DateNode() {
    }

    // A PDF date string ("D:20240102...") in the W3C form XMP wants.
    public static String toXmpDate(String pdfDate) {
        return PdfDate.getW3CDate(pdfDate);
    }
}
