/*
 * Shows a screen whose content, a two-tab pager titled Saved and WA Status, is built only after a
 * banner ad step has started or settled, and which can interrupt tab changes with a full-screen
 * native ad dialog. onCreate picks a loader mode from the shared Home.adcount. LoadBannerAD then
 * chooses a Facebook or Google banner from the DEFAULT_ADS preference. LoadBanner or its ad
 * callbacks call LoadContent, which dismisses the progress dialog and runs Init. Init wires the
 * pager and starts a native ad load, whose success flag onPageSelected reads before calling
 * ShowNativeDialog; the lifecycle methods pause, resume and destroy the banner views.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Debug;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Utils;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.MainFragmentSaved;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.saved.SavedVideoStatus;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

/**
 * The activity is its own page change listener, so Init can register it and tab changes arrive in
 * onPageSelected.
 */
public class MyWork extends LocalActivity implements ViewPager.OnPageChangeListener {
    public static ArrayList<Long> list = new ArrayList<>();
    public static String TAG;
    public int[] tabIcons = {
            R.drawable.ic_text,
            R.drawable.ic_image,
            R.drawable.ic_video,
            R.drawable.ic_download
    };
    ViewPagerAdapter adapter;

    com.google.android.gms.ads.AdView mAdView;

    NativeAd nativeAd;
    NativeAdLayout adView;

    /**
     * Set to 1 by the native ad's onAdLoaded and back to 0 by the dialog's Done row;
     * onPageSelected opens the dialog only while it is 1.
     */
    int flageNativeAd = 0;

    /**
     * Returns the activity itself, so helper calls that take getActivity() receive this context.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_page);
        mcontext = getActivity();

        // Home.adcount is a static counter shared with other screens and raised by LoadBannerAD
        // and onPageSelected. Once it reaches Home.adcountRepate, the Home ad is requested and the
        // banner runs in mode "0", which builds content without a progress dialog or waiting.
        // Otherwise mode "1" may hold the content behind a progress dialog until the banner
        // responds.
        if (Home.adcount >= Home.adcountRepate) {

            if (Utils.isInternetConnected(getActivity())) {
                Home.loadAd(this, getActivity());
            }
            LoadBannerAD("0");
        } else {
            LoadBannerAD("1");
        }

    }

    /**
     * Reached when the banner step is settled: it dismisses any progress dialog LoadBannerAD
     * showed, hides the ad placeholder text and builds the pages.
     */
    private void LoadContent() {
        Utils.progressDialogDismiss();
        findViewById(R.id.txt_ad).setVisibility(View.GONE);

        Init();
    }


    private void Init() {
        TAG = this.getClass().getName();
        mcontext = getActivity();

        // The adapter's insertion order fixes the tab order: position 0 is Saved and position 1 is
        // WA Status.
        ViewPager viewPager = findViewById(R.id.pager);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MainFragmentSaved(), "Saved");
        adapter.addFragment(new SavedVideoStatus(), "WA Status");
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page and takes each tab's text from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // Started after the pager exists, so a loaded ad can be shown on a later tab change.
        LoadNativeAd();
    }

    /**
     * Requests a Facebook native ad; only onAdLoaded acts, setting the flag that lets
     * onPageSelected open the dialog, while an error leaves the flag at 0 so no dialog appears.
     */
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
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Wraps the loaded native ad in a non-cancelable, full-screen dialog with a transparent
     * background; because back and outside taps are blocked, only the Done row closes it. Nothing
     * is shown when the dialog has no window or nativeAd is null.
     */
    private void ShowNativeDialog() {
        final Dialog dialogspinner = new Dialog(Utils.GetDialogContext(getActivity()));
        dialogspinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogspinner.setCancelable(false);
        if (dialogspinner.getWindow() != null) {
            dialogspinner.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogspinner.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            View dialogview = getLayoutInflater().inflate(R.layout.dialog_native_ad, null);

            LinearLayout ll_done = dialogview.findViewById(R.id.ll_done);
            NativeAdLayout native_ad_container = dialogview.findViewById(R.id.native_ad_container);

            if (nativeAd == null) {
                return;
            }
            // Detaches the ad from any view bound by an earlier dialog before it is bound to the
            // newly inflated layout.
            nativeAd.unregisterView();

            // Inflated with attachToRoot false and then added explicitly, so the container's
            // layout params apply without attaching it twice.
            adView = (NativeAdLayout) LayoutInflater.from(getActivity()).inflate(R.layout.native_ad_layout, native_ad_container, false);
            native_ad_container.addView(adView);

            LinearLayout adChoicesContainer = dialogview.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeAd, native_ad_container);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            FrameLayout frm_media = adView.findViewById(R.id.frm_media);
            FrameLayout frm_header = adView.findViewById(R.id.frm_header);
            LinearLayout ll_bottom = adView.findViewById(R.id.ll_bottom);

            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // When the ad has no call to action, the button becomes invisible rather than gone, so
            // it still takes its space in the layout.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            // Only the call-to-action button is registered as clickable, so other parts of the ad
            // view do not open the ad.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdCallToAction);
            nativeAd.registerViewForInteraction(
                    adView, nativeAdMedia, nativeAdIcon, clickableViews);

            // These empty listeners make the media, header and bottom areas clickable, so taps on
            // them are consumed and do nothing.
            frm_media.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            frm_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            ll_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            dialogspinner.setContentView(dialogview);
            dialogspinner.show();

            // Resetting the flag before dismissing means later tab changes show no dialog unless
            // onAdLoaded fires again.
            ll_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flageNativeAd = 0;
                    dialogspinner.dismiss();
                }
            });
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Every tab change raises the shared Home.adcount, and a change made with a network connection
     * and a loaded native ad opens the dialog. Example: the ad loads, the user swipes to tab 1 and
     * the dialog appears; Done resets the flag, so swiping back to tab 0 shows nothing.
     */
    @Override
    public void onPageSelected(int position) {
        Log.e(TAG, "TAB Position Is ----" + position);
        Home.adcount++;
        if (Utils.isInternetConnected(getActivity()) && flageNativeAd == 1) {
            Log.e(TAG, "TAB Position Is IN----" + position);
            ShowNativeDialog();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Releases all player videos, then lets JCVideoPlayer.backPress consume the press when it
     * returns true; otherwise the activity finishes.
     */
    @Override
    public void onBackPressed() {
        JCVideoPlayer.releaseAllVideos();
        if (JCVideoPlayer.backPress()) {
            return;
        }
        finish();
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so one
     * position indexes both; a position past the last added page throws from List.get.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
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

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private AdView bannerAdView;

    /**
     * Chooses the banner network from the DEFAULT_ADS preference, which defaults to "2". "1" and
     * "4" call LoadBanner with adType 1, "2" calls it with adType 0, and "3" alternates between
     * them. "5", or having no network connection, hides the ad area and loads content at once.
     */
    private void LoadBannerAD(String loaderType) {
        Home.adcount++;
        if (Utils.isInternetConnected(getActivity())) {

            String loader = Utils.getPref(getActivity(), "DEFAULT_Loader", "1");
            // Mode "0" keeps its value and shows no progress dialog. Any other mode shows the
            // dialog and is replaced by the DEFAULT_Loader preference, which defaults to "1" and
            // decides whether LoadBanner waits for the Facebook callbacks before loading content.
            if (!loaderType.equals("0")) {
                Utils.progressDialog(getActivity());
                loaderType = loader;
            }
            String type = Utils.getPref(getActivity(), "DEFAULT_ADS", "2");
            if (type.equals("1")) {
                Debug.e(TAG, "------LoadGoogleBanner---" + type);
                LoadBanner(1, loaderType);
            } else if (type.equals("2")) {
                Debug.e(TAG, "------LoadFbBanner---" + type);
                LoadBanner(0, loaderType);
            } else if (type.equals("3")) {
                Debug.e(TAG, "------ALTER---" + type);
                // The counter is raised before the parity test: starting from 0, the first call
                // makes it 1 and loads Facebook, and the next makes it 2 and loads Google.
                Home.adcountADSBanner++;
                if (Home.adcountADSBanner % 2 == 0) {
                    Debug.e(TAG, "------ALTERLoadGoolgleBanner---" + type + "--adcountADS--" + Home.adcountADSBanner);
                    LoadBanner(1, loaderType);
                } else {
                    Debug.e(TAG, "------ALTERLoadFbBanner---" + type + "--adcountADS--" + Home.adcountADSBanner);
                    LoadBanner(0, loaderType);
                }
            } else if (type.equals("4")) {
                LoadBanner(1, loaderType);
            } else if (type.equals("5")) {
                findViewById(R.id.ll_ad).setVisibility(View.GONE);
                LoadContent();
            }
        } else {
            findViewById(R.id.ll_ad).setVisibility(View.GONE);
            LoadContent();
        }
    }

    /**
     * adType 0 loads a Facebook banner into banner_container; any other value starts the Google
     * banner with adType 0 and builds content immediately. With loader mode "0", content is built
     * before the Facebook request; with mode "1", only in onError or onAdLoaded.
     */
    private void LoadBanner(final int adType, final String loaderType) {
        final LinearLayout adContainer = findViewById(R.id.banner_container);
        if (adType == 0) {
            if (loaderType.equals("0")) {
                LoadContent();
            }
            // Destroys any earlier Facebook banner, so only one is held and released in onDestroy.
            if (bannerAdView != null) {
                bannerAdView.destroy();
                bannerAdView = null;
            }

            boolean isTablet = getResources().getBoolean(R.bool.is_tablet);

            // The is_tablet resource picks a banner height of 90 for tablets and 50 otherwise.
            bannerAdView = new AdView(getActivity(), getResources().getString(R.string.fb_banner), isTablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
            adContainer.addView(bannerAdView);

            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Debug.e(TAG, "Fb Banner Error " + adError.getErrorMessage());
                    if (loaderType.equals("1")) {
                        LoadContent();
                    }
                    // After a Facebook error, the Google banner takes over from the hidden
                    // container; in mode "1" content was already built just above.
                    LoadGoogleBanner(adType, adContainer);

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (loaderType.equals("1")) {
                        LoadContent();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

// Request an ad
            bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(adListener).build());

        } else {
            LoadGoogleBanner(0, adContainer);
            LoadContent();
        }
    }

    /**
     * Hides the Facebook container and shows the layout's Google AdView before requesting an ad.
     * On failure the Google view is hidden, and only when adType is 1 is the container shown again
     * with a new 50-height Facebook banner; the calls in this class pass 0.
     */
    private void LoadGoogleBanner(final int adType, final LinearLayout adContainer) {

        adContainer.setVisibility(View.GONE);
        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The listener is attached after loadAd is called and reacts only to a load failure.
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mAdView.setVisibility(View.GONE);
                if (adType == 1) {
                    adContainer.setVisibility(View.VISIBLE);
                    AdView adView = new AdView(getActivity(), getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
                    adContainer.addView(adView);
                    adView.loadAd();
                }
            }
        });
    }

    /**
     * Pauses the Google banner along with the activity and sets the REFRESH_FOLDER_LIST preference
     * to 0 on every pause.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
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
     * Releases both banners inside a try, so an exception from either destroy is logged and
     * super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            if (mAdView != null) {
                mAdView.destroy();
            }
            if (bannerAdView != null) {
                bannerAdView.destroy();
                bannerAdView = null;
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        super.onDestroy();
    }
}
