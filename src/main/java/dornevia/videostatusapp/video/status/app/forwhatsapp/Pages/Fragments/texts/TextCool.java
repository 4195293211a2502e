/*
 * Shows a fixed set of status lines in a RecyclerView through an ADPText adapter. onCreateView
 * points the static Lines array at COOL and calls SetRecyce, which fills the adapter from Lines
 * and adds a touch listener that copies the tapped line into singleimgpath. Because the listener
 * reads Lines by adapter position, Lines and the adapter contents have to hold the same entries in
 * the same order. The static context lives from onCreateView to onDestroy.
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

public class TextCool extends BaseFragment {

    public static String TAG;
    /**
     * Activity set in onCreateView and cleared in onDestroy; SetRecyce itself uses getActivity
     * rather than this field.
     */
    public static Context context;
    RecyclerView recyclerView;
    ADPText aDPText;
    /**
     * The child view, its position and the line text below are written by the touch listener on
     * each single tap.
     */
    View ChildView1;
    int rvimPosition1;
    static String singleimgpath;

    /**
     * Rows appear in the order of this array, and a row's adapter position is its index here.
     */
    public static String[] COOL = new String[]{
            " I’M SORRY THAT IM NOT UPDATING MY FACEBOOK STATUS, MY CAT ATE MY MOUSE.",
            "Always smiling, because yur smile is a reason for many others to smile…Smile please…!!",
            "Every problem comes with solution, but my GF don’t have.",
            "BUY MY ALARM CLOCK & YOU WILL SLEEP SOUNDLY.",
            "Your looks don’t make u Beautiful, it’s the person inside who makes you beautiful.",
            "The best dreams happen when eyes are opend,,",
            "In “Success” all depends on the 2nd letter.",
            "Dear Lord, there is a bug in your software…it’s called #Sunday, please fix it !",
            "Try to solve your problem yourself… Don’t Depend on other..!!",
            "#People with status don’t need status.. #",
            "I’ll hit u so hard even GOOGLE wan’t able to find you",
            "I Wish My Parents Were Like Google. ..They Should Understand Me Even Before I Complete…!!",
            "When i was born..DEVIL said..”Oh Shit..!!!! Competition",
            "I’m not failed… my success is just postponed.",
            "We all r born to die don’t feel more special than me,,",
            "Can I borrow a kiss… I promise I’ll give it back",
            "I want my Girlfriend like Google, She will understand me better",
            "IT’S VERY DIFFICULT TO B GREAT. LOSERS PROVE THIS POINT CONTINUOUSLY.",
            "He Is Very Poor Because He Have Only Money..Cool",
            "I FELT LIKE AN ANIMAL, & ANIMALS DON’T KNOW SIN, DO THEY?",
            "YOU CAN’T BURN ME.",
            "I DON’T NEED A HAIR STYLIST, MY PILLOW GIVES ME A NEW HAIRSTYLE EVERY MRNG .",
            "The only way to do great work is to love what u do.",
            "Every problem comes with some solution. …..If it doesn’t have any solution, it’s a Girl!",
            "You have to learn the rules of the game. And then u have to play better than anyone else.",
            "Life is like riding a bicycle to keep your balance, u must keep moving.",
            "Math Rule-: If it seems easy, you are doing it wrong.",
            "When I was born. Devil said,”Oh Shit! Competition!!!”",
            "I am not Spiderman Nor Superman However i am superhero for my GF.!",
            "Some people are alive only, because it’s illegal to kill them.!!",
            "Save water & drink beer…cool..",
            "Behind every successful man is a surprised woman..!!",
            "Train your mind to see good in everything…",
            "In my house I’m the boss, my wife is just the decision maker…!",
            "Hey there Whatsapp is using me…",
            "Don’t compare yourself with anyone in this world… if u do so, u are insulting yourself…",
            "Create your own visual style… let it be unique for yourself and yet identifiable for others.",
            "Beauty Fades After A Time, But Personality Is Forever!",
            "No matter how strong of a person you are, there’s always someone who can make you weak.",
            "If a hug tells you how much I love u, I would hold you in my arms forever.",
            "If people are talking behind your back, Be Happy that U R The one in front…",
            "Dear Math plzz grow up & Solve your own problem, I’M tried of for solving them for U…",
            "IF LIFE IS NOT SMILING AT YOU, GIVE IT A GOOD TICKLING.",
            "Life is too short to worry about stupid things. Have fun, fall in love, and regret nothing",
            "Mistakes are proof that you are trying..",
            "Sometimes all you need is love. Lol, just kidding, you need money…",
            "So i heard you’re a player, Well nice to meet you. I’m the coach..",
            "WIFE & INSULT Are Somewhat Similar,They Always Look Good,IF IT IS NOT YOURS!….",
            "In  Love Story, Mom Agrees And Dad Disagrees? It’s Because Mom Knows What Love Is,… And Dad Knows What Boys Are….",
            "I have no time to hate people,…who hate me…because, I’m always busy in loving people, who love me….",
            "People say me bad…..but trust me I am the worst!",
            "I don’t need to explain myself because, I know I’m right.",
            "There are three sides to an argument ….my side ,your side and the right side.",
            "Phones are better than GF, At least we can switch it off…",
            "I’m jealous my parents, I’ll never have a kid as cool as theirs …"


    };
    /**
     * Holds no lines until onCreateView points it at COOL; the touch listener looks tapped rows up
     * here.
     */
    public static String[] Lines = new String[0];


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_list, container, false);
        TAG = this.getClass().getName();
        // Assigning through this still writes the one static field shared by every TextCool.
        this.context = getActivity();

        recyclerView = view.findViewById(R.id.recycler_view);

        // Lines now refers to the COOL array itself, not a copy, so both names see the same
        // entries.
        Lines = COOL;
        SetRecyce();
        return view;
    }






    private void SetRecyce() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        aDPText = new ADPText(getActivity());
        // The adapter is attached before it holds any lines; notifyDataSetChanged afterwards makes
        // the RecyclerView redraw with the lines addAll just gave it.
        recyclerView.setAdapter(aDPText);
        aDPText.addAll(Lines);
        aDPText.notifyDataSetChanged();

        // Each onCreateView inflates a new RecyclerView, so each view gets one listener from this
        // call.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector's onTouchEvent returns true only for the finger lift of a single tap,
            // since onSingleTapUp is the one handler returning true; scrolls and long presses are
            // ignored.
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
                    // Example: a tap on the first row gives position 0, so singleimgpath becomes
                    // COOL[0] through Lines.
                    singleimgpath = Lines[rvimPosition1];
                }


                // Returning false lets the rows and scrolling keep the event; the listener only
                // records the tap.
                return false;
            }

            // Not reached, since RecyclerView routes events here only after onInterceptTouchEvent
            // returns true.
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
        // Detach then attach rebuilds the fragment's view, which reruns onCreateView and SetRecyce
        // with a fresh adapter and listener.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwards the visibility hint to super.
        super.setUserVisibleHint(isVisibleToUser);

    }
}
