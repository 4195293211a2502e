/*
 * Binds six buttons to one click handler, which starts other screens, a share, a store page or an
 * image picker. A picked image is handed to TextMaker after EDITOR_TYPE is stored as "BRUSH". The
 * static counters and loadAd pace the ads: loadAd fetches a full-screen ad and shows it as soon as
 * it loads, unless the activity is finishing.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Debug;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Utils;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

/**
 * The launcher. It leads to the statuses, My Work, the brush-on-a-photo editor, sharing and
 * rating the app and the privacy policy, and it holds the counters that pace the ads.
 */
public class Home extends LocalActivity implements View.OnClickListener {

    /**
     * Counts taps and screens; once it reaches adcountRepate the next screen shows a full-screen ad.
     */
    public static int adcount = 0;
    /**
     * Static, so the count and the threshold live for the whole process and are shared by every
     * screen that reads them.
     */
    public static int adcountRepate = 8;
    /**
     * Alternates the banner network when DEFAULT_ADS is "3".
     */
    public static int adcountADSBanner = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        mcontext = getActivity();
        findViewById(R.id.btn_status).setOnClickListener(this);
        findViewById(R.id.btn_mywork).setOnClickListener(this);
        findViewById(R.id.btn_brush).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_rate).setOnClickListener(this);
        findViewById(R.id.btn_privacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids with no case here do nothing.
        switch (view.getId()) {
            case R.id.btn_status:
                startActivity(new Intent(getActivity(), MainPage.class));
                break;
            case R.id.btn_mywork:
                startActivity(new Intent(getActivity(), MyWork.class));
                break;
            case R.id.btn_brush:
                // The picked image becomes the background of the editor's brush mode.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                // The request code ties the picker's result back to onActivityResult below.
                startActivityForResult(Intent.createChooser(pick, "Select Picture"), ChangeConstants.REQ_CODE_IMAGE);
                break;
            case R.id.btn_share:
                ChangeConstants.shareAppUrl(getActivity());
                break;
            case R.id.btn_rate:
                // startActivity throws when no app can open the store link; the exception is
                // logged and the tap does nothing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ChangeConstants.getPlayStoreUrl(getActivity()))));
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
                break;
            case R.id.btn_privacy:
                startActivity(new Intent(getActivity(), Privacy_policy.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no image URI starts nothing.
        if (requestCode == ChangeConstants.REQ_CODE_IMAGE && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            // Any EDITOR_TYPE but "EDIT" opens TextMaker with its brush panel over the picture.
            Utils.setPref(getActivity(), ChangeConstants.EDITOR_TYPE, "BRUSH");
            Intent intent = new Intent(getActivity(), TextMaker.class);
            // The URI travels as a string under "image_uri".
            intent.putExtra("image_uri", data.getData().toString());
            startActivity(intent);
        }
    }

    /**
     * Loads a full-screen ad and shows it once loaded; adcount starts again when it is shown.
     */
    public static void loadAd(final Activity activity, Context context) {
        // context builds the ad with the placement id from resources; activity is used only to
        // check that the screen is still alive when the ad arrives.
        final InterstitialAd interstitialAd = new InterstitialAd(context, context.getString(R.string.fb_interstitial));
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // A load that fails, or that lands on a finishing activity, never reaches this
                // point, so adcount keeps counting.
                adcount = 0;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Released once the user closes the ad; a failed ad is released in onError below.
                interstitialAd.destroy();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Debug.e("Home", "Fb Interstitial Error " + adError.getErrorMessage());
                interstitialAd.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Loading is asynchronous, so the activity may be finishing by the time the ad
                // arrives; in that case the ad is not shown.
                if (!activity.isFinishing()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        // The listener goes in through the load config, so the callbacks above are attached before
        // the request starts.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }
}
