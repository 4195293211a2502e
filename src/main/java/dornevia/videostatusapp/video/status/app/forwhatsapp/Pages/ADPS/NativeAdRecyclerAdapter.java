/*
 * Mixes text posts from a string array with native ad slots in one list. getItemViewType marks
 * every position divisible by AD_DISPLAY_FREQUENCY as an ad, getItemCount sizes the list for the
 * posts plus those slots, and onBindViewHolder maps a post row back to its array index by
 * subtracting the ad slots before it. An ad is pulled from the NativeAdsManager the first time a
 * slot needs one, then cached in mAdItems so rebinding reuses it. Post rows send share and copy
 * taps with their text to MainPage.CliclItemsText.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.MainPage;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class NativeAdRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;
    // Every 5th position is an Ad:
    // position 0 is an Ad, positions 1-4 are posts, position 5 is an Ad, etc
    private static final int AD_DISPLAY_FREQUENCY = 5;
    private NativeAdsManager mNativeAdsManager;
    private String[] mPostItems;
    /**
     * Ads already pulled, looked up by slot number position / AD_DISPLAY_FREQUENCY; entries are
     * only ever appended.
     */
    private List<NativeAd> mAdItems;

    /**
     * Used as the context for AdOptionsView.
     */
    private Activity mActivity;
    /**
     * The post array is held by reference, and the adapter does not notify when its contents
     * change.
     */
    public NativeAdRecyclerAdapter(Activity mActivity, String[] postItems, NativeAdsManager nativeAdsManager) {
        mNativeAdsManager = nativeAdsManager;
        mPostItems = postItems;
        mAdItems = new ArrayList<>();
        this.mActivity=mActivity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Ad rows need a NativeAdLayout root, because AdOptionsView and registerViewForInteraction
        // both take it.
        if (viewType == AD_TYPE) {
            NativeAdLayout nativeAdLayout = (NativeAdLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_layout, parent, false); // inflate the ad container

            return new AdHolder(nativeAdLayout);
        }

        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new PostHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 5, 10 and so on are ads; for example, 7 % 5 = 2 makes position 7 a post.
        return (position % AD_DISPLAY_FREQUENCY == 0) ? AD_TYPE : POST_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == AD_TYPE) {
            NativeAd ad;
            // Reuses a cached ad when the list already reaches this slot's index; position 5 is
            // slot 1 and needs at least two cached ads.
            if (mAdItems.size() > position / AD_DISPLAY_FREQUENCY) {
                ad = mAdItems.get(position / AD_DISPLAY_FREQUENCY);
            } else {
                // A null or invalidated ad is not cached, so the next bind of this slot asks the
                // manager again.
                ad = mNativeAdsManager.nextNativeAd();
                if (ad != null && !ad.isAdInvalidated())
                    mAdItems.add(ad);
                else
                    Log.w(NativeAdRecyclerAdapter.class.getSimpleName(), "Ad is invalidated!");
            }

            AdHolder adHolder = (AdHolder) holder;

            // Create native UI using the ad metadata.
            adHolder.adChoicesContainer.removeAllViews();
            // With no ad, only the choices container is cleared, and any text left from an earlier
            // bind of this holder stays.
            if (ad != null) {
                adHolder.tvAdTitle.setText(ad.getAdvertiserName());
                adHolder.tvAdBody.setText(ad.getAdBodyText());
                adHolder.tvAdSocialContext.setText(ad.getAdSocialContext());
                // A fixed label, not a value read from the ad.
                adHolder.tvAdSponsoredLabel.setText("Sponsored");
                adHolder.btnAdCallToAction.setText(ad.getAdCallToAction());
                // INVISIBLE, rather than GONE, keeps the button's space in the layout.
                adHolder.btnAdCallToAction.setVisibility(
                        ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                // Create a AdOptionsView
                AdOptionsView adOptionsView = new AdOptionsView(mActivity, ad, adHolder.nativeAdLayout);
                // Index 0 puts the options view first in the container that was just emptied.
                adHolder.adChoicesContainer.addView(adOptionsView, 0);

                // You can use the following to specify the clickable areas.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(adHolder.ivAdIcon);
                clickableViews.add(adHolder.mvAdMedia);
                clickableViews.add(adHolder.btnAdCallToAction);
                // Only the icon, media and call-to-action button respond to taps; the title and
                // body do not.
                ad.registerViewForInteraction(adHolder.nativeAdLayout, adHolder.mvAdMedia, adHolder.ivAdIcon, clickableViews);
            }
        } else {
            PostHolder postHolder = (PostHolder) holder;
            // position / 5 counts the ad slots at 5, 10 and so on before this row, and the extra -
            // 1 below removes the slot at 0. Position 7 gives 7 - 1 - 1 = index 5, and position 1
            // gives index 0.
            int postPosition = position / AD_DISPLAY_FREQUENCY;
            // Skip the ad slots that come before this post
            final String mytext = "" + mPostItems[position - postPosition - 1];
           postHolder.emohjitext.setText(mytext);


            // Share sends code "2" and copy sends "3", each with the bound text.
            postHolder.ll_share.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    MainPage.CliclItemsText("2",mytext);
                }
            });

            postHolder.ll_copy.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    MainPage.CliclItemsText("3",mytext);
               }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Counts posts plus one ad slot before every 4 posts, whether or not an ad is cached for
        // it. With 8 posts this is 10 rows, with ads at 0 and 5.
        return mPostItems.length + (mPostItems.length + AD_DISPLAY_FREQUENCY - 2) / (AD_DISPLAY_FREQUENCY - 1);


    }
    /**
     * Holds the views of one inflated native ad layout, looked up once when the holder is created.
     */
    private static class AdHolder extends RecyclerView.ViewHolder {
        LinearLayout adChoicesContainer,ll_native_ad;
        TextView tvAdTitle;
        TextView tvAdSocialContext;
        TextView tvAdSponsoredLabel;
        MediaView mvAdMedia;
        TextView tvAdBody;
        Button btnAdCallToAction;
        MediaView ivAdIcon;
        NativeAdLayout nativeAdLayout;

        AdHolder(NativeAdLayout adLayout) {
            super(adLayout);


            nativeAdLayout = adLayout;
            mvAdMedia = adLayout.findViewById(R.id.native_ad_media);
            tvAdTitle = adLayout.findViewById(R.id.native_ad_title);
            tvAdBody = adLayout.findViewById(R.id.native_ad_body);
            tvAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon = adLayout.findViewById(R.id.native_ad_icon);
            adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
            ll_native_ad = adLayout.findViewById(R.id.ll_native_ad);

        }
    }
    /**
     * A text row with an emoji-capable text view and its share and copy controls.
     */
    private static class PostHolder extends RecyclerView.ViewHolder {
        EmojiTextView emohjitext;
        LinearLayout ll_share,ll_copy;
        PostHolder(View v) {
            super(v);
            emohjitext = v.findViewById(R.id.emohjitext);
            ll_share = v.findViewById(R.id.ll_share);
            ll_copy = v.findViewById(R.id.ll_copy);

        }
    }
}
