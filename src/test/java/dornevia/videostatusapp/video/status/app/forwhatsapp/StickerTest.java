package dornevia.videostatusapp.video.status.app.forwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import contentserver.ContentServer;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Utils;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.stickerview.StickerView;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Sticker;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.TextMaker;

/**
 * The editor's picks through Sticker, with each type's first pack served as a zip by the content
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerTest extends AppTest {
    @Rule
    public TemporaryFolder content = new TemporaryFolder();
    private ContentServer server;

    @Before
    public void serveTheFirstPackOfEachType() throws Exception {
        // The same red PNG bytes are reused for most entries, and only the second sticker is blue.
        byte[] png = png(Color.RED);
        pack(ChangeConstants.Emoji_zipUrl[0], "stickers/heart.png", png, "stickers/star.png", png(Color.BLUE));
        pack(ChangeConstants.BACKGROUND_zipUrl[0], "wall.png", png);
        pack(ChangeConstants.BELNDING_zipUrl[0], "glow.png", png);
        pack(ChangeConstants.FRAME_zipUrl[0], "border.png", png);
        // The font comes from the test classpath. The extra read me.txt lets the font check show
        // that a non-font entry is not listed.
        try (InputStream font = getClass().getClassLoader().getResourceAsStream("fonts/CutiveMono.ttf")) {
            pack(ChangeConstants.Font_zipUrl[0], "CutiveMono.ttf", font.readAllBytes(), "read me.txt", new byte[]{'x'});
        }
        server = TestSupport.serve(content.getRoot());
    }

    @After
    public void stopServing() {
        server.stop();
    }

    private static byte[] png(int color) {
        // Builds a 16×16 PNG in memory filled with one colour.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Serves a zip at the url's path holding the named entries.
     */
    private File pack(String url, Object... entries) throws Exception {
        // The first SERVER_URL-length characters are cut off, so the URL must begin with
        // SERVER_URL. The rest becomes the relative path under the served root, and parent folders
        // are created.
        File zip = new File(content.getRoot(), url.substring(ChangeConstants.SERVER_URL.length()));
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // entries must hold a name and its bytes in pairs, each name becoming one zip entry.
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry((String) entries[i]));
                out.write((byte[]) entries[i + 1]);
            }
        }
        return zip;
    }

    private static Sticker sticker(String type) {
        // The type reaches Sticker only through the EMOJI_TYPE preference, so it is set before the
        // activity is built.
        Utils.setPref(RuntimeEnvironment.getApplication(), "EMOJI_TYPE", type);
        return Robolectric.buildActivity(Sticker.class).setup().get();
    }

    private static int listed(Sticker sticker) {
        return ((RecyclerView) sticker.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /**
     * Taps the first file of the pack and gives the picker's answer.
     */
    private static Intent pickFirst(Sticker sticker) {
        // The first row is looked up across the whole window and tapped through the RecyclerView
        // helper. After settling, the picker must be finishing with RESULT_OK before its result
        // intent is returned.
        View row = TestSupport.row(sticker.getWindow().getDecorView(), 0);
        TestSupport.tap(sticker.findViewById(R.id.recycler_view), row);
        TestSupport.settle();
        assertTrue(sticker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sticker).getResultCode());
        return shadowOf(sticker).getResultIntent();
    }

    @Test
    public void aPickThroughStickerIsAppliedByTheEditor() {
        TextMaker editor = TestSupport.loaded(Robolectric.buildActivity(TextMaker.class).setup().get());
        TextView text = editor.findViewById(R.id.emohjitext);
        Typeface before = text.getTypeface();

        // Each pick names the button, the type the editor must store, the request code it must use
        // and a check that the result was applied. For stickers the check is a StickerView as the
        // canvas's second child with the opacity bar shown. For fonts it is a changed typeface.
        // For background and blend it is a drawable, with the overlay bar shown at full 255. For
        // frames it is a frame drawable.
        pick(editor, R.id.ll_sticker, "emojis", 333, e -> ((ViewGroup) e.findViewById(R.id.canvasView)).getChildAt(1) instanceof StickerView
                && e.findViewById(R.id.ll_opacity_sticker).getVisibility() == View.VISIBLE);
        pick(editor, R.id.btn_font, "Font", 888, e -> text.getTypeface() != before);
        pick(editor, R.id.ll_bg, "background", 777, e -> ((ImageView) e.findViewById(R.id.img_background)).getDrawable() != null);
        pick(editor, R.id.ll_overly, "blend", 666, e -> ((ImageView) e.findViewById(R.id.img_belanding)).getDrawable() != null
                && e.findViewById(R.id.ll_overlay).getVisibility() == View.VISIBLE
                && ((SeekBar) e.findViewById(R.id.seek_overlay)).getProgress() == 255);
        pick(editor, R.id.ll_frame, "frame", 222, e -> ((ImageView) e.findViewById(R.id.frame)).getDrawable() != null);
    }

    /**
     * Taps the editor's button, checks the picker it starts, picks the first file of the first
     * pack there and hands the answer back to the editor, which must then show it.
     */
    private static void pick(TextMaker editor, int button, String type, int request, Predicate<TextMaker> applied) {
        editor.findViewById(button).performClick();
        // The editor must have started Sticker for a result with this request code, having stored
        // the type in EMOJI_TYPE first.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Sticker.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(request, started.requestCode);
        assertEquals(type, Utils.getPref(editor, "EMOJI_TYPE", ""));

        // The picker is built from the editor's own intent, so it runs with whatever extras the
        // editor sent.
        Sticker sticker = Robolectric.buildActivity(Sticker.class, started.intent).setup().get();
        TestSupport.waitFor(() -> listed(sticker) > 0);
        if (type.equals("Font")) {
            // Only the font is listed, shown as a sample in itself.
            assertEquals(1, listed(sticker));
            assertEquals(View.VISIBLE, TestSupport.row(sticker.getWindow().getDecorView(), 0).findViewById(R.id.txt_text).getVisibility());
        }
        Intent picked = pickFirst(sticker);
        assertTrue(picked.getStringExtra("emoji_path").startsWith("file://"));

        // The answer is delivered as the editor's result for the original intent, and the editor
        // is then polled until its check passes.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, picked);
        TestSupport.waitFor(() -> applied.test(editor));
    }

    @Test
    public void aPackIsFetchedOnceAndThenReadFromTheCache() throws Exception {
        Sticker first = sticker("emojis");
        // Two rows for the two stickers, and the pack's file count of 2 is also stored under the
        // first Emoji_COUNT key.
        TestSupport.waitFor(() -> listed(first) == 2);
        assertEquals(2, Utils.getPref(first, ChangeConstants.Emoji_COUNT[0], 0));
        // A pack missing on the server leaves the grid empty, not showing the pack before it.
        TabLayout tabs = first.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        TestSupport.waitFor(() -> "Something Went Wrong!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, listed(first));
        tabs.getTabAt(0).select();
        TestSupport.waitFor(() -> listed(first) == 2);
        String path = pickFirst(first).getStringExtra("emoji_path");
        assertTrue(new File(path.substring("file://".length())).isFile());

        // The server is stopped and the device reported offline. A new picker for the same type
        // still lists two rows and returns the same path, so the pack is read from the cache with
        // no fetch.
        server.stop();
        TestSupport.offline(first);
        Sticker again = sticker("emojis");
        TestSupport.waitFor(() -> listed(again) == 2);
        assertEquals(path, pickFirst(again).getStringExtra("emoji_path"));
    }

    @Test
    public void offlineWithNothingFetchedOnlyToasts() {
        // Offline with nothing fetched, the frame picker shows the connectivity toast and lists
        // nothing. It stays open and stores no count for the first frame pack, reading as the
        // default 0.
        TestSupport.offline(RuntimeEnvironment.getApplication());
        Sticker sticker = sticker("frame");
        TestSupport.settle();
        assertEquals("Please Connect the Internet.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, listed(sticker));
        assertFalse(sticker.isFinishing());
        assertEquals(0, Utils.getPref(sticker, ChangeConstants.FRAME_COUNT[0], 0));
    }
}
