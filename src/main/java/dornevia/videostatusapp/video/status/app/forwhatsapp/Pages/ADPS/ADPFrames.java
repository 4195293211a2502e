/*
 * Feeds a RecyclerView grid of frame entries from a list of path strings. Each row is drawn in one
 * of two modes, chosen once by the type given at construction. When type is ".ttf", each string is
 * read as a font file: the row shows sample text in that typeface and hides the card. Otherwise
 * Glide loads the string as an image into the card. addAll replaces the whole list and redraws
 * every row.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class ADPFrames extends RecyclerView.Adapter<ADPFrames.MyView> {
    private Context mContext;
    private List<String> list = new ArrayList<>();
    /**
     * Mode switch read on every bind. It must not be null, because onBindViewHolder calls equals
     * on it.
     */
    private String type ;

    public ADPFrames(Context c, String type) {
        mContext = c;
        this.type = type;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.frames_item, parent, false);

        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(final MyView holder, final int position) {

        if(type.equals(".ttf"))
        {
            String s = list.get(position).replace("file://","");
            holder.cardview.setVisibility(View.GONE);
            holder.txt_text.setVisibility(View.VISIBLE);
            // If the font fails to load, the error is logged and the row shows the default
            // typeface, not the one a recycled row had before.
            try {
                holder.txt_text.setTypeface(Typeface.createFromFile(s));
            }catch (Exception e)
            {
                holder.txt_text.setTypeface(Typeface.DEFAULT);
                Log.e("@@@",e.getMessage()+"");
                e.printStackTrace();
            }
        }else
        {
            holder.cardview.setVisibility(View.VISIBLE);
            holder.txt_text.setVisibility(View.GONE);
            // The frame border drawable is shown while Glide is still fetching the image for this
            // row.
            Glide.with(mContext).load(list.get(position)).placeholder(R.drawable.bg_frame_broder).into(holder.img);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Clears the adapter's own list and then copies the given items into it. Later changes to the
     * caller's list are not seen until the next call.
     */
    public void addAll(ArrayList<String> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    public class MyView extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView txt_text;
        public CardView cardview;

        public MyView(View view) {
            super(view);
            img =  view.findViewById(R.id.img);
            txt_text =  view.findViewById(R.id.txt_text);
            cardview =  view.findViewById(R.id.cardview);
        }
    }
}
