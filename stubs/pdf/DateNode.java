// Bridge: iText 5's PdfDate under its renamed form, over OpenPDF's PdfDate; toXmpDate is getW3CDate.
package pdf;

import com.lowagie.text.pdf.PdfDate;

import java.util.Calendar;

public class DateNode extends PdfDate {
    public DateNode(Calendar date) {
        super(date);
    }

    // A PDF date string ("D:20240102...") in the W3C form XMP wants.
    public static String toXmpDate(String pdfDate) {
        return PdfDate.getW3CDate(pdfDate);
    }
}
