/*
 * Checks that Privacy_policy loads its policy page into the WebView and keeps a wait dialog
 * showing until the page reports it has finished.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Privacy_policy;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest extends AppTest {

    @Test
    public void loadsThePolicyAndClosesTheWaitWhenThePageHasFinished() {
        Privacy_policy policy = Robolectric.buildActivity(Privacy_policy.class).setup().get();
        WebView webView = policy.findViewById(R.id.mWebView);
        assertEquals("https://policy.example/privacy-policy.html", shadowOf(webView).getLastLoadedUrl());
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());

        // The activity's own WebViewClient is called with onPageFinished for the same URL, and
        // that callback alone must dismiss the dialog shown since launch.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://policy.example/privacy-policy.html");
        assertFalse(wait.isShowing());
    }
}
