package zalbezo.jpeg.xl.image.viewer.converter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start on this machine, where Robolectric is the Android host: it launches the activity that the
 * manifest's launcher intent names or, with -Dstart.file=some.jxl, the one that takes that file as a VIEW
 * intent; then it plays the host's part, starting each activity and service the app asks for, and saves
 * what the front window shows as target/start.png. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's MediaStore, empty: without one, page 0's query gives null and the list keeps its spinner.
        FakeMediaStore store = FakeMediaStore.install();
        // An unset property gives the empty default, which selects the launcher intent rather than
        // a file.
        String file = System.getProperty("start.file", "");
        Intent intent;
        if (file.isEmpty()) {
            // This is null when the manifest declares no launcher activity, and the start then
            // fails at resolveActivity.
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            // As a file manager hands a file to another app: a content uri (file uris are refused since API 24).
            Path path = Paths.get(file).toAbsolutePath();
            intent = new Intent(Intent.ACTION_VIEW).setDataAndType(
                    store.add(path.getFileName().toString(), Files.readAllBytes(path)), "image/jxl");
        }
        // Null when no activity takes the intent, for example no handler for image/jxl, so the
        // next line throws.
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        // Makes the intent explicit, because launch reads getComponent(), which a resolved VIEW
        // intent would otherwise leave null.
        intent.setClassName(app, target.activityInfo.name);
        Activity front = launch(intent);
        // The host's part: whatever the app started runs too, until nothing new is asked for.
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                        .asSubclass(Service.class), service).create().startCommand(0, round);
                continue;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            // An implicit intent, such as a chooser, has no class to build, so it ends the loop
            // unstarted.
            if (next == null || next.getComponent() == null) {
                break;
            }
            front = launch(next);
        }
        // Images decode in the background: give them two seconds.
        for (int wait = 0; wait < 40; wait++) {
            TestHost.settle();
            Thread.sleep(50);
        }
        // A showing dialog lies over the activity, so its window is the one saved.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : front.getWindow().getDecorView();
        save(window, new File("target/start.png"));
        System.out.println("start: " + front.getClass().getSimpleName() + " shown, saved target/start.png");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static void save(View view, File png) throws Exception {
        // createBitmap rejects a zero size, which a view that was never laid out has.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first so transparent areas come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // The path is relative to the working directory. mkdirs creates target/ when it is
        // missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
