// Bridge: iText 5's PdfName under its renamed form, over OpenPDF's PdfName; holds the document-info keys
// ContentCallback maps to XMP under the names it reads them by.
package pdf;

import com.lowagie.text.pdf.PdfName;

public class PdfKey extends PdfName {
    public static final PdfKey TITLE = new PdfKey("Title", false);
    // The info key /Author becomes dc:creator, so the code calls it CREATOR.
    public static final PdfKey CREATOR = new PdfKey("Author", false);
    // The info key /Subject becomes dc:description.
    public static final PdfKey DESCRIPTION = new PdfKey("Subject", false);
    public static final PdfKey KEYWORDS = new PdfKey("Keywords", false);
    public static final PdfKey PRODUCER = new PdfKey("Producer", false);
    // The info key /Creator is the creating tool, xmp:CreatorTool.
    public static final PdfKey CREATOR_TOOL = new PdfKey("Creator", false);
    public static final PdfKey CREATE_DATE = new PdfKey("CreationDate", false);
    public static final PdfKey MODIFY_DATE = new PdfKey("ModDate", false);
    public static final PdfKey RECT = new PdfKey("Rect", false);

    public PdfKey(String name, boolean lengthCheck) {
        super(name, lengthCheck);
    }
}
