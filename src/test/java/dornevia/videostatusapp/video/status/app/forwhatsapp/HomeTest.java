/*
 * Robolectric tests that click the Home activity's buttons: one checks that each navigation button
 * starts its screen, and the other checks that share posts a chooser wrapping a plain-text send
 * intent and that rate opens the store page for this app's id.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Home;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.MainPage;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.MyWork;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Privacy_policy;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Test
    public void startsEachOfItsScreens() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();

        home.findViewById(R.id.btn_status).performClick();
        TestSupport.next(home, MainPage.class);
        home.findViewById(R.id.btn_mywork).performClick();
        TestSupport.next(home, MyWork.class);
        home.findViewById(R.id.btn_privacy).performClick();
        TestSupport.next(home, Privacy_policy.class);
    }

    @Test
    public void sharesAndRatesTheApp() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();

        home.findViewById(R.id.btn_share).performClick();
        // getNextStartedActivity removes intents in the order they were started, so the share
        // intent must be read before the rate click.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual send intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the start of the text is fixed, as the share string followed by a colon and a new
        // line; the rest is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.share_text) + ":\n"));

        home.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The expected link is built from BuildConfig.APPLICATION_ID, so the test follows whatever
        // id the app is built with.
        assertEquals("https://market.android.com/details?id=" + BuildConfig.APPLICATION_ID, rate.getDataString());
    }
}
