// Small own replacement of iText 5's Version singleton: product is the producer string written into
// the metadata, taken from the PDF library actually served (OpenPDF).
package pdfcore;

import com.lowagie.text.Document;

public final class ProductVersion {
    private static final ProductVersion INSTANCE = new ProductVersion(Document.getVersion());

    public final String product;

    private ProductVersion(String product) {
        this.product = product;
    }

    public static ProductVersion getInstance() {
        return INSTANCE;
    }
}
