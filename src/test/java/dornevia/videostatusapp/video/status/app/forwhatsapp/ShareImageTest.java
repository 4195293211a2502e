/*
 * Follows the editor's Next button through to ShareImage. Once a sharer package is installed,
 * TextMaker's Next saves the editing canvas as a picture in the saved folder. It then starts
 * ShareImage with that file's path in image_uri. The test checks the picture matches the canvas
 * size and is white with dark text pixels. It also checks that both share buttons send its content
 * URI, with the status button addressed to the installed package.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ShareImage;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.TextMaker;

@RunWith(RobolectricTestRunner.class)
public class ShareImageTest extends AppTest {

    @Test
    public void nextSavesTheCanvasAndShareImageSharesIt() {
        // Registering the package as a sharer lets the status button's intent target it, and the
        // same name is checked on the chosen intent below.
        TestSupport.installSharer(RuntimeEnvironment.getApplication(), "com.whatsapp");
        TextMaker editor = TestSupport.loaded(Robolectric.buildActivity(TextMaker.class).setup().get());
        View canvas = editor.findViewById(R.id.layout_main_frame);

        editor.findViewById(R.id.ll_next).performClick();
        // Saving runs in the background, so the test polls until an activity start is queued
        // before taking the ShareImage that was started.
        TestSupport.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        ShareImage share = TestSupport.next(editor, ShareImage.class);
        File png = new File(share.getIntent().getStringExtra("image_uri"));
        assertEquals(new File(ChangeConstants.Dir_saved_path), png.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        // The saved bitmap has the exact pixel size of the canvas view, so it is a capture of that
        // view.
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertEquals(canvas.getHeight(), saved.getHeight());
        // White, with the text drawn on it.
        assertEquals(Color.WHITE, saved.getPixel(0, 0));
        // dark counts pixels whose red channel is below 100. White has red 255, so any count above
        // zero means something darker was drawn.
        assertTrue(dark(saved) > 0);

        ImageView shown = share.findViewById(R.id.img);
        TestSupport.waitFor(() -> shown.getDrawable() != null);
        share.findViewById(R.id.ll_share).performClick();
        Intent sent = TestSupport.chosen(share);
        assertEquals("image/*", sent.getType());
        assertEquals(TestSupport.uri(share, png), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        share.findViewById(R.id.ll_status).performClick();
        Intent status = TestSupport.chosen(share);
        assertEquals("com.whatsapp", status.getPackage());
        assertEquals(TestSupport.uri(share, png), status.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private static int dark(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.red(bitmap.getPixel(x, y)) < 100) {
                    count++;
                }
            }
        }
        return count;
    }
}
