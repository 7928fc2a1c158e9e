/*
 * Main-thread task that counts one failed conversion on the running service and shows a short
 * failure toast; both kind values show the same message.
 */
package app.converter2;

import android.widget.Toast;

import zalbezo.jpeg.xl.image.viewer.converter.R;
import zalbezo.jpeg.xl.image.viewer.converter.services.ImageConversionService;

public final class ConversionFailedToast implements Runnable {
    public final int kind;
    public final ConvertTask task;

    /**
     * ConvertTask passes kind 0 after an exception or a missing bitmap, and kind 1 for a missing
     * encoded result or output URI.
     */
    public ConversionFailedToast(ConvertTask convertTask, int kind) {
        this.kind = kind;
        this.task = convertTask;
    }

    @Override
    public final void run() {
        ConvertTask convertTask = this.task;
        // Runs on the main thread before this task's onPostExecute, which builds the final message.
        ((ImageConversionService) ConvertTask.serviceHolder.owner).failedCount++;
        switch (this.kind) {
            case 0:
                // Any exception from building or showing the toast is ignored, so the failure
                // counted above stays counted.
                try {
                    String message = 1 + " " + convertTask.context.getString(R.string.conversion_failed);
                    Toast.makeText(convertTask.context, message, Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
                break;
            default:
                try {
                    String message = 1 + " " + convertTask.context.getString(R.string.conversion_failed);
                    Toast.makeText(convertTask.context, message, Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
