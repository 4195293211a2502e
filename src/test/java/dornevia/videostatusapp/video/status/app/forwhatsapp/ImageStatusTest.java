/*
 * Drives the Images tab of MainPage against a local content server. Setup writes two solid-colour
 * 40×40 pictures into a temporary folder at idea/idea/English, named 1 (0).jpg and 1 (1).jpg, and
 * serves that folder. It then launches MainPage until it is loaded and finds its ImgListEnglish2
 * fragment. Each test taps rows of that fragment and checks the image shown, toasts, saved files
 * and started intents. Row 2 has no file behind it, so it exercises the failure path. The server
 * started in setup is stopped after each test.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import contentserver.ContentServer;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ImageListPager;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.MainPage;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListEnglish2;

/**
 * The Images tab over the content server stand-in: rows 0 and 1 of "English" are served, row 2 is not.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageStatusTest extends AppTest {
    @Rule
    public TemporaryFolder content = new TemporaryFolder();
    private ContentServer server;
    private MainPage page;
    private ImgListEnglish2 english;

    @Before
    public void serveTwoPictures() throws Exception {
        // The file names put these pictures at rows 0 and 1 of the English list, and the red and
        // green fills let later checks tell which picture was loaded or saved.
        TestSupport.png(new File(content.getRoot(), "idea/idea/English/1 (0).jpg"), Color.RED, 40, 40);
        TestSupport.png(new File(content.getRoot(), "idea/idea/English/1 (1).jpg"), Color.GREEN, 40, 40);
        server = TestSupport.serve(content.getRoot());
        page = TestSupport.loaded(Robolectric.buildActivity(MainPage.class).setup().get());
        english = TestSupport.fragment(page, ImgListEnglish2.class);
    }

    @After
    public void stopServing() {
        server.stop();
    }

    @Test
    public void theGridShowsServedPicturesAndATapOpensThePager() {
        // Loading is asynchronous, so the test polls until the row's image view has a drawable
        // before sampling its centre pixel, which must be the red of picture 0.
        ImageView first = TestSupport.row(english, 0).findViewById(R.id.img);
        TestSupport.waitFor(() -> first.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) first.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        TestSupport.row(english, 1).findViewById(R.id.img).performClick();
        Intent pager = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageListPager.class.getName(), pager.getComponent().getClassName());
        // The pager gets the whole list of URLs, not just the tapped one. Index 1 must carry the
        // second file's path with its space percent-encoded, and currentPos 1 matches the tapped
        // row.
        ArrayList<String> images = pager.getStringArrayListExtra("imagepager");
        assertEquals("http://status-media.example/idea/idea/English/1%20(1).jpg", images.get(1));
        assertEquals(1, pager.getIntExtra("currentPos", -1));
        // This grid sends tabtype 1, where the saved image list in MyWorkTest sends 2.
        assertEquals(1, pager.getIntExtra("tabtype", -1));
    }

    @Test
    public void shareAndDownloadSaveThePicture() throws Exception {
        // Share first saves row 0's picture, which the save toast signals. It then offers the
        // picture through a chooser whose stream extra must be the saved file's URI.
        TestSupport.row(english, 0).findViewById(R.id.ll_share).performClick();
        TestSupport.waitFor(() -> "Successfully Saved.".equals(ShadowToast.getTextOfLatestToast()));
        File picture = TestSupport.newestSaved();
        assertEquals(Color.RED, TestSupport.middle(picture));
        Intent share = TestSupport.chosen(page);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(TestSupport.uri(page, picture), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // A later download is saved beside the first.
        Thread.sleep(1000);
        // After the pause, the newest saved file must be the green picture of row 1, while the
        // earlier red file from the share is left as it was.
        TestSupport.row(english, 1).findViewById(R.id.ll_download).performClick();
        TestSupport.waitFor(() -> "Download completed.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Color.GREEN, TestSupport.middle(TestSupport.newestSaved()));
        assertEquals(Color.RED, TestSupport.middle(picture));
        // Download, unlike share, starts no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aFailedDownloadSavesNothingAndOfflineNothingIsFetched() {
        // Row 2 has no file on the server, so its download ends in the generic error toast, leaves
        // no saved file and keeps the page open.
        View unserved = TestSupport.row(english, 2);
        unserved.findViewById(R.id.ll_download).performClick();
        TestSupport.waitFor(() -> "Something Went Wrong!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestSupport.newestSaved());
        assertFalse(page.isFinishing());

        // Once offline, share is refused at once with a connectivity toast, which is read straight
        // after the tap, before settling. After settling, no file exists and that was the only
        // toast since the reset.
        TestSupport.offline(page);
        ShadowToast.reset();
        TestSupport.row(english, 0).findViewById(R.id.ll_share).performClick();
        assertEquals("Please Connect the Internet.", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertNull(TestSupport.newestSaved());
        assertTrue(ShadowToast.shownToastCount() == 1);
    }
}
