/*
 * Drives the TextMaker editor under Robolectric and judges it mostly by the pixels of
 * layout_main_frame, and otherwise by view transforms, toasts, dialogs and started intents. Every
 * test builds the screen through editor() or TestSupport.next and waits out the banner with
 * TestSupport.loaded before touching anything. Gestures are built by send and drag and dispatched
 * straight to the view under test, and pixel renders the whole frame again on every probe, so each
 * assertion sees the state after the last event. The brush tests rely on pickFirstBrush advancing
 * the main looper clock, and the save tests write into ChangeConstants.Dir_saved_path, which one
 * test replaces with a plain file.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.BrushsEffect.OverlayBrushView;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.stickerview.StickerView;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Home;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.MyWork;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.TextMaker;

/**
 * The editor as the app opens it, checked on the pixels of its canvas (layout_main_frame, which is
 * what it saves).
 */
@RunWith(RobolectricTestRunner.class)
public class TextMakerTest extends AppTest {
    /**
     * The exact ARGB value the tests expect wherever the first brush in the list has painted; it
     * is compared with assertEquals, so probes are placed on the stroke's own path rather than
     * near its edges.
     */
    private static final int BRUSH_ONE = 0xFFE53935;

    /**
     * Builds the editor with no intent extras and takes it through create, start and resume, then
     * waits until txt_ad is GONE and idles another half second.
     */
    private static TextMaker editor() {
        return TestSupport.loaded(Robolectric.buildActivity(TextMaker.class).setup().get());
    }

    /**
     * Renders the view as it stands now into a new bitmap of its laid-out size; a view that has
     * not been laid out yet has zero size, and createBitmap rejects that.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Coordinates are rounded to the nearest pixel of layout_main_frame, and the frame is rendered
     * again on each call, so a probe always reflects every event sent before it.
     */
    private static int pixel(TextMaker editor, float x, float y) {
        return draw(editor.findViewById(R.id.layout_main_frame)).getPixel(Math.round(x), Math.round(y));
    }

    /**
     * One event of a gesture: pointers are given as x, y pairs, the acting one first.
     */
    private static void send(View view, int action, float... points) {
        // Each pointer takes two values, so an odd trailing value is ignored. Each pointer's id is
        // its slot, so the finger in slot 1 keeps id 1 from POINTER_DOWN to POINTER_UP.
        int count = points.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[2 * i];
            coords[i].y = points[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Down time and event time are both the current time, so each event looks like the start
        // of its own gesture to code that reads getDownTime, and no time passes between the events
        // of one gesture.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        // The event goes to the view itself, so parent views never get the chance to intercept it.
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The move jumps from start to end in one step, so a handler sees the whole offset at once.
     * With equal start and end points the drag is a tap, which the brush tests use to paint a dot.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        send(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        send(view, MotionEvent.ACTION_MOVE, toX, toY);
        send(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /**
     * Alpha is ignored and each of red, green and blue may differ by up to 7, which allows for
     * rounding in blended colours.
     */
    private static boolean near(int actual, int expected) {
        return Math.abs(Color.red(actual) - Color.red(expected)) < 8 && Math.abs(Color.green(actual) - Color.green(expected)) < 8
                && Math.abs(Color.blue(actual) - Color.blue(expected)) < 8;
    }

    @Test
    public void aStickerIsDrawnMovedScaledFadedAndDeleted() {
        // Covers the sticker's whole life: edit mode with its controls, moving, pinch scaling,
        // opacity and deletion.
        TextMaker editor = editor();
        ViewGroup canvasView = editor.findViewById(R.id.canvasView);
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // The test expects the new StickerView to be added to canvasView as child 1, above the
        // child that was already there.
        editor.initBitmapofStiker(red);
        StickerView sticker = (StickerView) canvasView.getChildAt(1);
        TestSupport.waitFor(() -> sticker.getWidth() > 0);
        // Probes are placed in units of half, a quarter of the sticker's shorter side. The test
        // takes the picture to span cx - half to cx + half, so cx - half / 2 falls inside it and
        // (cx + half, cy + half) falls on its bottom-right corner, where the control sits.
        float cx = sticker.getWidth() / 2f, cy = sticker.getHeight() / 2f;
        float half = Math.min(sticker.getWidth(), sticker.getHeight()) / 4f;

        // In edit mode: the sticker, its scale/rotate control (blue, bottom right).
        assertEquals(Color.RED, pixel(editor, cx - half / 2, cy));
        assertEquals(Color.BLUE, pixel(editor, cx + half, cy + half));
        // Any other control ends edit mode; a tap on the sticker brings it back.
        editor.findViewById(R.id.btn_textStyle).performClick();
        // A click on btn_textStyle ends edit mode, so the blue corner control is no longer drawn.
        assertNotEquals(Color.BLUE, pixel(editor, cx + half, cy + half));
        // A down and an up at the centre are read as a tap, and the tap brings the controls back.
        send(sticker, MotionEvent.ACTION_DOWN, cx, cy);
        send(sticker, MotionEvent.ACTION_UP, cx, cy);
        assertEquals(Color.BLUE, pixel(editor, cx + half, cy + half));

        // Dragged right by half its size.
        drag(sticker, cx, cy, cx + half, cy);
        // After moving right by half, the picture spans cx to cx + 2 * half. So cx + 1.4 * half
        // lies inside it and cx - 0.8 * half, left of its new left edge, lies outside it.
        assertEquals(Color.RED, pixel(editor, cx + half * 1.4f, cy));
        assertNotEquals(Color.RED, pixel(editor, cx - half * 0.8f, cy));

        // Two fingers spread to twice their distance: twice the size, around their middle.
        float mx = cx + half;
        // Two fingers 20 px apart at mx ± 10 spread to 40 px at mx ± 20, a ratio of 2. The
        // picture's half-height grows from half to 2 * half, so the probe at cy - 1.8 * half only
        // turns red after scaling. The pointer index 1 is shifted into the action bits so that the
        // POINTER_DOWN and POINTER_UP act on the second finger.
        send(sticker, MotionEvent.ACTION_DOWN, mx - 10, cy);
        send(sticker, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), mx - 10, cy, mx + 10, cy);
        send(sticker, MotionEvent.ACTION_MOVE, mx - 20, cy, mx + 20, cy);
        send(sticker, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), mx - 20, cy, mx + 20, cy);
        send(sticker, MotionEvent.ACTION_UP, mx - 20, cy);
        assertEquals(Color.RED, pixel(editor, mx, cy - half * 1.8f));

        // Half opacity shows the white canvas through.
        ((SeekBar) editor.findViewById(R.id.seek_opacity)).setProgress(128);
        // Progress 128 of 255 lets about half of the white background through: red stays at 255
        // while green and blue become about 255 * 127 / 255 = 127, hence 0x7F with the tolerance
        // of near.
        assertTrue(near(pixel(editor, mx, cy), 0xFFFF7F7F));

        // The delete control, top left; with no sticker left the opacity bar closes its panel.
        send(sticker, MotionEvent.ACTION_DOWN, mx - 2 * half, cy - 2 * half);
        send(sticker, MotionEvent.ACTION_UP, mx - 2 * half, cy - 2 * half);
        // Only the child that was there before the sticker remains.
        assertEquals(1, canvasView.getChildCount());
        // The panel is shown by hand so that the test can see the seek bar hide it again once no
        // sticker is left.
        editor.findViewById(R.id.ll_opacity_sticker).setVisibility(View.VISIBLE);
        ((SeekBar) editor.findViewById(R.id.seek_opacity)).setProgress(200);
        assertEquals(View.GONE, editor.findViewById(R.id.ll_opacity_sticker).getVisibility());
    }

    @Test
    public void moveTextDragsPinchesAndTurnsTheText() {
        // Covers move mode: one finger moves the text, two fingers scale and turn it, and any
        // other control ends the mode.
        TextMaker editor = editor();
        View text = editor.findViewById(R.id.emohjitext);
        editor.findViewById(R.id.btn_movement).performClick();
        // The expected toast text is compared exactly as the app shows it, spelling included.
        assertEquals("Mow You Can Move Text", ShadowToast.getTextOfLatestToast());

        // A drag from (10, 10) to (40, 30) is expected to move the text by (30, 20).
        drag(text, 10, 10, 40, 30);
        assertEquals(30, text.getTranslationX(), 0.01);
        assertEquals(20, text.getTranslationY(), 0.01);

        // Finger 0 stays at (0, 10) while finger 1 moves from 20 px away to 40 px away, so the
        // scale doubles.
        send(text, MotionEvent.ACTION_DOWN, 0, 10);
        send(text, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 10, 20, 10);
        send(text, MotionEvent.ACTION_MOVE, 0, 10, 40, 10);
        send(text, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 10, 40, 10);
        send(text, MotionEvent.ACTION_UP, 0, 10);
        assertEquals(2, text.getScaleX(), 0.01);

        // The line between the two fingers turns from horizontal, (0, 10) to (20, 10), to
        // vertical, (10, 0) to (10, 20), while its length stays 20. That is a 90 degree clockwise
        // turn on screen, where y grows downwards, with no change in scale, so the 2 from the last
        // gesture stays. The gesture ends with a plain ACTION_UP and no POINTER_UP.
        send(text, MotionEvent.ACTION_DOWN, 0, 10);
        send(text, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 10, 20, 10);
        send(text, MotionEvent.ACTION_MOVE, 10, 0, 10, 20);
        send(text, MotionEvent.ACTION_UP, 10, 0);
        assertEquals(90, text.getRotation(), 0.01);
        assertEquals(2, text.getScaleX(), 0.01);

        // Another control ends moving.
        editor.findViewById(R.id.btn_textStyle).performClick();
        // Once moving has ended, a drag of 50 px leaves the translation at the 30 set earlier.
        drag(text, 10, 10, 60, 10);
        assertEquals(30, text.getTranslationX(), 0.01);
    }

    /**
     * Opens the brush panel and picks the first brush, which applies a second later.
     */
    private static OverlayBrushView pickFirstBrush(TextMaker editor) {
        // The test expects ten brushes, clicks the picture in row 0, and then moves the paused
        // main looper clock on by a second so that the delayed brush choice runs before the
        // overlay is returned.
        RecyclerView brushes = editor.findViewById(R.id.brush_effects_layout);
        TestSupport.waitFor(() -> brushes.findViewHolderForAdapterPosition(0) != null);
        assertEquals(10, brushes.getAdapter().getItemCount());
        brushes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_main_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return editor.findViewById(R.id.brushoverlay);
    }

    @Test
    public void theMagicBrushPaintsUndoesClearsAndIsSaved() throws Exception {
        // Covers painting, undo, ending painting, saving, the save failure and clearing, all on
        // one editor.
        TextMaker editor = editor();
        editor.findViewById(R.id.ll_magic_brush).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_bursh).getVisibility());
        OverlayBrushView overlay = pickFirstBrush(editor);

        // One stroke runs from (50, 40) to (150, 40) and a separate tap leaves a dot at (50, 120).
        // Undo takes away only the later one, the dot.
        drag(overlay, 50, 40, 150, 40);
        drag(overlay, 50, 120, 50, 120);
        assertEquals(BRUSH_ONE, pixel(editor, 50, 40));
        assertEquals(BRUSH_ONE, pixel(editor, 150, 40));
        assertEquals(BRUSH_ONE, pixel(editor, 50, 120));

        editor.findViewById(R.id.layMagicBrushUndo).performClick();
        assertNotEquals(BRUSH_ONE, pixel(editor, 50, 120));
        assertEquals(BRUSH_ONE, pixel(editor, 50, 40));

        // Done ends painting: the finger no longer paints.
        editor.findViewById(R.id.layMagicBrushDone).performClick();
        // After Done the panel hides, and a tap on the overlay leaves no paint.
        assertEquals(View.GONE, editor.findViewById(R.id.ll_bursh).getVisibility());
        drag(overlay, 200, 120, 200, 120);
        assertNotEquals(BRUSH_ONE, pixel(editor, 200, 120));

        // ll_next saves the frame and starts another screen. Its image_uri extra is read as a file
        // path, and the saved picture is expected to match the frame pixel for pixel, as the probe
        // at (150, 40) shows.
        editor.findViewById(R.id.ll_next).performClick();
        TestSupport.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(editor).getNextStartedActivity().getStringExtra("image_uri"));
        assertEquals(BRUSH_ONE, saved.getPixel(150, 40));

        // Where nothing can be written, the editor says so and stays usable.
        File folder = new File(ChangeConstants.Dir_saved_path);
        // File.delete only removes an empty folder, so the folder is emptied first. It is then
        // replaced with a plain file of the same name, so nothing can be written under that path.
        for (File each : folder.listFiles()) {
            each.delete();
        }
        assertTrue(folder.delete() && folder.createNewFile());
        editor.findViewById(R.id.ll_next).performClick();
        TestSupport.waitFor(() -> "Failed to save".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the editor's latest dialog is closed and no other screen is started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        // The brush is picked again before Delete, which clears every stroke, including the line
        // that survived undo.
        editor.findViewById(R.id.ll_magic_brush).performClick();
        pickFirstBrush(editor);
        editor.findViewById(R.id.layMagicBrushDelete).performClick();
        assertNotEquals(BRUSH_ONE, pixel(editor, 50, 40));
    }

    @Test
    public void theTextDialogKeepsAskingWhileEmpty() {
        // The OK button checks for empty input: it sets an error and leaves the dialog open until
        // there is text, which then replaces the line on the canvas.
        TextMaker editor = editor();
        editor.findViewById(R.id.inputKet).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edit_textview);

        input.setText("");
        dialog.findViewById(R.id.img_ok).performClick();
        assertEquals("Please Enter Text", input.getError().toString());
        assertTrue(dialog.isShowing());

        input.setText("Good night");
        dialog.findViewById(R.id.img_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Good night", ((TextView) editor.findViewById(R.id.emohjitext)).getText().toString());
    }

    /**
     * Opens the colour dialog with the button, touches the wheel at (x, y) and presses OK.
     */
    private static void pickColour(TextMaker editor, int button, float x, float y) {
        // The touch point is given as fractions of the wheel's size, so (1, 0.5) is the middle of
        // its right edge. The test waits until the wheel has been laid out, because before that
        // its width is 0 and every fraction would land on the corner.
        editor.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View wheel = dialog.findViewById(R.id.colorPicker);
        TestSupport.waitFor(() -> wheel.getWidth() > 0);
        TestSupport.touch(wheel, x * wheel.getWidth(), y * wheel.getHeight());
        dialog.findViewById(R.id.txt_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void colourStyleSizeAndShadowChangeTheText() {
        // Covers text colour, size, style and shadow, each taken from the settings the controls
        // make.
        TextMaker editor = editor();
        TextView text = editor.findViewById(R.id.emohjitext);

        // OK on the untouched wheel gives its start colour, opaque.
        editor.findViewById(R.id.btn_textColor).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        // Pressing OK without touching the wheel is expected to give the opaque 0xFF121212.
        assertEquals(0xFF121212, text.getCurrentTextColor());

        // The rim of the wheel: red at three o'clock, cyan at nine.
        pickColour(editor, R.id.btn_textColor, 1, 0.5f);
        assertEquals(Color.RED, text.getCurrentTextColor());

        ((SeekBar) editor.findViewById(R.id.seekBar)).setProgress(50);
        // Progress 50 is taken as a size in sp, so the text size in pixels is 50 times
        // scaledDensity.
        assertEquals(50 * editor.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);

        // btn_normal_bold_font opens the style panel. Each of the three choices replaces the
        // previous style, so italic after bold gives ITALIC and not BOLD_ITALIC.
        editor.findViewById(R.id.btn_normal_bold_font).performClick();
        editor.findViewById(R.id.ll_text_bold).performClick();
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        editor.findViewById(R.id.ll_text_italic).performClick();
        assertEquals(Typeface.ITALIC, text.getTypeface().getStyle());
        editor.findViewById(R.id.ll_text_normal).performClick();
        assertEquals(Typeface.NORMAL, text.getTypeface().getStyle());

        ((SeekBar) editor.findViewById(R.id.shadowRadiosSeekBar)).setProgress(50);
        ((SeekBar) editor.findViewById(R.id.shadwoXYSeekBar)).setProgress(100);
        // The test expects progress 50 on the radius bar to give a radius of 10 and progress 100
        // on the offset bar to give an x offset of 10. Touching the left edge of the wheel picks
        // cyan.
        pickColour(editor, R.id.ll_shadow_color, 0, 0.5f);
        assertEquals(Color.CYAN, text.getShadowColor());
        assertEquals(10, text.getShadowRadius(), 0.01);
        assertEquals(10, text.getShadowDx(), 0.01);
        // Choosing a shadow colour leaves the style panel open and does not change the text
        // colour.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.font_style).getVisibility());
        assertEquals(Color.RED, text.getCurrentTextColor());
    }

    @Test
    public void brushOnAPhotoFromHomeGoesOnToMyWork() throws Exception {
        // The photo is named so that it does not match the KGF_Status_ filter used at the end, so
        // the only match there is the picture this test saves.
        File photo = TestSupport.png(new File(ChangeConstants.Dir_saved_path, "photo.png"), Color.MAGENTA, 64, 64);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.btn_brush).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        Intent getContent = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("image/*", getContent.getType());
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        TextMaker editor = TestSupport.loaded(TestSupport.next(home, TextMaker.class));
        // Opened from a photo, the editor starts in brush mode: the bottom menu and the text are
        // hidden and the brush panel is shown. The test then waits until the photo has been drawn
        // at (5, 5).
        assertEquals(View.GONE, editor.findViewById(R.id.bottom_menu).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.emohjitext).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_bursh).getVisibility());
        TestSupport.waitFor(() -> pixel(editor, 5, 5) == Color.MAGENTA);

        // Here Next finishes the editor and opens MyWork. The saved picture keeps the 64 × 64
        // photo's coordinates, so (5, 5) keeps the photo's colour and (60, 60) holds the brush
        // dot.
        drag(pickFirstBrush(editor), 60, 60, 60, 60);
        editor.findViewById(R.id.ll_next).performClick();
        TestSupport.waitFor(editor::isFinishing);
        TestSupport.next(editor, MyWork.class);
        File[] saved = new File(ChangeConstants.Dir_saved_path).listFiles((dir, name) -> name.startsWith("KGF_Status_"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(Color.MAGENTA, picture.getPixel(5, 5));
        assertEquals(BRUSH_ONE, picture.getPixel(60, 60));
    }
}
