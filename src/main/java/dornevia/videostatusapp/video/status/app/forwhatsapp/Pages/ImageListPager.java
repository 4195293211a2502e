/*
 * Shows a swipeable, zoomable gallery of the image paths passed in the launching intent, with
 * share, save, WhatsApp-status and delete actions. onCreate first sets up a banner ad, and the ad
 * code decides when LoadContent runs; LoadContent then calls Init to read the extras and build the
 * pager. Page changes keep Imagepath and positionPager on the visible item, and onClick reads
 * them. On tab 1 the share, save and status buttons first fetch the image with DownloadImage on a
 * background thread and store it through storeImage as a PNG, and DownloandType says what happens
 * next. On other tabs share and status act on the path directly, and on tab 2 the file can be
 * deleted.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Debug;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Utils;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class ImageListPager extends LocalActivity implements View.OnClickListener {
    ImgPagerAdp mImgPagerAdp;
    public static String TAG = "ImageListPager";
    ArrayList<String> imglist = new ArrayList<>();
    /**
     * Currentpos is the start index taken from the intent. tabtype 1 makes the actions download
     * the image first, and tabtype 2 swaps Save for Delete. DownloandType records which button
     * started a download so storeImage can finish it later: 1 shares, 2 only saves, 3 posts as a
     * WhatsApp status.
     */
    int Currentpos, tabtype, DownloandType;
    /**
     * Bitmap handed from DownloadImage.onPostExecute to openDownloanded; it is null when the fetch
     * or decode failed.
     */
    Bitmap photo;
    /**
     * Path or URL of the page on screen, which every action uses.
     */
    String Imagepath;
    TextView txt_header;
    LinearLayout ll_share, ll_save, ll_status, ll_delete;
    /**
     * Index of the page on screen, used as the delete target.
     */
    int positionPager;
    String flagdelete = "NO";
    int flagFbFull = 1;
    com.google.android.gms.ads.AdView mAdView;

    /**
     * Seconds since the epoch, taken again for every save, so a second picture saved from this
     * screen does not overwrite the first.
     */
    String filename = "KGF_Status_" + (System.currentTimeMillis() / 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepager);
        mcontext = ImageListPager.this.getActivity();

        // Once the shared click counter reaches the repeat threshold, an interstitial is requested
        // (online only) and the banner loads with type "0", so content appears without waiting.
        // Otherwise type "1" shows a progress dialog until the banner settles.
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
     * Reached from the ad code; it closes any progress dialog opened while waiting for the banner
     * before the pager is built.
     */
    private void LoadContent() {
        Utils.progressDialogDismiss();
        TextView txt_ad = findViewById(R.id.txt_ad);
        txt_ad.setVisibility(View.GONE);
        Init();
    }

    private void Init() {
        imglist.clear();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The intent's list replaces the cleared one, and the adapter reads this field
            // directly.
            imglist = bundle.getStringArrayList("imagepager");
            Intent intent = getIntent();
            Currentpos = intent.getIntExtra("currentPos", 0);
            tabtype = intent.getIntExtra("tabtype", 1);
        } else {
            finish();
        }
        Debug.e(TAG, "---tabtype---" + tabtype);
        Debug.e(TAG, "---currentPos---" + Currentpos);
        Debug.e(TAG, "---imglist---" + imglist);
        // The page listener is attached only after setCurrentItem, so the starting page is
        // recorded here by hand.
        Imagepath = imglist.get(Currentpos);
        positionPager = Currentpos;
        txt_header = findViewById(R.id.txt_header);
        mImgPagerAdp = new ImgPagerAdp(ImageListPager.this);
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(mImgPagerAdp);
        viewPager.setCurrentItem(Currentpos);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Imagepath = imglist.get(position);
                positionPager = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ll_delete = findViewById(R.id.ll_delete);

        ll_share = findViewById(R.id.ll_share);
        ll_save = findViewById(R.id.ll_save);
        ll_status = findViewById(R.id.ll_status);

        ll_delete.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        ll_save.setOnClickListener(this);
        ll_status.setOnClickListener(this);

        // Tab 2 shows files that can be removed with File.delete, so Delete takes the place of
        // Save.
        if (tabtype == 2) {
            Debug.e(TAG, "---tabtype-IN--" + tabtype);
            ll_save.setVisibility(View.GONE);
            ll_delete.setVisibility(View.VISIBLE);
        } else {
            Debug.e(TAG, "---tabtype OUT---" + tabtype);
            ll_save.setVisibility(View.VISIBLE);
            ll_delete.setVisibility(View.GONE);
        }
    }

    // function to store image
    private void storeImage(Bitmap image) {
        filename = "KGF_Status_" + (System.currentTimeMillis() / 1000);
        // A failed download (no bitmap) or write saves nothing, so nothing is shared.
        if (Utils.savePicture(getActivity(), image, filename, 100, "png") == null) {
            Toast.makeText(getApplicationContext(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Share and status get the saved copy. Its path is rebuilt from Dir_saved_path, the fresh
        // filename and the png extension passed to savePicture.
        if (DownloandType == 1) {
            Toast.makeText(getApplicationContext(), "Download completed.", Toast.LENGTH_SHORT).show();
            ShareImage(ChangeConstants.Dir_saved_path + filename + ".png");
        } else if (DownloandType == 2) {
            Toast.makeText(getApplicationContext(), "Successfully Saved.", Toast.LENGTH_SHORT).show();
        } else if (DownloandType == 3) {
            Toast.makeText(getApplicationContext(), "Download completed.", Toast.LENGTH_SHORT).show();
            StatusW(ChangeConstants.Dir_saved_path + filename + ".png");
        }
    }

    /**
     * Every tap raises the global ad counter that onCreate compares with adcountRepate.
     * DownloandType must be set before DownlaondImage, because storeImage only reads it when the
     * background task finishes.
     */
    @Override
    public void onClick(View vi) {
        Home.adcount++;
        switch (vi.getId()) {
            case R.id.ll_share:
                if (tabtype == 1) {
                    DownloandType = 1;
                    DownlaondImage();
                } else {
                    ShareImage(Imagepath);
                }
                break;
            case R.id.ll_save:
                DownloandType = 2;
                DownlaondImage();
                break;
            case R.id.ll_status:
                DownloandType = 3;
                if (tabtype == 1) {
                    DownlaondImage();
                } else {
                    StatusW(Imagepath);
                }
                break;
            case R.id.ll_delete:
                // The index is captured now, so the dialog deletes the page that was showing when
                // Delete was tapped.
                ShoeDeleteDialog(positionPager);
                break;
        }
    }

    /**
     * Runs on the UI thread after the download and closes the dialog opened in onPreExecute. A
     * null photo goes through storeImage too.
     */
    private void openDownloanded() {
        Utils.progressDialogDismiss();
        storeImage(photo);
    }

    private void DownlaondImage() {
        // Imagepath is read at tap time, so swiping while the download runs does not change which
        // image is stored.
        new DownloadImage().execute(Imagepath);
    }

    private void StatusW(String imagepath) {
        // The target app is chosen by its package name, com.whatsapp.
        ChangeConstants.shareImageDialog(getActivity(), imagepath, "com.whatsapp");
    }

    private void ShareImage(String imagepath) {
        ChangeConstants.ShareImage(getActivity(), imagepath);
    }

    /**
     * The list and the pager change only when the file is really gone. A preference flag records
     * that the folder list needs refreshing, and the screen closes when the last image is removed.
     */
    private void Deleting(int positions) {
        File fdelete = new File(imglist.get(positions));
        if (fdelete.delete()) {
            flagdelete = "YES";
            Utils.setPref(getActivity(), "REFRESH_FOLDER_LIST", 1);
            Toast.makeText(getActivity(), "Successfully Deleted.", Toast.LENGTH_SHORT).show();
            imglist.remove(positions);
            mImgPagerAdp.notifyDataSetChanged();
            if (imglist.size() == 0) {
                finish();
            } else {
                // The same index now shows the next file, and onPageSelected does not fire for it.
                Imagepath = imglist.get(positionPager);
            }
        }
    }

    private AlertDialog materialDialog;

    /**
     * Keeps at most one delete dialog alive. Errors from a dialog whose window is already gone are
     * only logged.
     */
    private void dismissAlertDialog() {
        try {
            if (materialDialog != null) {
                if (materialDialog.isShowing()) {
                    materialDialog.dismiss();
                }
                materialDialog.cancel();
                materialDialog = null;
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    private void ShoeDeleteDialog(final int mpos) {
        try {
            dismissAlertDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(Utils.GetDialogContext(getActivity()));
            builder.setTitle("Delete");
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Deleting(mpos);
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (dialog != null) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            Debug.PrintException(e);
                        }
                    }
                }
            });
            materialDialog = builder.create();
            materialDialog.show();
            // AlertDialog creates its buttons only when shown, so the colours can only be set
            // after show().
            materialDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.lite_colorPrimary));
            materialDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Type "0" means content loads without waiting for the ad. Any other value opens a progress
     * dialog and is replaced by the DEFAULT_Loader preference (default "1"). DEFAULT_ADS picks the
     * network: 1 or 4 Google, 2 (default) Facebook, 3 alternates, 5 none. Offline, the ad frame is
     * hidden and content loads at once.
     */
    private void LoadBannerAD(String loaderType) {
        // Loading a banner also counts toward the next interstitial.
        Home.adcount++;
        if (Utils.isInternetConnected(getActivity())) {
            String DefaultLoader = Utils.getPref(getActivity(), "DEFAULT_Loader", "1");
            if (!loaderType.equals("0")) {
                Utils.progressDialog(getActivity());
                loaderType = DefaultLoader;
            }
            String ads = Utils.getPref(getActivity(), "DEFAULT_ADS", "2");

            if (ads.equals("1")) {
                Debug.e(TAG, "------LoadGoogleBanner---" + ads);
                LoadBanner(1, loaderType);
            } else if (ads.equals("2")) {
                Debug.e(TAG, "------LoadFbBanner---" + ads);
                LoadBanner(0, loaderType);
            } else if (ads.equals("3")) {
                Debug.e(TAG, "------ALTER---" + ads);
                Home.adcountADSBanner++;
                // The counter is bumped before the test. Going 0→1 gives an odd value and a
                // Facebook banner; the next screen goes 1→2 and gets a Google banner.
                if (Home.adcountADSBanner % 2 == 0) {
                    Debug.e(TAG, "------ALTERLoadGoolgleBanner---" + ads + "--adcountADS--" + Home.adcountADSBanner);
                    LoadBanner(1, loaderType);
                } else {
                    Debug.e(TAG, "------ALTERLoadFbBanner---" + ads + "--adcountADS--" + Home.adcountADSBanner);
                    LoadBanner(0, loaderType);
                }
            } else if (ads.equals("4")) {
                LoadBanner(1, loaderType);
            } else if (ads.equals("5")) {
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


    private AdView bannerAdView;

    /**
     * addtypes 0 tries a Facebook banner first and falls back to Google on error. Any other value
     * goes straight to Google.
     */
    private void LoadBanner(final int addtypes, final String loaders) {
        final LinearLayout ll_fb_ad = findViewById(R.id.banner_container);
        if (addtypes == 0) {
            final boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
            if (loaders.equals("0")) {
                LoadContent();
            }
            AdListener adListener;
            // Any earlier Facebook banner is freed before a new one is made and added to the same
            // container.
            if (bannerAdView != null) {
                bannerAdView.destroy();
                bannerAdView = null;
            }
            // Tablets get the 90-pixel-high banner and other devices the 50-pixel one.
            bannerAdView = new AdView(getActivity(), getResources().getString(R.string.fb_banner), isTablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
            ll_fb_ad.addView(bannerAdView);
            // Set a listener to get notified on changes or when the banner ad is clicked
            adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Debug.e(TAG, "Fb Banner Error " + adError.getErrorMessage());
                    if (loaders.equals("1")) {
                        LoadContent();
                    }
                    // The fallback passes addtypes 0, so a Google failure here does not try
                    // Facebook again.
                    LoadGoogleBanner(addtypes, ll_fb_ad);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    if (loaders.equals("1")) {
                        LoadContent();
                    }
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

            bannerAdView.loadAd(
                    bannerAdView.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build()
            );
        } else {
            LoadGoogleBanner(0, ll_fb_ad);
            // The Google banner does not hold back the content; LoadContent runs at once and
            // closes any waiting dialog.
            LoadContent();
        }
    }

    /**
     * Hides the Facebook container and shows the AdMob view in its place.
     */
    private void LoadGoogleBanner(final int addtypes, final LinearLayout ll_fb_ad) {
        ll_fb_ad.setVisibility(View.GONE);
        mAdView = findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mAdView.setVisibility(View.GONE);
                // Only with addtypes 1 is a failed Google banner replaced by a 50-pixel Facebook
                // banner in the container.
                if (addtypes == 1) {
                    ll_fb_ad.setVisibility(View.VISIBLE);
                    AdView mAdView = new AdView(getActivity(), getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
                    ll_fb_ad.addView(mAdView);
                    mAdView.loadAd();
                }

            }
        });
    }

    @Override
    public void onPause() {
        // Passes the activity's pause and resume on to the AdMob view, when one was set up.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Frees both banner views before the activity goes; errors are only logged.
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

    /**
     * Pages read imglist live, so a removal shows up after notifyDataSetChanged.
     */
    class ImgPagerAdp extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;

        public ImgPagerAdp(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return imglist.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The root of pager_list_item must be a LinearLayout, or this cast and the one in
            // destroyItem fail.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(R.layout.pager_list_item, container, false);
            ImageView imageView = itemView.findViewById(R.id.imageView);
            // Disk and memory caching are both off, so each page is decoded again from its path
            // and no cached copy is reused.
            Glide.with(mContext).load(imglist.get(position)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
            // Each image gets its own pinch-to-zoom touch handler.
            imageView.setOnTouchListener(new ImageMatrixTouchHandler(getActivity()));
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so the pages
            // after a deleted file shift down.
            return POSITION_NONE;
        }
    }


    /**
     * Downloading Images
     * on Background thread using AsyncTask
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        private String TAG = "DownloadImage";


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Utils.progressDialog(getActivity());
        }

        /**
         * Opens sUrl as a URL. Any failure, including a path with no protocol or data
         * BitmapFactory cannot decode, leaves the result null.
         */
        private Bitmap downloadImageBitmap(String sUrl) {
            Bitmap bitmap = null;
            try {
                InputStream inputStream = new URL(sUrl).openStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (Exception e) {
                Log.d(TAG, "Exception 1, Something went wrong!");
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return downloadImageBitmap(params[0]);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            Debug.e(TAG, "values--" + values);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the UI thread and passes the bitmap on through the shared photo field.
            photo = result;
            openDownloanded();
        }
    }
}
