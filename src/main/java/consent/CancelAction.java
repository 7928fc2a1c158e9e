package consent;

import app.core2.AppTaskRunner;

import zalbezo.jpeg.xl.image.viewer.converter.PDFReader;

/**
 * Cancel of the PDF password dialog: without the password the document cannot be shown, so the
 * reader (the error listener's delegate) closes, and its dialog with it.
 */
public final class CancelAction implements Runnable {
    public final AppTaskRunner runner;

    public CancelAction(AppTaskRunner runner) {
        this.runner = runner;
    }

    /**
     * The runner's delegate must be a PDFReader; any other delegate throws ClassCastException.
     */
    @Override
    public final void run() {
        ((PDFReader) this.runner.delegate).finish();
    }
}
