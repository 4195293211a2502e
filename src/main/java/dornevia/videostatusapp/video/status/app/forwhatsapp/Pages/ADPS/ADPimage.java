/*
 * Shows a grid of image paths in a RecyclerView and routes each tap to MainPage.CliclItemsImG.
 * Each call passes the row position as a string, an action code, the row's path and the whole
 * list. The image itself sends code 1, ll_share sends 2 and ll_download sends 3. The delete button
 * is hidden on every row. The list is static, so every instance of this adapter, and any code
 * reading ADPimage.list, sees the same contents.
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

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.MainPage;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class ADPimage extends RecyclerView.Adapter<ADPimage.MyView> {
    private Context mContext;
    private String TAG = "ADPimage";
    /**
     * Static and public, so addAll on any instance replaces what all instances display.
     */
    public static ArrayList<String> list = new ArrayList<>();

    public ADPimage(Context c) {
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

        holder.ll_delete.setVisibility(View.GONE);

        final String ImagPath = list.get(position);
        // Disk and memory caches are both skipped, so each bind reads the image afresh from its
        // source. A file changed under the same path therefore shows its new content. centerCrop
        // fills the view and cuts off whatever overflows.
        Glide.with(mContext).load(list.get(position)).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.mipmap.ic_launcher).into(holder.img);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is sent as text, for example row 4 becomes "4". The live static
                // list is passed, not a copy.
                MainPage.CliclItemsImG("" + position, 1, ImagPath, list);
            }
        });

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MainPage.CliclItemsImG("" + position, 2, ImagPath, list);
            }
        });
        holder.ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainPage.CliclItemsImG("" + position, 3, ImagPath, list);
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
