/*
 * Shows a fixed remote web page with JavaScript enabled inside a WebView, under a header titled
 * Privacy Policy. The back row triggers onBackPressed and the next row is hidden. A progress
 * dialog opened before the load stays on screen until the WebViewClient reports onPageFinished.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Utils;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class Privacy_policy extends LocalActivity {

    private WebView mWebView;
    LinearLayout ll_back, ll_next;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView header_text = findViewById(R.id.header_name);
        header_text.setText("Privacy Policy");
        ll_next = findViewById(R.id.ll_next);
        ll_next.setVisibility(View.INVISIBLE);

        // Dismissed in onPageFinished below; the client is set right after loadUrl, and loading is
        // asynchronous, so it is in place when the page finishes.
        Utils.progressDialog(getActivity());

        mWebView = findViewById(R.id.mWebView);
        mWebView.loadUrl("https://policy.example/privacy-policy.html");

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Utils.progressDialogDismiss();
            }
        });
    }
}
