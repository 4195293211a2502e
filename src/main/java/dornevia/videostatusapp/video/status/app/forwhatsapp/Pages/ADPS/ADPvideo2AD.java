/*
 * Shows a list of video rows whose entries are bundled thumbnail paths. Each bind rewrites the
 * thumbnail path into a remote video address, sets that address on the list player and loads the
 * thumbnail image. Share and download taps pass the row position, an action code and the address
 * to MainPage.StartDownloand. One AdView, supplied at construction, is shared by the whole list
 * and shown only in the first row's banner container.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.MainPage;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class ADPvideo2AD extends RecyclerView.Adapter<ADPvideo2AD.MyView> {
    /**
     * A single banner instance that is reparented into whichever holder is bound at position 0.
     */
    private AdView adView;


    private String TAG = "ADPvideo";
    private Context mContext;
    private List<String> list = new ArrayList<>();

    public class MyView extends RecyclerView.ViewHolder {
        public LinearLayout ll_main, ll_share,ll_delete,ll_download,banner_container;
        public JCVideoPlayerStandard jcVideoPlayerStandard;

        public MyView(View Hview) {
            super(Hview);

            banner_container= Hview.findViewById(R.id.banner_container);
            ll_main = Hview.findViewById(R.id.ll_main);
            ll_share = Hview.findViewById(R.id.ll_share);

            ll_download = Hview.findViewById(R.id.ll_download);
            ll_delete = Hview.findViewById(R.id.ll_delete);
            jcVideoPlayerStandard = Hview.findViewById(R.id.videoplayer);
        }
    }

    public ADPvideo2AD(Context c, AdView adView) {
        mContext = c;
        this.adView = adView;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_videoview, parent, false);

        return new MyView(itemView);
    }


    @Override
    public void onBindViewHolder(final MyView holder, final int position) {
        // This list never offers delete, so the delete control is hidden on every bind.
        holder.ll_delete.setVisibility(View.GONE);
        // Map the bundled thumbnail path to the remote video URL
        final String vpath = list.get(position).replace("file:///android_asset/thumbs/", "http://status-videos.example/Status/Videos/").replace("20(", " (").replace("png", "mp4");

        holder.jcVideoPlayerStandard.setUp(vpath, JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
        // The thumbnail is loaded from the original asset path, not from the rewritten address.
        Glide.with(mContext)
                .load(list.get(position))
                .centerCrop()
                .into(holder.jcVideoPlayerStandard.thumbImageView);

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Share sends code "2" and download sends "3", each with the position as a string.
                MainPage.StartDownloand(position + "", "2", vpath);

            }
        });

        holder.ll_download.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainPage.StartDownloand(position + "", "3", vpath);
            }
        });


        // A recycled holder that once held the banner keeps it in its hidden container until
        // position 0 is bound again and detaches it.
        if (position == 0) {
            holder.banner_container.setVisibility(View.VISIBLE);

            // Move the ad view into this row's banner container
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // Without the detach above, addView would throw, because a view may have only one
            // parent.
            holder.banner_container.addView(adView);
        } else {
            holder.banner_container.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears the list before copying, so repeated calls replace the rows rather than append to
     * them, and the caller's list is not kept.
     */
    public void addAll(ArrayList<String> inA) {
        list.clear();
        list.addAll(inA);
        notifyDataSetChanged();
    }


}
