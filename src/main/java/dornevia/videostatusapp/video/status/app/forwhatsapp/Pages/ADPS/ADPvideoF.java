/*
 * Lists local video paths for a saved-videos screen. Each row plays its path in the list player,
 * shows a thumbnail taken from the same path, and offers share and delete. Share goes to
 * ChangeConstants.ShareVideo and delete goes to SavedVideoList.DeleteImage, both with the row's
 * path. addAll replaces the contents and redraws every row.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.saved.SavedVideoList;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class ADPvideoF extends RecyclerView.Adapter<ADPvideoF.MyView> {
    private String TAG = "ADPvideo";
    private Context mContext;
    /**
     * An adapter-owned copy of the paths, filled only through addAll.
     */
    private List<String> list = new ArrayList<>();

    public class MyView extends RecyclerView.ViewHolder {
        public LinearLayout ll_main, ll_share,ll_download,ll_delete;
        public JCVideoPlayerStandard jcVideoPlayerStandard;

        public MyView(View Hview) {
            super(Hview);

            ll_main = Hview.findViewById(R.id.ll_main);
            ll_share = Hview.findViewById(R.id.ll_share);

            ll_download = Hview.findViewById(R.id.ll_download);
            ll_delete = Hview.findViewById(R.id.ll_delete);
            jcVideoPlayerStandard = Hview.findViewById(R.id.videoplayer);
        }
    }

    public ADPvideoF(Context c) {
        mContext = c;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_videoview, parent, false);

        return new MyView(itemView);
    }


    @Override
    public void onBindViewHolder(final MyView holder, final int position) {
        // Only share and delete are offered here, so the download control is hidden on every bind.
        holder.ll_download.setVisibility(View.GONE);
        // The path is used unchanged for playback, the thumbnail, share and delete.
        final String vpath = list.get(position);

        holder.jcVideoPlayerStandard.setUp(vpath, JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
        // asBitmap makes Glide decode a still image from the video path for the thumbnail view.
        Glide.with(mContext)
                .asBitmap()
                .load(list.get(position))
                .centerCrop()
                .into(holder.jcVideoPlayerStandard.thumbImageView);

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ChangeConstants.ShareVideo(mContext, vpath);
            }
        });

        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The adapter does not drop the row itself; the rows change only when addAll is
                // called again.
                SavedVideoList.DeleteImage(vpath);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears the list first, so each call replaces the rows, and an empty input leaves zero rows.
     */
    public void addAll(ArrayList<String> inA) {
        list.clear();
        list.addAll(inA);
        notifyDataSetChanged();
    }


}
