/*
 * Lists fixed friendship status lines from the Friend array in a RecyclerView through an ADPText
 * adapter. onCreateView stores the activity in the static context, points the static Lines at
 * Friend and calls SetRecyce, which fills the adapter and registers a touch listener. That
 * listener turns each single tap into an adapter position and copies Lines at that position into
 * singleimgpath, so Lines must hold the same entries, in the same order, as the adapter. onDestroy
 * clears the static context.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS.ADPText;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.BaseFragment;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class TextFriend extends BaseFragment {

    /**
     * Log tag, taken from the runtime class name in onCreateView.
     */
    public static String TAG;
    public static Context context;
    RecyclerView recyclerView;
    ADPText aDPText;
    /**
     * Written by the touch listener: the tapped child, its adapter position, and the line at that
     * position.
     */
    View ChildView1;
    int rvimPosition1;
    static String singleimgpath;

    /**
     * Entry order here is the row order on screen. Some entries are written as Unicode escapes,
     * which Java turns into characters at compile time, so the adapter receives plain text; the
     * trailing comma after the last entry adds no element.
     */
    public static String[] Friend = new String[]{


            "##Life is better with friends.##",

            "Walking with a friend in the Night is better than walking alone in the Day light.",

            "Good friends R hard to find, difficult to leave, impossible to forget.",

            "Always True Friends are Help us in Difficult Time…",

            "A day spend with friends is always a day well spends.",

            "\u0926\u094b\u0938\u094d\u0924\u094b \u0938\u0947 \u091f\u0942\u091f \u0915\u0930 \u0930\u0939\u094b\u0917\u0947 \u0924\u094b \u0915\u0941\u0924\u094d\u0924\u0947 \u092d\u0940 \u0938\u0924\u093e\u092f\u0947\u0902\u0917\u0947, \u0914\u0930 \u0926\u094b\u0938\u094d\u0924\u094b \u0938\u0947 \u091c\u0941\u0921\u093c \u0915\u0930 \u0930\u0939\u094b\u0917\u0947 \u0924\u094b \u0936\u0947\u0930 \u092d\u0940 \u0918\u092c\u0930\u093e\u092f\u0947\u0902\u0917\u0947.",

            "Fake friends are like shadows. They follow u in the sun and leave u in the dark.",

            "#A beautiful friendship can change people. # ",

            "A True friend is someone who understand your past, And believes in your future, and accepts you today just the way you are…!!",

            "Dosti me na koi Din, na koi Vaar hota hai, Yeh to vo Ahsaas hai jisme bs Pyaar hota hai..",

            "\u095b\u093f\u0928\u094d\u0926\u0917\u0940 \u090f\u0915 RAILWAY STATION \u0915\u0940 \u0924\u0930\u0939 \u0939\u0948 , \u092a\u094d\u092f\u093e\u0930 \u090f\u0915 \u091f\u094d\u0930\u0947\u0928 \u0939\u0948 \u091c\u094b \u0906\u0924\u0940 \u0939\u0948 \u0914\u0930 \u091a\u0932\u0940 \u091c\u093e\u0924\u0940 \u0939\u0948 , \u092a\u0930 \u0926\u094b\u0938\u094d\u0924 INQUIRY COUNTER \u0939\u0948 , \u091c\u094b \u0939\u092e\u0947\u0936\u093e \u0915\u0939\u0924\u0947 \u0939\u0948\u0902 May I Help You !!!!",

            "Friendship doubles your joy ,Happiness and divides your sorrow…",

            "Fake friends believe in rumors. Real friends believe in u.",

            "My best friend is the only persons in the world who could stop me from crying.",

            "Do not try to buy friendship, it’s not for sale.",

            "Everyone need a good friend but there r only few who want to be good for their friends.",

            "\u0917\u0941\u0928\u093e\u0939 \u0915\u0930\u0915\u0947 \u0938\u091c\u093e \u0938\u0947 \u0921\u0930\u0924\u0947 \u0939\u0948, \u091c\u093c\u0939\u0930 \u092a\u0940 \u0915\u0947 \u0926\u0935\u093e \u0938\u0947 \u0921\u0930\u0924\u0947 \u0939\u0948,\u0926\u0941\u0936\u094d\u092e\u0928\u094b \u0915\u0947 \u0938\u093f\u0924\u092e \u0915\u093e \u0916\u094c\u092b \u0928\u0939\u0940\u0902 \u0939\u092e\u0947, \u0939\u092e \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u0915\u0947 \u0916\u092b\u093e \u0939\u094b\u0928\u0947 \u0938\u0947 \u0921\u0930\u0924\u0947 \u0939\u0948!",

            "A True friend is someone who knows all about you and still loves you…",

            "Friend: “Omg, your parents are so nice!” U: “It’s because you’re here..”",

            "\u0915\u0930\u0928\u0940 \u0939\u0948 \u0916\u0941\u0926\u093e \u0938\u0947 \u0917\u0941\u091c\u093e\u0930\u093f\u0936, \u0924\u0947\u0930\u0940 \u0926\u094b\u0938\u094d\u0924\u0940 \u0915\u0947 \u0938\u093f\u0935\u093e \u0915\u094b\u0908 \u092c\u0902\u0926\u0917\u0940 \u0928 \u092e\u093f\u0932\u0947,\u0939\u0930 \u091c\u0928\u092e \u092e\u0947\u0902 \u092e\u093f\u0932\u0947 \u0926\u094b\u0938\u094d\u0924 \u0924\u0947\u0930\u0947 \u091c\u0948\u0938\u093e, \u092f\u093e \u092b\u093f\u0930 \u0915\u092d\u0940 \u091c\u093f\u0902\u0926\u0917\u0940 \u0928 \u092e\u093f\u0932\u0947..\u0964",
            "##Life is better with friends.##",
            "A best friend is like a four leaf clover: hard to find & lucky to have.",
            "Waters may dry. Flowers may die. But true friends never say gudbye.",
            "True friends R never apart. May be in distance, but not in heart.",
            "If u lose a friend because you’re honest,he wasn’t a good friend..!",
            "What is a Best friend??? A single soul in two bodies.",
            "Friendship is always a sweet responsibility,But never an opportunity..??",
            "Friendship is like one mind in two bodies…",


    };

    /**
     * Starts empty and is replaced with Friend in onCreateView; it is a separate field from
     * TextCool.Lines, so the two fragments do not share it.
     */
    public static String[] Lines = new String[0];


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_list, container, false);
        TAG = this.getClass().getName();
        // Written before SetRecyce runs, though SetRecyce builds its parts from getActivity.
        this.context = getActivity();

        recyclerView = view.findViewById(R.id.recycler_view);


        // Lines and Friend now name the same array; no copy is made.
        Lines = Friend;
        SetRecyce();
        return view;
    }







    private void SetRecyce() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        aDPText = new ADPText(getActivity());
        recyclerView.setAdapter(aDPText);
        aDPText.addAll(Lines);
        // The lines are added after the adapter is attached, so this call makes the RecyclerView
        // pick them up.
        aDPText.notifyDataSetChanged();

        // Runs once per onCreateView, and each call has a newly inflated RecyclerView, so
        // listeners do not pile up on one view.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp is the only handler returning true, so the detector reports true only
            // on the finger lift of a plain tap.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                ChildView1 = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (ChildView1 != null && gestureDetector.onTouchEvent(motionEvent)) {
                    rvimPosition1 = Recyclerview.getChildAdapterPosition(ChildView1);
                    // Example: tapping the second row gives position 1, so singleimgpath becomes
                    // Friend[1].
                    singleimgpath = Lines[rvimPosition1];
                }
                // false keeps the event with the rows and the scroll, so taps still reach the
                // items.
                return false;
            }

            // Left empty; RecyclerView sends events here only after onInterceptTouchEvent has
            // returned true.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity is let go with the fragment.
        context = null;
    }


    private void refresh() {
        // Detaching and reattaching recreates the view, so onCreateView binds the list again.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A visibility change does nothing here beyond the base behaviour.
        super.setUserVisibleHint(isVisibleToUser);

    }
}
