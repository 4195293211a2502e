/*
 * Checks the Text tab of MainPage: a row's copy, share and edit controls, the refusal to share
 * while offline, and that the text page fragments drop their static context when the page is
 * destroyed. firstRow finds the row by walking up two parents from the first ll_copy in the page.
 * The tests therefore depend on ll_copy sitting exactly two levels below its row, and on the first
 * match belonging to the first row of the visible list. The edit test follows the started intent
 * into TextMaker with TestSupport.next and checks that the line arrives there unchanged.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.MainFragmentText;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts.TextAttitude;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts.TextGMN;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.MainPage;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.TextMaker;

@RunWith(RobolectricTestRunner.class)
public class TextStatusTest extends AppTest {

    /**
     * The Text tab's first row; its line is in emohjitext.
     */
    private static View firstRow(MainPage page) {
        // findViewById returns the first ll_copy in a depth-first search of the whole page, so
        // this is the first row only as long as the Text tab's list comes before any other ll_copy
        // in the view tree.
        return (View) page.findViewById(R.id.ll_copy).getParent().getParent();
    }

    private static String line(View row) {
        return ((TextView) row.findViewById(R.id.emohjitext)).getText().toString();
    }

    @Test
    public void copySharesAndEditsALine() {
        MainPage page = TestSupport.loaded(Robolectric.buildActivity(MainPage.class).setup().get());
        View row = firstRow(page);
        String line = line(row);

        // Copy puts the row's line on the clipboard as the first item of the primary clip and
        // shows a toast.
        row.findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(line, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        // Share starts the ACTION_SEND intent directly, with no chooser, carrying the line as
        // plain text.
        row.findViewById(R.id.ll_share).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(line, share.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.ll_text_edit).performClick();
        TextMaker editor = TestSupport.loaded(TestSupport.next(page, TextMaker.class));
        assertEquals(line, ((TextView) editor.findViewById(R.id.emohjitext)).getText().toString());
    }

    @Test
    public void offlineShareAsksForTheInternet() {
        MainPage page = TestSupport.loaded(Robolectric.buildActivity(MainPage.class).setup().get());
        // The network is cut only after the page has loaded, so loading is unaffected and only the
        // share click sees the device offline.
        TestSupport.offline(page);

        firstRow(page).findViewById(R.id.ll_share).performClick();
        assertEquals("Please Connect the Internet.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void theTextPagesLetGoOfAClosedScreen() {
        // The controller is kept so that the same page can be paused, stopped and destroyed later.
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class).setup();
        MainPage page = TestSupport.loaded(controller.get());
        ((ViewPager) TestSupport.fragment(page, MainFragmentText.class).getView().findViewById(R.id.pager)).setCurrentItem(4);
        TestSupport.fragment(page, TextGMN.class);
        assertEquals(page, TextGMN.context);
        controller.pause().stop().destroy();
        // After destroy, both static context fields are expected to be null: TextAttitude's as
        // well as TextGMN's.
        assertNull(TextAttitude.context);
        assertNull(TextGMN.context);
    }
}
