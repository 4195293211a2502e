/*
 * Lists an array of text strings in a RecyclerView, one row per string, in an emoji-capable view
 * with share, copy and edit buttons. Each button hands the row's text to MainPage.CliclItemsText
 * along with a code string that tells which button was pressed, so the meaning of each code is
 * decided there. The array starts unset, so addAll must be called before the adapter is attached
 * to a list. It keeps the array it is given and redraws all rows.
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

public class ADPText extends RecyclerView.Adapter<ADPText.MyView> {
    private Context mContext;
    private String TAG = "ADPimage";
    /**
     * Holds the caller's array itself, not a copy. It stays null until addAll runs.
     */
    private String[] list;

    public ADPText(Context c) {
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

        // Concatenating with "" turns a null entry into the text "null" instead of failing.
        final String mytext = "" + list[position];
        holder.emohjitext.setText(mytext);

        holder.emohjitext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Code "2" comes from ll_share, "3" from ll_copy and "1" from ll_text_edit. mytext is
        // captured at bind time, so each listener sends the text of the row it was last bound to.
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

        holder.ll_text_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainPage.CliclItemsText("1", mytext);

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public void addAll(String[] items) {
        list = items;
        notifyDataSetChanged();
    }

    public class MyView extends RecyclerView.ViewHolder {
        public LinearLayout banner_container, ll_main, ll_share, ll_copy,ll_text_edit;
        public EmojiTextView emohjitext;

        public MyView(View Hview) {
            super(Hview);

            banner_container = Hview.findViewById(R.id.banner_container);
            emohjitext = Hview.findViewById(R.id.emohjitext);
            ll_main = Hview.findViewById(R.id.ll_main);
            ll_share = Hview.findViewById(R.id.ll_share);
            ll_copy = Hview.findViewById(R.id.ll_copy);
            ll_text_edit = Hview.findViewById(R.id.ll_text_edit);

        }
    }
}
