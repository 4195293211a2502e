/*
 * Lists videos in a RecyclerView, each row a JCVideoPlayerStandard. The row's thumbnail is the
 * list entry, and its video address is derived from that entry. Share and download presses go to
 * MainPage.StartDownloand with the position as text, code "2" or "3", and the derived address. The
 * delete button is hidden on every row. addAll clears the list, copies in the new paths and
 * redraws every row.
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

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.MainPage;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class ADPvideo extends RecyclerView.Adapter<ADPvideo.MyView> {
    private Context mContext;
    private List<String> list = new ArrayList<>();
    private String TAG = "ADPvideo";

    public ADPvideo(Context c) {
        mContext = c;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_videoview, parent, false);

        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(final MyView holder, final int position) {

        holder.ll_delete.setVisibility(View.GONE);

        final String vpath = list.get(position).replace("file:///android_asset/thumbs/", "http://media-host.example/Status/Videos/Final/").replace("jpg", "mp4");
        holder.jcVideoPlayerStandard.setUp(vpath, JCVideoPlayer.SCREEN_LAYOUT_LIST, "");

        // Glide loads the original entry, not vpath, so the player's thumbnail comes from the
        // bundled image rather than the video.
        Glide.with(mContext).load(list.get(position)).centerCrop().into(holder.jcVideoPlayerStandard.thumbImageView);

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainPage.StartDownloand("" + position, "2", vpath);
            }
        });
        holder.ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainPage.StartDownloand("" + position, "3", vpath);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addAll(ArrayList<String> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    public class MyView extends RecyclerView.ViewHolder {
        public LinearLayout ll_main, ll_share, ll_download, ll_delete;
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
}
