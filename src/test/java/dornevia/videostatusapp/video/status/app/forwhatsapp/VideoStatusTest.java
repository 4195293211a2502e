/*
 * Checks the Video tab of MainPage: each list row's player gets the address of its own video, play
 * moves the player into preparing, and share and download both go through DownloadManager. The
 * page reacts to a completion broadcast only when it carries the id it stored. videoTab moves the
 * outer pager to page 2, and rows are found through TestSupport.fragment and TestSupport.row. The
 * tests read static state: MainPage.refid and MainPage.vName, set by the click, and
 * JCVideoPlayer's current player, which is why the playing test releases every player before it
 * ends.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.MainPage;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListBrasil;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListEnglish;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

@RunWith(RobolectricTestRunner.class)
public class VideoStatusTest extends AppTest {

    private static MainPage videoTab() {
        MainPage page = TestSupport.loaded(Robolectric.buildActivity(MainPage.class).setup().get());
        ((ViewPager) page.findViewById(R.id.pager)).setCurrentItem(2);
        return page;
    }

    private static JCVideoPlayerStandard player(View row) {
        return row.findViewById(R.id.videoplayer);
    }

    @Test
    public void eachRowPlaysTheVideoItsThumbnailNames() {
        // Wi-Fi is connected on the application before the page is built, so the page starts
        // online.
        TestSupport.wifi(RuntimeEnvironment.getApplication());
        MainPage page = videoTab();
        // ADPvideo2 (Brasil) and ADPvideo (English) derive the address differently.
        JCVideoPlayerStandard brasil = player(TestSupport.row(TestSupport.fragment(page, VideoListBrasil.class), 0));
        assertEquals("http://media-host.example/Status/Videos/brazilv/b (0).mp4", brasil.url);
        JCVideoPlayerStandard english = player(TestSupport.row(TestSupport.fragment(page, VideoListEnglish.class), 1));
        assertEquals("http://media-host.example/Status/Videos/Final/English/1 (1).mp4", english.url);

        // Pressing start is expected to make this address the media manager's current URL and to
        // put the player into preparing.
        english.startButton.performClick();
        assertEquals(english.url, JCMediaManager.CURRENT_PLAYING_URL);
        assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, english.currentState);
        // Player state is static, so releasing every player keeps it out of later tests.
        JCVideoPlayer.releaseAllVideos();
    }

    @Test
    public void shareAndDownloadEnqueueTheVideoAndActWhenItIsDone() {
        MainPage page = videoTab();
        View row = TestSupport.row(TestSupport.fragment(page, VideoListBrasil.class), 0);
        DownloadManager downloads = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        NotificationManager notifications = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);

        row.findViewById(R.id.ll_share).performClick();
        // MainPage.refid holds the id of the request that share enqueued, which lets the test look
        // the request up and compare its URI.
        DownloadManager.Request request = shadowOf(downloads).getRequest(MainPage.refid);
        assertEquals(Uri.parse("http://media-host.example/Status/Videos/brazilv/b (0).mp4"), shadowOf(request).getUri());
        // The file goes under Download on external storage and is named KGF_Status, then digits,
        // then .mp4; the request's destination ends in that same name.
        File video = new File(Environment.getExternalStorageDirectory(), "Download/" + MainPage.vName);
        assertTrue(MainPage.vName.matches("KGF_Status\\d+\\.mp4"));
        assertEquals(video.getName(), shadowOf(request).getDestination().getLastPathSegment());

        // Another download's completion is not this one's.
        complete(page, MainPage.refid + 1);
        assertNull(shadowOf(notifications).getNotification(455));

        complete(page, MainPage.refid);
        assertNotNull(shadowOf(notifications).getNotification(455));
        Intent share = TestSupport.chosen(page);
        assertEquals("video/*", share.getType());
        assertEquals(TestSupport.uri(page, video), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // After a download click, the same completion only shows a toast and starts nothing, so
        // what the broadcast does depends on which of share or download was clicked last.
        row.findViewById(R.id.ll_download).performClick();
        complete(page, MainPage.refid);
        assertEquals("Download completed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Sends ACTION_DOWNLOAD_COMPLETE with the given id, then idles half a second so that the
     * page's receiver has run before the test asserts.
     */
    private static void complete(MainPage page, long id) {
        page.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        TestSupport.settle();
    }
}
