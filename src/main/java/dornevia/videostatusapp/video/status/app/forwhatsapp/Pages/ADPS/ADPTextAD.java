/*
 * Shows an array of text strings in a RecyclerView, each row in an emoji-capable view with share
 * and copy buttons and no edit button. A press sends the row's text to MainPage.CliclItemsText,
 * with "2" for ll_share or "3" for ll_copy. addAll swaps in a new array and redraws all rows. It
 * must run before the list asks for a count, because the array starts null.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.MainPage;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class ADPTextAD extends RecyclerView.Adapter<ADPTextAD.MyView> {
    private Context mContext;
    private String TAG = "ADPimage";
    private String[] list;

    public ADPTextAD(Context c) {
        mContext = c;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_text, parent, false);

        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(final MyView holder, final int position) {

        // Prefixing "" turns a null entry into "null". This final copy is what the click listeners
        // below capture for this bind.
        final String mytext = "" + list[position];
        holder.emohjitext.setText(mytext);

        holder.emohjitext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainPage.CliclItemsText("2", mytext);

            }
        });

        holder.ll_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainPage.CliclItemsText("3", mytext);

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    /**
     * Stores the reference as given, so each redraw shows whatever the caller's array holds at
     * that moment.
     */
    public void addAll(String[] items) {
        list = items;
        notifyDataSetChanged();
    }

    public class MyView extends RecyclerView.ViewHolder {
        public LinearLayout banner_container, ll_main, ll_share, ll_copy;
        public EmojiTextView emohjitext;

        public MyView(View Hview) {
            super(Hview);

            banner_container = Hview.findViewById(R.id.banner_container);
            emohjitext = Hview.findViewById(R.id.emohjitext);
            ll_main = Hview.findViewById(R.id.ll_main);
            ll_share = Hview.findViewById(R.id.ll_share);
            ll_copy = Hview.findViewById(R.id.ll_copy);

        }
    }
}
