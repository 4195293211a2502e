/*
 * Exercises the three lists on the MyWork screen. SavedImageList and SavedVideoList cover files in
 * ChangeConstants.Dir_saved_path, and SavedVideoStatus covers ChangeConstants.Dir_Status_whatsup.
 * Helpers write small pictures or fixed-header files into those folders before MyWork is launched,
 * then poll each fragment's RecyclerView adapter until it reports the expected row count. Tests
 * cover which files are listed, opening a picture in the pager, sharing and deleting the row
 * touched, and the no-media text for empty folders. They also check that a resume rescans only
 * when the REFRESH_FOLDER_LIST preference is set. tapWhileScanning holds back the background
 * rescan a delete starts, so a second tap lands on the old rows.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Utils;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ImageListPager;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.MyWork;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.saved.SavedImageList;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.saved.SavedVideoList;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.saved.SavedVideoStatus;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest extends AppTest {

    private static File picture(String name, int color) throws Exception {
        // Writes a solid 20×20 picture of the given colour into the saved folder and returns its
        // file.
        return TestSupport.png(new File(ChangeConstants.Dir_saved_path, name), color, 20, 20);
    }

    private static File video(File folder, String name) throws Exception {
        // Creates the folder if needed and writes the same eight bytes into every file made here.
        // Lists can therefore tell these files apart only by name and place.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return file;
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    private static int rows(Fragment fragment) {
        RecyclerView.Adapter<?> adapter = list(fragment).getAdapter();
        // A list with no adapter yet counts as -1, so waiting for a count of 0 cannot pass before
        // the first scan has set an adapter.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static boolean noMedia(Fragment fragment) {
        return fragment.getView().findViewById(R.id.txt_nomedia).getVisibility() == View.VISIBLE;
    }

    private static void waitForRows(Fragment fragment, int count) {
        TestSupport.waitFor(() -> rows(fragment) == count);
    }

    /**
     * Taps delete, then taps other while the list is scanned again, the old rows still shown.
     */
    private static void tapWhileScanning(Fragment fragment, View delete, View other) {
        // Robolectric's paused AsyncTask executor is replaced by one that only records tasks, so
        // the rescan a delete starts does not run while the looper is idled. After reset restores
        // the executor, the recorded scans are run here on the test thread.
        List<Runnable> scans = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        TestSupport.tap(list(fragment), delete);
        // Idling the main looper after each tap lets that click's main-thread work finish while
        // the rows still show the state from before the delete.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.tap(list(fragment), other);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowPausedAsyncTask.reset();
        scans.forEach(Runnable::run);
    }

    @Test
    public void savedListsTheAppsPicturesAndVideosAndOpensAPictureInThePager() throws Exception {
        // Of the two pictures only KGF_Status_1.png is listed, and the pager receives just its
        // path; holiday.png is left out.
        File picture = picture("KGF_Status_1.png", Color.RED);
        picture("holiday.png", Color.BLUE);
        video(new File(ChangeConstants.Dir_saved_path), "KGF_Status2.mp4");
        MyWork work = TestSupport.loaded(Robolectric.buildActivity(MyWork.class).setup().get());
        SavedImageList images = TestSupport.fragment(work, SavedImageList.class);
        SavedVideoList videos = TestSupport.fragment(work, SavedVideoList.class);
        waitForRows(images, 1);
        waitForRows(videos, 1);
        assertFalse(noMedia(images));

        TestSupport.row(images, 0).findViewById(R.id.img).performClick();
        Intent pager = shadowOf(work).getNextStartedActivity();
        assertEquals(ImageListPager.class.getName(), pager.getComponent().getClassName());
        assertEquals(Arrays.asList(picture.getPath()), pager.getStringArrayListExtra("imagepager"));
        // The saved image list sends tabtype 2, where the Images tab sends 1.
        assertEquals(2, pager.getIntExtra("tabtype", -1));

        View video = TestSupport.row(videos, 0);
        // Share is tapped on the same row while the delete's rescan is held back. Once the held
        // scan runs, the video list ends empty.
        tapWhileScanning(videos, video.findViewById(R.id.ll_delete), video.findViewById(R.id.ll_share));
        waitForRows(videos, 0);
    }

    @Test
    public void savedShareAndDeleteActOnTheRowTouched() throws Exception {
        picture("KGF_Status_1.png", Color.RED);
        picture("KGF_Status_2.png", Color.BLUE);
        MyWork work = TestSupport.loaded(Robolectric.buildActivity(MyWork.class).setup().get());
        SavedImageList images = TestSupport.fragment(work, SavedImageList.class);
        waitForRows(images, 2);
        // Row order is read from the fragment's static fileList rather than assumed from the file
        // names.
        File first = new File(SavedImageList.fileList.get(0));
        File second = new File(SavedImageList.fileList.get(1));

        // Tapping through the RecyclerView helper, share on row 1 must send the second file's URI.
        TestSupport.tap(list(images), TestSupport.row(images, 1).findViewById(R.id.ll_share));
        TestSupport.settle();
        assertEquals(TestSupport.uri(work, second), TestSupport.chosen(work).getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete on row 0, then share on row 1 while the old rows are still shown. Only the first
        // file is removed, the delete toast appears, and share still sends the second file.
        tapWhileScanning(images, TestSupport.row(images, 0).findViewById(R.id.ll_delete),
                TestSupport.row(images, 1).findViewById(R.id.ll_share));
        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals("Successfully Deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(TestSupport.uri(work, second), TestSupport.chosen(work).getParcelableExtra(Intent.EXTRA_STREAM));
        waitForRows(images, 1);
    }

    @Test
    public void emptyFoldersShowTheNoMediaText() {
        MyWork work = TestSupport.loaded(Robolectric.buildActivity(MyWork.class).setup().get());
        // All three fragments start over empty folders, and each must end with an adapter of zero
        // rows and the no-media text visible.
        for (Fragment each : new Fragment[]{TestSupport.fragment(work, SavedImageList.class),
                TestSupport.fragment(work, SavedVideoList.class), TestSupport.fragment(work, SavedVideoStatus.class)}) {
            waitForRows(each, 0);
            assertTrue(noMedia(each));
        }
    }

    @Test
    public void whatsAppStatusesAreListedSharedAndDeleted() throws Exception {
        // Two top-level files, a subfolder and a file inside it are made. Three rows are expected:
        // the clip, the folder and the nested file, while note.txt is not listed. The set
        // comparison ignores listing order.
        File statuses = new File(ChangeConstants.Dir_Status_whatsup);
        File clip = video(statuses, "clip.mp4");
        File folder = new File(statuses, "old");
        File inside = video(folder, "inside.mp4");
        video(statuses, "note.txt");
        MyWork work = TestSupport.loaded(Robolectric.buildActivity(MyWork.class).setup().get());
        SavedVideoStatus status = TestSupport.fragment(work, SavedVideoStatus.class);
        waitForRows(status, 3);
        assertEquals(new HashSet<>(Arrays.asList(clip.getPath(), folder.getPath(), inside.getPath())),
                new HashSet<>(SavedVideoStatus.StatusfileList));

        // Rows are found by the path's index in the static StatusfileList, since the test does not
        // fix the listing order.
        View clipRow = TestSupport.row(status, SavedVideoStatus.StatusfileList.indexOf(clip.getPath()));
        clipRow.findViewById(R.id.ll_share).performClick();
        Intent share = TestSupport.chosen(work);
        assertEquals("video/*", share.getType());
        assertEquals(TestSupport.uri(work, clip), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // A folder with files in it is not deleted.
        TestSupport.row(status, SavedVideoStatus.StatusfileList.indexOf(folder.getPath())).findViewById(R.id.ll_delete).performClick();
        // The refused delete shows the generic error toast and the folder stays on disk.
        assertEquals("Something Went Wrong!", ShadowToast.getTextOfLatestToast());
        assertTrue(folder.exists());

        // The clip is deleted while row 0's share is tapped during the held rescan. Only the clip
        // file goes, and the rescan then leaves two rows, the folder and its nested file.
        tapWhileScanning(status, clipRow.findViewById(R.id.ll_delete), TestSupport.row(status, 0).findViewById(R.id.ll_share));
        assertFalse(clip.exists());
        waitForRows(status, 2);
    }

    @Test
    public void aListIsScannedAgainOnResumeWhenFlagged() throws Exception {
        File picture = picture("KGF_Status_1.png", Color.RED);
        ActivityController<MyWork> controller = Robolectric.buildActivity(MyWork.class).setup();
        MyWork work = TestSupport.loaded(controller.get());
        SavedImageList images = TestSupport.fragment(work, SavedImageList.class);
        waitForRows(images, 1);

        // A plain pause and resume after deleting the file keeps the old single row even after
        // settling, since nothing asked for a rescan.
        controller.pause();
        picture.delete();
        controller.resume();
        TestSupport.settle();
        assertEquals(1, rows(images));

        controller.pause();
        // Setting REFRESH_FOLDER_LIST to 1 while paused makes the next resume rescan. The list
        // then drops to zero rows and shows the no-media text.
        Utils.setPref(work, "REFRESH_FOLDER_LIST", 1);
        controller.resume();
        waitForRows(images, 0);
        assertTrue(noMedia(images));
    }
}
