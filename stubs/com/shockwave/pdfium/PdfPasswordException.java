// Stand-in for PdfiumAndroid's PdfPasswordException, which AndroidPdfViewer reports for a missing or wrong password.
package com.shockwave.pdfium;

public final class PdfPasswordException extends java.io.IOException {
    public PdfPasswordException(Throwable cause) {
        // The app's error listener looks for "Password" in the message.
        super("Password missing or wrong", cause);
    }
}
