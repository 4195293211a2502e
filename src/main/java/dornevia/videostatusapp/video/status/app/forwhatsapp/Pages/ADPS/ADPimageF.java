/*
 * Shows a grid of saved image paths in a RecyclerView and reports each button press to
 * SavedImageList.CliclItems. Each call passes the row position as a string, an action code and the
 * adapter's list. The image sends code 1, ll_share 2, ll_download 3 and ll_delete 4, and the
 * download button is hidden on every row. The list belongs to this instance and is refilled only
 * by addAll, which clears it, copies the given items and redraws.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.saved.SavedImageList;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class ADPimageF extends RecyclerView.Adapter<ADPimageF.MyView> {
    private Context mContext;
    private String TAG = "ADPimageF";
    /**
     * The same object is handed to SavedImageList on each press. Any change made to it through
     * that reference shows up in getItemCount and in later binds.
     */
    private ArrayList<String> list = new ArrayList<>();

    public ADPimageF(Context c) {
        mContext = c;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_imges, parent, false);

        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(final MyView holder, final int position) {

        holder.ll_download.setVisibility(View.GONE);

        // Both Glide caches are turned off, so a saved file rewritten at the same path is reloaded
        // rather than shown from cache.
        Glide.with(mContext).load(list.get(position)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().placeholder(R.mipmap.ic_launcher).into(holder.img);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position travels as text, for example row 0 becomes "0". It is the position
                // this holder had at bind time.
                SavedImageList.CliclItems("" + position, 1, list);
            }
        });

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SavedImageList.CliclItems("" + position, 2, list);
            }
        });
        holder.ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SavedImageList.CliclItems("" + position, 3, list);
            }
        });

        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SavedImageList.CliclItems("" + position, 4, list);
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
        public ImageView img;
        public LinearLayout ll_main, ll_share, ll_download, ll_delete;

        public MyView(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            ll_main = view.findViewById(R.id.ll_main);
            ll_share = view.findViewById(R.id.ll_share);
            ll_download = view.findViewById(R.id.ll_download);
            ll_delete = view.findViewById(R.id.ll_delete);
        }
    }
}
