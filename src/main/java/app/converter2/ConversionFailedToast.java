package app.converter2;

import android.widget.Toast;

import zalbezo.jpeg.xl.image.viewer.converter.R;
import zalbezo.jpeg.xl.image.viewer.converter.services.ImageConversionService;

/**
 * Shows the "conversion failed" toast; both kinds show the same text.
 */
public final class ConversionFailedToast implements Runnable {
    public final int kind;
    public final ConvertTask task;

    public ConversionFailedToast(ConvertTask convertTask, int i2) {
        this.kind = i2;
        this.task = convertTask;
    }

    @Override
    public final void run() {
        ConvertTask convertTask = this.task;
        // Runs on the main thread before this task's onPostExecute, which builds the final message.
        ((ImageConversionService) ConvertTask.serviceHolder.owner).failedCount++;
        switch (this.kind) {
            case 0:
                try {
                    // The text always starts with the count 1 because one task reports one
                    // failure.
                    String str = 1 + " " + convertTask.context.getString(R.string.conversion_failed);
                    Toast.makeText(convertTask.context, str, Toast.LENGTH_SHORT).show();
                } catch (Exception e10) {
                }
                break;
            default:
                try {
                    String str2 = 1 + " " + convertTask.context.getString(R.string.conversion_failed);
                    Toast.makeText(convertTask.context, str2, Toast.LENGTH_SHORT).show();
                } catch (Exception e11) {
                }
                break;
        }
    }
}
