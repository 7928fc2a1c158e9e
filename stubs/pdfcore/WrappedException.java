// Bridge: iText 5's ExceptionConverter under its renamed form, over OpenPDF's ExceptionConverter
// (a checked exception carried unchecked).
package pdfcore;

import com.lowagie.text.ExceptionConverter;

public class WrappedException extends ExceptionConverter {
    public WrappedException(Exception cause) {
        super(cause);
    }
}
