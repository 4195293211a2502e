/*
 * Robolectric tests that build MainPage and Home under different ad settings and check that the
 * pager content always loads alongside the expected banner, native ad slots, native ad dialog and
 * full-screen ad counter. Each setting goes in through a Utils pref before the activity is built,
 * and contentLoaded is the shared check that a page got its pager adapter. Every test starts from
 * AppTest's reset: empty storage, with Home.adcount and Home.adcountADSBanner at zero.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Utils;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Home;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS.NativeAdRecyclerAdapter;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.MainPage;

/**
 * The ads run through the stand-ins; whatever they do, the content must load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Passes the page through TestSupport.loaded and then requires the pager to have an adapter,
     * the sign that the content is in; the page is returned for further checks.
     */
    private static MainPage contentLoaded(ActivityController<MainPage> controller) {
        MainPage page = TestSupport.loaded(controller.get());
        assertNotNull(((ViewPager) page.findViewById(R.id.pager)).getAdapter());
        return page;
    }

    /**
     * True only when the ad area's banner container is visible and holds exactly one child, which
     * is a Facebook AdView.
     */
    private static boolean facebookBanner(MainPage page) {
        // Text rows have a banner_container of their own: look in the ad area.
        ViewGroup container = page.findViewById(R.id.ll_ad).findViewById(R.id.banner_container);
        return container.getVisibility() == View.VISIBLE && container.getChildCount() == 1
                && container.getChildAt(0) instanceof com.facebook.ads.AdView;
    }

    /**
     * True when the Google AdView is visible and the ad area's Facebook container is gone; outside
     * choice "5", exactly one of the two helpers is expected to be true.
     */
    private static boolean googleBanner(MainPage page) {
        return page.findViewById(R.id.adView).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.ll_ad).findViewById(R.id.banner_container).getVisibility() == View.GONE;
    }

    @Test
    public void everyBannerChoiceEndsWithTheContentLoaded() {
        // "3" alternates: Facebook first, then Google.
        String[] choices = {"1", "2", "3", "3", "4", "5"};
        // google[i] is the expected Google result for choices[i]; the entry for "5" is never read,
        // because that choice is checked by the whole ad area being gone.
        boolean[] google = {true, false, false, true, true, false};
        for (int i = 0; i < choices.length; i++) {
            // The pref is written before the activity is built, so MainPage reads the choice
            // during setup.
            Utils.setPref(app, "DEFAULT_ADS", choices[i]);
            ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class).setup();
            MainPage page = contentLoaded(controller);
            if (choices[i].equals("5")) {
                assertEquals(View.GONE, page.findViewById(R.id.ll_ad).getVisibility());
            } else {
                assertEquals("DEFAULT_ADS " + choices[i], google[i], googleBanner(page));
                assertEquals("DEFAULT_ADS " + choices[i], !google[i], facebookBanner(page));
            }
            // Each page is torn down before the next choice, so no two MainPage instances are
            // alive at once.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void contentLoadsWithoutWaitingForTheBannerAndOffline() {
        Utils.setPref(app, "DEFAULT_Loader", "0");
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class).setup();
        // Loader "0" builds the tabs before the banner has answered.
        assertEquals(View.GONE, controller.get().findViewById(R.id.txt_ad).getVisibility());
        // Even with the tabs built early, the Facebook banner is still in place once the content
        // has loaded.
        assertTrue(facebookBanner(contentLoaded(controller)));
        controller.pause().stop().destroy();

        // With no connection, the content still loads but the whole ad area is hidden.
        TestSupport.offline(app);
        MainPage offline = contentLoaded(Robolectric.buildActivity(MainPage.class).setup());
        assertEquals(View.GONE, offline.findViewById(R.id.ll_ad).getVisibility());
    }

    @Test
    public void leavingBeforeTheBannerAnswersClosesCleanly() {
        // Only create() runs, so the placeholder ad text is still showing when the page is
        // destroyed; the test passes if destroy completes without an exception.
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class).create();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.txt_ad).getVisibility());
        controller.destroy();
    }

    @Test
    public void theNativeAdListShowsEveryPostBesideItsAdSlots() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        String[] posts = {"1", "2", "3", "4", "5", "6", "7", "8"};
        NativeAdRecyclerAdapter adapter = new NativeAdRecyclerAdapter(home, posts, new NativeAdsManager(home, "native"));
        // Ads at 0 and 5, whether or not one was handed out yet.
        assertEquals(10, adapter.getItemCount());
        // Row 9 is the last row; it must show post "8", which proves that rows are mapped to posts
        // past both ad slots.
        RecyclerView.ViewHolder last = adapter.createViewHolder(new FrameLayout(home), adapter.getItemViewType(9));
        adapter.bindViewHolder(last, 9);
        assertEquals("8", ((TextView) last.itemView.findViewById(R.id.emohjitext)).getText().toString());
    }

    @Test
    public void aTabChangeShowsTheLoadedNativeAdOnceUntilDone() {
        MainPage page = contentLoaded(Robolectric.buildActivity(MainPage.class).setup());
        ViewPager pager = page.findViewById(R.id.pager);

        // Moving to tab 1 opens a dialog that holds the native ad container, and Done dismisses
        // it.
        pager.setCurrentItem(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.native_ad_container));
        dialog.findViewById(R.id.ll_done).performClick();
        assertFalse(dialog.isShowing());

        pager.setCurrentItem(2);
        // The latest dialog is still the same one, so the second tab change opened no new ad
        // dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFullScreenAdShowsOnceTheCountReachesItsRepeat() {
        MainPage page = contentLoaded(Robolectric.buildActivity(MainPage.class).setup());
        // Loading a page raises the shared counter above zero.
        assertTrue(Home.adcount > 0);

        // Setting the counter to its repeat value makes the next page load show the full-screen
        // ad, which resets the count to 0.
        Home.adcount = Home.adcountRepate;
        contentLoaded(Robolectric.buildActivity(MainPage.class).setup());
        assertEquals(0, Home.adcount);
    }
}
