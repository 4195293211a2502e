/*
 * Hosts a three-tab pager of text, image and video fragments, and serves as the shared handler
 * those items call into for editing, sharing, copying and downloading. onCreate first picks a
 * banner path from the DEFAULT_ADS and DEFAULT_Loader preferences. Only when that path reaches
 * LoadContent does Init run, which fills static fields such as context and downloadManager,
 * registers the download-complete receiver, and sets up EmojiCompat, the tabs and a native ad. The
 * static click and download methods read those fields, so they depend on Init having run. Videos
 * go through DownloadManager, with vName, Dtype and list carrying state to the receiver, while
 * images are fetched by DownloadImage and written by storeImage.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.provider.FontRequest;
import androidx.emoji.text.EmojiCompat;
import androidx.emoji.text.FontRequestEmojiCompatConfig;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Debug;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Utils;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.MainFragmentIMage;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.MainFragmentText;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.MainFragmentVideo;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

/**
 * The activity is its own page listener; of the three callbacks, only onPageSelected acts, and
 * only when a native ad has loaded.
 */
public class MainPage extends LocalActivity implements ViewPager.OnPageChangeListener {
    /**
     * Stays null until Init assigns it, so any log call before content loads uses a null tag.
     */
    public static String TAG;
    public static EmojiCompat.Config config;
    /**
     * Set to this activity in Init. Every static method here uses it for toasts, intents,
     * preferences and system services, so those methods need Init to have run.
     */
    public static Context context;
    /**
     * File name of the most recently enqueued video. The completion receiver rebuilds the saved
     * path from it, so it must not change between enqueue and completion.
     */
    public static String vName;
    /**
     * Type passed with the latest video download. The receiver shares the video when it is "2" and
     * only toasts otherwise.
     */
    public static String Dtype;
    public static DownloadManager downloadManager;
    public static long refid;
    public static Uri Download_Uri;
    /**
     * Holds at most one id, the latest enqueue, because StartDownloand clears it before adding.
     */
    public static ArrayList<Long> list = new ArrayList<>();
    public static int flageEng = 0;
    /**
     * The name in seconds, taken again by every storeImage call, so a second download does not
     * overwrite the first.
     */
    public static String filename = "KGF_Status_" + System.currentTimeMillis() / 1000;
    static String positionImgpath;
    /**
     * Written by CliclItemsImG and read by storeImage after the async download ends. A later click
     * before that changes which branch storeImage takes.
     */
    static int DownloandType;
    /**
     * Init assigns only the first three icons, one per tab, in the same order the fragments are
     * added.
     */
    public int[] tabIcons = {
            R.drawable.ic_text, R.drawable.ic_image, R.drawable.ic_video, R.drawable.ic_download};
    ViewPagerAdapter adapter;
    NativeAdLayout adView;
    /**
     * Set to 1 by the native ad's load callback and reset to 0 by the dialog's done tap.
     * onPageSelected shows the dialog only while it is 1.
     */
    int flageNativeAd = 0;
    com.google.android.gms.ads.AdView mAdView;
    NativeAd nativeAd;
    private AdView bannerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_page);
        mcontext = getActivity();
        // Once enough ad-counting actions have accumulated, an interstitial is requested and the
        // banner is loaded with loader "0", so content appears at once instead of behind a
        // progress dialog.
        if (Home.adcount >= Home.adcountRepate) {
            if (Utils.isInternetConnected(getActivity()))
                Home.loadAd(MainPage.this, getActivity());
            LoadBannerAD("0");
        } else {
            // Loader "1" makes LoadBannerAD show a progress dialog and defer LoadContent until the
            // banner path decides.
            LoadBannerAD("1");
        }

    }

    private void LoadContent() {
        // Closes the progress dialog that LoadBannerAD opens on the non-"0" path. On the other
        // paths no dialog was shown.
        Utils.progressDialogDismiss();
        TextView txtAd = findViewById(R.id.txt_ad);
        txtAd.setVisibility(View.GONE);
        Init();
    }

    private void Init() {
        TAG = "MainPage";
        context = getActivity();
        // The static StartDownloand uses this manager, so downloads can only be enqueued after
        // content has loaded.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // This registration happens only once the content has loaded. onDestroy unregisters it
        // only then.
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Requests the emoji font from the Google Play services font provider. The certificate
        // array lets the framework verify that provider before the font is used.
        FontRequest fontRequest = new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs);
        config = new FontRequestEmojiCompatConfig(getActivity(), fontRequest)
                .registerInitCallback(new EmojiCompat.InitCallback() {
                    @Override
                    public void onInitialized() {
                        Log.i("MyApplication", "EmojiCompat initialized");
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        Log.e("MyApplication", "EmojiCompat initialization failed", throwable);
                    }
                });
        EmojiCompat.init(config);
        ViewPager viewPager = findViewById(R.id.pager);
        // Pages are added in Text, Images, Video order, and tab indexes 0 to 2 follow that order
        // for their icons.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MainFragmentText(), "Text");
        adapter.addFragment(new MainFragmentIMage(), "Images");
        adapter.addFragment(new MainFragmentVideo(), "Video");
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(0..2) only exists after
        // the adapter is set and the setup call has run.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        // Started last, so the pager already exists when the ad's load flag can trigger the dialog
        // on a page change.
        LoadNativeAd();
    }

    private void LoadNativeAd() {
        nativeAd = new NativeAd(getActivity(), getResources().getString(R.string.fb_native));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                flageNativeAd = 1;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build());
    }

    private void ShowNativeDialog() {
        // The dialog cannot be cancelled with back or outside taps, so the done area is the only
        // way the code here closes it.
        final Dialog dialogspinner = new Dialog(Utils.GetDialogContext(getActivity()));
        dialogspinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogspinner.setCancelable(false);
        if (dialogspinner.getWindow() != null) {
            dialogspinner.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogspinner.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Without a window the dialog cannot be sized, so nothing is shown and the ad flag
            // stays as it was.
            return;
        }
        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_native_ad, null);
        LinearLayout donlayout = dialogLayout.findViewById(R.id.ll_done);
        NativeAdLayout DAdContainer = dialogLayout.findViewById(R.id.native_ad_container);
        if (nativeAd == null) {
            return;
        }

        // Unregister last ad
        nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflate the Ad view.
        adView = (NativeAdLayout) inflater.inflate(R.layout.native_ad_layout, DAdContainer, false);
        // The ad layout is attached to the dialog's container, and the options view below is built
        // against that container.
        DAdContainer.addView(adView);
        // Add the AdOptionsView
        LinearLayout adChoicesContainer = dialogLayout.findViewById(R.id.ad_choices_container);
        // Placed at index 0 after clearing, so the choices container never holds more than this
        // one options view.
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeAd, DAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        FrameLayout FFrmAdMedia = adView.findViewById(R.id.frm_media);
        FrameLayout FFrmheader = adView.findViewById(R.id.frm_header);
        LinearLayout LBottom = adView.findViewById(R.id.ll_bottom);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The button stays in the layout but is made invisible when the ad has no call to action,
        // which keeps the layout's spacing.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the call-to-action button is passed as clickable, so the ad handles taps on that
        // button and not on the rest of its view.
        clickableViews.add(nativeAdCallToAction);

        // Register the CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
        // The empty listeners make these areas clickable, so they take the tap themselves and do
        // nothing.
        FFrmAdMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        FFrmheader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        LBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialogspinner.setContentView(dialogLayout);
        // The dialog is shown before the done listener is attached. Both calls happen on the main
        // thread, so no tap can arrive in between.
        dialogspinner.show();
        donlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag stops later page changes from showing the dialog again;
                // nothing shown here reloads the ad.
                flageNativeAd = 0;
                dialogspinner.dismiss();
            }
        });
    }

    /**
     * Enqueues a video download to the public Downloads folder. The completion receiver then
     * shares the video or toasts, depending on the type passed here. It needs Init's static
     * context and downloadManager.
     */
    public static void StartDownloand(String SPosition, String type, String ImgVpath) {

        Home.adcount++;
        // The name uses whole seconds with no separator. For example, 5,000,999 ms gives
        // "KGF_Status5000.mp4", so two starts within the same second get the same name.
        vName = "KGF_Status" + System.currentTimeMillis() / 1000 + ".mp4";
        if (Utils.isInternetConnected(context)) {
            Toast.makeText(context, "Download Started See In Notification Bar", Toast.LENGTH_SHORT).show();
            Download_Uri = Uri.parse(ImgVpath);
            // Clearing first means only this request's id is awaited, and any earlier pending id
            // is forgotten.
            list.clear();
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                    | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setTitle(context.getResources().getString(R.string.app_name));
            request.setDescription("Downloading Video");
            request.setVisibleInDownloadsUi(true);
            // The receiver later rebuilds this same location from the external storage root, the
            // Downloads directory and vName.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + vName);
            // enqueue returns the id that later arrives in the completion broadcast's
            // EXTRA_DOWNLOAD_ID extra.
            refid = downloadManager.enqueue(request);
            Log.e("OUT", "" + refid);
            list.add(refid);
            Dtype = type;
        } else {
            Toast.makeText(context, "Please Connect the Internet.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ad cleanup sits in its own try block, so a failure there still lets super.onDestroy and the
     * receiver unregistration run.
     */
    @Override
    public void onDestroy() {
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
            if (mAdView != null)
                mAdView.destroy();
            if (bannerAdView != null) {
                bannerAdView.destroy();
                bannerAdView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // The receiver is registered in Init, which has run once the adapter is set.
        if (adapter != null)
            unregisterReceiver(onComplete);
    }

    private static void ShareVideo(String mPath) {
        ChangeConstants.ShareVideo(context, mPath);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e(TAG, "TAB Position Is ----" + position);
        Home.adcount++;
        // Each page change counts toward the interstitial threshold. The native dialog appears
        // only when connected and after the native ad has loaded.
        if (Utils.isInternetConnected(getActivity()) && flageNativeAd == 1) {
            Log.e(TAG, "TAB Position Is IN----" + position);
            ShowNativeDialog();
        }
    }

    /**
     * Handles a text item's action code. "1" opens the editor with the text, "2" shares it when
     * connected, "3" copies it to the clipboard, and any other code does nothing beyond counting.
     */
    public static void CliclItemsText(String mType, String savedPathTxt) {
        Debug.e(TAG, "CLICK TEXT singleTextpath-------->" + savedPathTxt);
        Debug.e(TAG, "CLICK type-------->" + mType);
        Home.adcount++;
        if (mType.equals("1")) {
            // The editor is put into edit mode through a stored preference before it starts, so
            // the preference must be written before startActivity.
            Utils.setPref(context, "EDITOR_TYPE", "EDIT");
            Intent intent = new Intent(context, TextMaker.class);
            intent.putExtra("text", savedPathTxt);
            context.startActivity(intent);
        } else if (mType.equals("2")) {
            if (Utils.isInternetConnected(context)) {
                ShareText(savedPathTxt);
            } else {
                Toast.makeText(context, "Please Connect the Internet.", Toast.LENGTH_SHORT).show();
            }

        } else if (mType.equals("3")) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("lable", savedPathTxt);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the text as a plain ACTION_SEND intent with no chooser wrapper, so the system decides
     * how to present the target apps.
     */
    private static void ShareText(String msavedPathTxt) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, msavedPathTxt);
        share.setType("text/plain");
        context.startActivity(share);
    }

    /**
     * Releases every video player before finishing, instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        JCVideoPlayer.releaseAllVideos();
        finish();
    }

    /**
     * Type 1 opens the pager view of the selected list. Any other type downloads singleImgpath in
     * the background, and storeImage later acts on the type saved here.
     */
    public static void CliclItemsImG(String position, int type, String singleImgpath, ArrayList<String> selectedList) {
        Debug.e(TAG, "CLICK singleimgpath-------->" + singleImgpath);
        Debug.e(TAG, "CLICK position-------->" + position);
        Debug.e(TAG, "CLICK type-------->" + type);
        positionImgpath = position;
        DownloandType = type;
        Home.adcount++;
        if (type == 1) {
            Intent i = new Intent(context, ImageListPager.class);
            i.putExtra("imagepager", selectedList);
            // position must parse as an int, or Integer.parseInt throws before the pager opens.
            i.putExtra("currentPos", Integer.parseInt(position));
            i.putExtra("tabtype", 1);
            context.startActivity(i);
        } else if (Utils.isInternetConnected(context)) {
            // The AsyncTask reads the static context in its callbacks, and its result goes to the
            // static storeImage.
            new DownloadImage().execute(singleImgpath);
        } else {
            Toast.makeText(context, "Please Connect the Internet.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * dwImage is null when the download or decode failed; then, as when the file can't be
     * written, nothing is saved or shared. Type 2 also shares the saved file, 1 and 3 only toast,
     * and other types save silently.
     */
    public static void storeImage(Bitmap dwImage) {
        // The name is refreshed before saving, so the share path built below uses the same name.
        // For example, 1,234,567 s gives "KGF_Status_1234567", shared as Dir_saved_path +
        // "KGF_Status_1234567.png".
        filename = "KGF_Status_" + System.currentTimeMillis() / 1000;
        if (Utils.savePicture(context, dwImage, filename, 100, "png") == null) {
            Toast.makeText(context, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (DownloandType == 1) {
            Toast.makeText(context, "Download completed.", Toast.LENGTH_SHORT).show();
        } else if (DownloandType == 2) {
            Toast.makeText(context, "Successfully Saved.", Toast.LENGTH_SHORT).show();
            // The share path is built from ChangeConstants.Dir_saved_path plus the same filename
            // and the "png" extension passed to savePicture.
            ShareImage(ChangeConstants.Dir_saved_path + filename + ".png");
        } else if (DownloandType == 3) {
            Toast.makeText(context, "Download completed.", Toast.LENGTH_SHORT).show();
        }
    }

    public static void ShareImage(String SavedImgPath) {
        ChangeConstants.ShareImage(context, SavedImgPath);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Picks the banner network from DEFAULT_ADS and decides whether content waits for it. "0"
     * loads content at once, while any other value shows a progress dialog and takes the stored
     * DEFAULT_Loader value, "1" by default.
     */
    private void LoadBannerAD(String loaderType) {
        Home.adcount++;
        if (Utils.isInternetConnected(getActivity())) {
            String loader = Utils.getPref(getActivity(), "DEFAULT_Loader", "1");
            if (!loaderType.equals("0")) {
                Utils.progressDialog(getActivity());
                loaderType = loader;
            }
            // With no stored value, "2" selects the Facebook banner.
            String dfads = Utils.getPref(getActivity(), "DEFAULT_ADS", "2");
            if (dfads.equals("1")) {
                Debug.e(TAG, "------LoadGoogleBanner---" + dfads);
                LoadBanner(1, loaderType);
            } else if (dfads.equals("2")) {
                Debug.e(TAG, "------LoadFbBanner---" + dfads);
                LoadBanner(0, loaderType);
            } else if (dfads.equals("3")) {
                Debug.e(TAG, "------ALTER---" + dfads);
                // Mode "3" alternates networks by the parity of the counter after it is
                // incremented. For example, 4 becomes 5, which is odd, so Facebook is used; the
                // next call makes it 6, so Google is used.
                Home.adcountADSBanner++;
                if (Home.adcountADSBanner % 2 == 0) {
                    Debug.e(TAG, "------ALTERLoadGoolgleBanner---" + dfads + "--adcountADS--" + Home.adcountADSBanner);
                    LoadBanner(1, loaderType);
                } else {
                    Debug.e(TAG, "------ALTERLoadFbBanner---" + dfads + "--adcountADS--" + Home.adcountADSBanner);
                    LoadBanner(0, loaderType);
                }
            } else if (dfads.equals("4")) {
                LoadBanner(1, loaderType);
            } else if (dfads.equals("5")) {
                // Mode "5" shows no banner and loads content directly, just as the offline branch
                // below does.
                FrameLayout frameLayout = findViewById(R.id.ll_ad);
                frameLayout.setVisibility(View.GONE);
                LoadContent();
            }
        } else {
            FrameLayout frameLayout = findViewById(R.id.ll_ad);
            frameLayout.setVisibility(View.GONE);
            LoadContent();
        }
    }

    /**
     * adtype 0 loads a Facebook banner, with a Google banner as fallback on error. Any other
     * adtype goes straight to the Google banner. loader "0" loads content before the ad, and "1"
     * loads it from the Facebook callback.
     */
    private void LoadBanner(final int adtype, final String loader) {
        final LinearLayout adContainer = findViewById(R.id.banner_container);
        if (adtype == 0) {
            // With loader "0", content loads here, and the callbacks below skip LoadContent
            // because they test for "1". This keeps Init from running twice.
            if (loader.equals("0"))
                LoadContent();
            // Check if bannerAdview is not null and destroy the AdView.
            if (bannerAdView != null) {
                // Destroying any earlier banner before replacing the field keeps one live Facebook
                // banner referenced by this activity.
                bannerAdView.destroy();
                bannerAdView = null;
            }
            // A boolean resource picks the 90-high banner on tablets and the 50-high one
            // otherwise.
            boolean bannerAdT = getResources().getBoolean(R.bool.is_tablet);
            bannerAdView = new AdView(getActivity(), getResources().getString(R.string.fb_banner),
                    bannerAdT ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);

            // Add the ad view to your activity layout
            adContainer.addView(bannerAdView);
            // Create ad listener
            AdListener bannerAdListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Debug.e(TAG, "Fb Banner Error " + adError.getErrorMessage());
                    // On error, content still loads, so a failed ad never leaves the page empty
                    // behind the progress dialog.
                    if (loader.equals("1"))
                        LoadContent();
                    // Passes 0 as adtype, so if the Google fallback also fails, its view is only
                    // hidden and no further Facebook banner is tried.
                    LoadGoogleBanner(adtype, adContainer);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (loader.equals("1"))
                        LoadContent();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };

            // Request an ad
            bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(bannerAdListener).build());
        } else {
            // The Google path loads content right away, whatever the loader value. The 0 passed
            // here means a failed Google banner is just hidden.
            LoadGoogleBanner(0, adContainer);
            LoadContent();
        }
    }

    /**
     * Hides the Facebook container and shows the Google banner. On load failure, the Google view
     * is hidden, and only adtype 1 puts a new 50-high Facebook banner in the container.
     */
    private void LoadGoogleBanner(final int adtype, final LinearLayout adContainer) {
        adContainer.setVisibility(View.GONE);
        mAdView = findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mAdView.setVisibility(View.GONE);
                if (adtype == 1) {
                    adContainer.setVisibility(View.VISIBLE);
                    AdView adView = new AdView(getActivity(), getResources().getString(R.string.fb_banner),
                            AdSize.BANNER_HEIGHT_50);
                    // Add the ad view to your activity layout
                    adContainer.addView(adView);
                    // Request an ad
                    adView.loadAd();
                }
            }
        });
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        // Writes 0 to the REFRESH_FOLDER_LIST preference each time the activity is paused.
        Utils.setPref(mcontext, "REFRESH_FOLDER_LIST", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Returns the activity itself, so getActivity calls in this class work as they would inside a
     * fragment.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    //ViewpagerAdapter: ---------------------------------------------------------
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The two lists stay index-aligned because addFragment is the only place either one grows,
         * so page N's title is always entry N.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Pages must all be added before setAdapter, since the count is read from the list size
         * when the pager binds.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Runs the network fetch off the main thread and then hands the bitmap to storeImage on the
     * main thread. The progress dialog spans the whole operation.
     */
    public static class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        private String TAG = "DownloadImage";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Utils.progressDialog(context);
        }

        /**
         * Returns null on any exception while opening or reading the URL, and also when
         * BitmapFactory cannot decode the data. storeImage handles both cases the same way.
         */
        private Bitmap downloadImageBitmap(String sUrl) {
            Bitmap bitmap = null;
            try {
                InputStream inputStream = new URL(sUrl).openStream();   // Download Image from URL
                bitmap = BitmapFactory.decodeStream(inputStream);       // Decode Bitmap
                inputStream.close();
            } catch (Exception e) {
                Log.d(TAG, "Exception 1, Something went wrong!");
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Only the first URL passed to execute is used.
            return downloadImageBitmap(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Saving happens before the dialog is dismissed, so a failure toast appears while the
            // progress dialog is still on screen.
            storeImage(result);
            Utils.progressDialogDismiss();
        }
    }

    /**
     * Handles DownloadManager completion broadcasts. Registered in Init and unregistered in
     * onDestroy.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            // -1 stands for a broadcast without an id. It cannot match an enqueue id, so removing
            // it leaves the list unchanged.
            long refid2 = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Log.e("IN", "" + refid2);
            // With a long argument, Java picks remove(Object) through autoboxing, so this removes
            // by value and not by index. An id not in the list changes nothing.
            list.remove(refid2);
            // Because list holds at most the latest id, this branch runs when that download ends,
            // and also for any broadcast that arrives after the list is already empty.
            if (list.isEmpty()) {
                Log.e("INSIDE", "" + refid2);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getActivity())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("Video")
                        .setContentText("Download completed");
                NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(NOTIFICATION_SERVICE);
                // A fixed notification id means each completion replaces the previous notification
                // instead of adding a new one.
                notificationManager.notify(455, mBuilder.build());
                // Dtype and vName come from the latest StartDownloand call, so an earlier
                // download's completion uses the newest name and type.
                if (Dtype.equals("2")) {
                    ShareVideo(Environment.getExternalStorageDirectory() + "/"
                            + Environment.DIRECTORY_DOWNLOADS + "/" + vName);
                } else {
                    Toast.makeText(getActivity(), "Download completed.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

}
