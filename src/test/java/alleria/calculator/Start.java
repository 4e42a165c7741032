/*
 * Launches the app from the package's launcher intent, so the activity class comes from the
 * manifest, and setup takes it from create through resume. The loop advances the main looper in 10
 * ms steps until main.afterFirstLayout is set, at most 100 steps (one second); a further 100 ms
 * lets posted work run. The decor view is then drawn into an ARGB_8888 bitmap of its own size and
 * saved as a PNG, where the 100 quality is ignored because the format is lossless. The folder
 * target must exist in the working directory, or FileOutputStream throws.
 */
package alleria.calculator;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would, from the manifest's launcher intent, lets its first layout pass
 * run and writes a picture of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("alleria.calculator");
        main activity = (main) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(main.class), launch).setup().get();
        for (int i = 0; i < 100 && !main.afterFirstLayout; i++)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
