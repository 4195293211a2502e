/*
 * Loads each path in videoList into a row's ImageView and reports taps to one VideoSelectListener
 * as a position plus an action code: 1 for the image, 2 for share, 3 for download and 4 for
 * delete. The list is the caller's own object held by reference, and this adapter never calls a
 * notify method, so changes to it are not announced from here. When the listener is null, taps do
 * nothing.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class Adapter_Image extends RecyclerView.Adapter<Adapter_Image.VideoViewHolder> {

    Context context;
    VideoSelectListener videoSelectListener;
    /**
     * Public and held by reference; binding and getItemCount read it directly.
     */
    public List<String> videoList;

    /**
     * Receives the adapter position at click time and the action code.
     */
    public interface VideoSelectListener {
        void onVideoSelectListener(int pos, int type);
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public LinearLayout ll_main, ll_share,ll_download,ll_delete;

        public VideoViewHolder(Context context, View view) {
            super(view);
            img = view.findViewById(R.id.img);
            ll_main = view.findViewById(R.id.ll_main);
            ll_share = view.findViewById(R.id.ll_share);

            ll_download = view.findViewById(R.id.ll_download);
            ll_delete = view.findViewById(R.id.ll_delete);

            view.getContext();
        }
    }

    public Adapter_Image(List<String> arrayList, Context context2, VideoSelectListener videoSelectListener2) {
        this.context = context2;
        this.videoList = arrayList;
        this.videoSelectListener = videoSelectListener2;
    }

    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoViewHolder(this.context, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_imges, viewGroup, false));
    }

    public void onBindViewHolder(final VideoViewHolder videoViewHolder, int i) {
        // Delete is hidden on every bind, so code 4 cannot come from a visible tap in this list.
        videoViewHolder.ll_delete.setVisibility(View.GONE);

        // Uses getAdapterPosition rather than the bound index i; the two match during a normal
        // bind.
        Glide.with(this.context)
                .load(this.videoList.get(videoViewHolder.getAdapterPosition()))
                .centerCrop()
                .into(videoViewHolder.img);
        videoViewHolder.img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Adapter_Image.this.videoSelectListener != null) {
                    // The position is read at click time rather than captured at bind, so it
                    // follows later moves; it can be RecyclerView.NO_POSITION (-1) while an update
                    // is pending.
                    Adapter_Image.this.videoSelectListener.onVideoSelectListener(videoViewHolder.getAdapterPosition(), 1);
                }
            }
        });

        videoViewHolder.ll_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Adapter_Image.this.videoSelectListener != null) {
                    Adapter_Image.this.videoSelectListener.onVideoSelectListener(videoViewHolder.getAdapterPosition(), 2);
                }
            }
        });

        videoViewHolder.ll_download.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Adapter_Image.this.videoSelectListener != null) {
                    Adapter_Image.this.videoSelectListener.onVideoSelectListener(videoViewHolder.getAdapterPosition(), 3);
                }
            }
        });

        videoViewHolder.ll_delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Adapter_Image.this.videoSelectListener != null) {
                    Adapter_Image.this.videoSelectListener.onVideoSelectListener(videoViewHolder.getAdapterPosition(), 4);
                }
            }
        });

    }

    public int getItemCount() {
        return this.videoList.size();
    }
}
