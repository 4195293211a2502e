/*
 * Starts a local content server over the folder named by the content.dir system property, creating
 * that folder first if absent. It then builds Home under Robolectric, idles the main looper, and
 * prints each visible text view's class name and text. Finally it writes a PNG of the whole
 * window. The server's port is printed alongside the folder path, and the server is stopped only
 * after the screenshot is saved.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import contentserver.ContentServer;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Home;

/**
 * The README's start command, not a test (surefire leaves it out unless -Dtest=StartApp): the
 * content server stand-in over -Dcontent.dir (default target/content), then Home on Robolectric,
 * printing what the home screen shows and saving it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static void print(View view) {
        // Any view not VISIBLE, whether invisible or gone, is skipped together with all its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view is checked as a TextView and as a ViewGroup separately, and children are printed
        // depth first in child order.
        if (view instanceof TextView) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        File folder = new File(System.getProperty("content.dir", "target/content"));
        folder.mkdirs();
        ContentServer server = TestSupport.serve(folder);
        System.out.println("content server: " + folder.getCanonicalPath() + " on 127.0.0.1:" + server.getPort());

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Idling the main looper runs queued work first, so the printout and screenshot show the
        // screen after those tasks.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = home.getWindow().getDecorView();
        System.out.println("home screen:");
        print(decor);

        // The bitmap takes the decor view's laid-out size, which the qualifiers fix at 360×640 dp
        // at xhdpi, about 720×1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getCanonicalPath());
        server.stop();
    }
}
