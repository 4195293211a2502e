/*
 * Robolectric tests of ImageListPager in its two modes: tab type 1 with remote URLs served from a
 * temporary folder, and tab type 2 with files already in the saved folder. Each action is a button
 * click, followed by waiting for the toast it ends with (through after) or by reading the chosen
 * share intent through TestSupport. Each test picture is a single colour, so its middle pixel
 * tells which file was saved or shared.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import contentserver.ContentServer;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Utils;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ImageListPager;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerTest extends AppTest {
    /**
     * A fresh folder for each test holds the files the content server serves.
     */
    @Rule
    public TemporaryFolder content = new TemporaryFolder();

    /**
     * Starts ImageListPager on page 0 with the given list; the tests below pass tab type 1 for
     * remote pictures and 2 for saved ones.
     */
    private static ImageListPager open(ArrayList<String> images, int tabtype) {
        Intent intent = new Intent().putStringArrayListExtra("imagepager", images)
                .putExtra("currentPos", 0).putExtra("tabtype", tabtype);
        return TestSupport.loaded(Robolectric.buildActivity(ImageListPager.class, intent).setup().get());
    }

    /**
     * Waits until the given text is the latest toast, then clears the toasts so the next wait
     * can't match an old one.
     */
    private static void after(String toast) {
        TestSupport.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    @Test
    public void remotePicturesAreDownloadedBeforeTheyAreSavedSharedOrSentToWhatsApp() throws Exception {
        // 30 by 30 pictures of one colour each, so the middle pixel identifies red a.png or blue
        // b.png after saving.
        TestSupport.png(new File(content.getRoot(), "a.png"), Color.RED, 30, 30);
        TestSupport.png(new File(content.getRoot(), "b.png"), Color.BLUE, 30, 30);
        ContentServer server = TestSupport.serve(content.getRoot());
        TestSupport.installSharer(RuntimeEnvironment.getApplication(), "com.whatsapp");
        ImageListPager pager = open(new ArrayList<>(Arrays.asList("http://status-media.example/a.png", "http://status-media.example/b.png")), 1);

        pager.findViewById(R.id.ll_save).performClick();
        after("Successfully Saved.");
        // Kept so the test can show below that the second save did not overwrite it.
        File red = TestSupport.newestSaved();
        assertEquals(Color.RED, TestSupport.middle(red));

        // The actions follow the page swiped to, and a second save keeps the first.
        Thread.sleep(1000);
        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(1);
        pager.findViewById(R.id.ll_save).performClick();
        after("Successfully Saved.");
        assertEquals(Color.BLUE, TestSupport.middle(TestSupport.newestSaved()));
        assertEquals(Color.RED, TestSupport.middle(red));

        pager.findViewById(R.id.ll_share).performClick();
        // Sharing a remote picture stores a copy first, so the shared stream is the newest saved
        // file.
        after("Download completed.");
        Intent share = TestSupport.chosen(pager);
        assertEquals(TestSupport.uri(pager, TestSupport.newestSaved()), share.getParcelableExtra(Intent.EXTRA_STREAM));

        pager.findViewById(R.id.ll_status).performClick();
        after("Download completed.");
        Intent status = TestSupport.chosen(pager);
        // The status action aims its intent at the WhatsApp package, with the same newest saved
        // file attached.
        assertEquals("com.whatsapp", status.getPackage());
        assertEquals(TestSupport.uri(pager, TestSupport.newestSaved()), status.getParcelableExtra(Intent.EXTRA_STREAM));

        // A picture that can't be fetched is neither saved nor shared.
        server.stop();
        pager.findViewById(R.id.ll_share).performClick();
        after("Something Went Wrong!");
        // No activity was started after the failed fetch.
        assertNull(shadowOf(pager).getNextStartedActivity());
    }

    @Test
    public void savedPicturesAreSharedAsTheyAreAndDeletedOnYes() throws Exception {
        // Saved pictures go straight into ChangeConstants.Dir_saved_path, which AppTest empties
        // before each test.
        File first = TestSupport.png(new File(ChangeConstants.Dir_saved_path, "KGF_Status_1.png"), Color.RED, 30, 30);
        File second = TestSupport.png(new File(ChangeConstants.Dir_saved_path, "KGF_Status_2.png"), Color.BLUE, 30, 30);
        File third = TestSupport.png(new File(ChangeConstants.Dir_saved_path, "KGF_Status_3.png"), Color.GREEN, 30, 30);
        ImageListPager pager = open(new ArrayList<>(Arrays.asList(first.getPath(), second.getPath(), third.getPath())), 2);
        ViewPager pages = pager.findViewById(R.id.pager);
        // In the saved mode the save button is not shown.
        assertFalse(pager.findViewById(R.id.ll_save).isShown());

        // On page 1 both share and status attach the second file itself; no download toast is
        // awaited.
        pages.setCurrentItem(1);
        pager.findViewById(R.id.ll_share).performClick();
        assertEquals(TestSupport.uri(pager, second), TestSupport.chosen(pager).getParcelableExtra(Intent.EXTRA_STREAM));
        pager.findViewById(R.id.ll_status).performClick();
        assertEquals(TestSupport.uri(pager, second), TestSupport.chosen(pager).getParcelableExtra(Intent.EXTRA_STREAM));

        // No keeps everything.
        delete(pager, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(second.exists());
        // Answering No leaves the pager with all 3 pages.
        assertEquals(3, pages.getAdapter().getCount());

        delete(pager, DialogInterface.BUTTON_POSITIVE);
        assertFalse(second.exists());
        // Answering Yes removes one page, leaving 2.
        assertEquals(2, pages.getAdapter().getCount());
        // A successful delete sets the REFRESH_FOLDER_LIST pref to 1.
        assertEquals(1, Utils.getPref(pager, "REFRESH_FOLDER_LIST", 0));
        // The page stays open while pictures remain.
        assertFalse(pager.isFinishing());
        // The same index now shows the third picture, and the actions follow it.
        pager.findViewById(R.id.ll_share).performClick();
        assertEquals(TestSupport.uri(pager, third), TestSupport.chosen(pager).getParcelableExtra(Intent.EXTRA_STREAM));

        // Deleting the last page moves back to the first.
        delete(pager, DialogInterface.BUTTON_POSITIVE);
        assertFalse(third.exists());
        // Trace: after the second file is gone, index 1 shows the third; deleting it leaves only
        // the first at index 0, and deleting that last picture finishes the activity.
        delete(pager, DialogInterface.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertTrue(pager.isFinishing());
    }

    /**
     * Taps delete and answers the question with button.
     */
    private static void delete(ImageListPager pager, int button) {
        // The confirmation dialog must be showing before the chosen button is pressed;
        // TestSupport.settle then runs before the caller checks files and counts.
        pager.findViewById(R.id.ll_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(button).performClick();
        TestSupport.settle();
    }
}
