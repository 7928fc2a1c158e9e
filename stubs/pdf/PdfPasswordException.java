// Stand-in for PdfiumAndroid's PdfPasswordException, which AndroidPdfViewer reports for a missing or wrong password.
package pdf;

public final class PdfPasswordException extends java.io.IOException {
    public PdfPasswordException(Throwable cause) {
        // The message is Pdfium's own; the app's error listener looks for "Password" in it.
        super("Password required or incorrect password.", cause);
    }
}
