/*
 * Shows a strip of images from a list of URI strings and forwards taps on a row, or on its image,
 * to an EffectItemClickListener along with the tapped view and the adapter position. Each bind
 * clears the previous image, then lets Glide load the URI with the launcher icon as a placeholder.
 * The listener is optional and is set after construction.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Debug;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class NewBrushAdapter extends RecyclerView.Adapter<NewBrushAdapter.MyViewHolder> {
    private EffectItemClickListener clickListener;
    private Context mContext;
    /**
     * Replaced in the constructor by the caller's list, which is held by reference, not copied.
     */
    private List<String> filters_res = new ArrayList<>();

    public interface EffectItemClickListener {
        void onItemClick(View view, int i);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iv_main_gallery;

        public MyViewHolder(View view) {
            super(view);
            iv_main_gallery = view.findViewById(R.id.iv_main_gallery);
            // The row's tag is set to the row view itself.
            view.setTag(view);
            view.setOnClickListener(this);
            // Both the row and its image report clicks, so the view passed on is whichever one was
            // tapped.
            iv_main_gallery.setOnClickListener(this);
        }

        public void onClick(View view) {
            // There is no listener until setClickListener is called, and taps before that are
            // ignored.
            if (NewBrushAdapter.this.clickListener != null) {
                NewBrushAdapter.this.clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public NewBrushAdapter(Activity activity, ArrayList<String> arrayList) {
        this.mContext = activity;
        this.filters_res = arrayList;
    }

    public void setClickListener(EffectItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_brush, viewGroup, false));
    }

    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        System.out.println("emoji_path......................" + this.filters_res.get(i).toString());
        try {
            // Clearing first stops a recycled row from showing its old image while the new load
            // runs.
            myViewHolder.iv_main_gallery.setImageResource(0);
            myViewHolder.iv_main_gallery.setImageBitmap(null);
            Debug.e("Brush ADP", ":::" + this.filters_res.get(i));
            Glide.with(this.mContext).load(Uri.parse(this.filters_res.get(i))).placeholder(R.mipmap.ic_launcher).into(myViewHolder.iv_main_gallery);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    public int getItemCount() {
        return this.filters_res.size();
    }
}
