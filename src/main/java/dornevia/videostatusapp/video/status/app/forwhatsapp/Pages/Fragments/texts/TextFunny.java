/*
 * Shows a fixed list of funny status texts in a vertical RecyclerView and records which text the
 * user last tapped. onCreateView inflates the layout, stores the host activity in a static
 * context, points the static Lines array at Funny, then calls SetRecyce, which sets up the layout
 * manager, an ADPText adapter filled from Lines, and a touch listener. That listener finds the row
 * under a single tap and copies its adapter position and the matching entry of Lines into fields.
 * Because context, TAG, Lines and singleimgpath are static, every instance of the class shares
 * them, and onDestroy clears context.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS.ADPText;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.BaseFragment;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

/**
 * Each instance builds its own RecyclerView and adapter, but the static fields below are shared
 * across instances, so the most recently created or tapped instance decides their values.
 */
public class TextFunny extends BaseFragment {

    /**
     * Set on every intercepted touch to the row view under the finger. It is null when the touch
     * lands outside all rows, for example in empty space below the last item.
     */
    View childView;

    /**
     * Holds the host activity from onCreateView until onDestroy sets it back to null. Being
     * static, it holds one value for all instances, and a later onCreateView overwrites an earlier
     * one.
     */
    public static Context context;
    /**
     * Adapter position of the last tapped row, used as an index into Lines. Tapping the third
     * visible item of an unscrolled list gives 2.
     */
    int rvimPosition;
    /**
     * Holds the text of the most recently tapped row, copied from Lines. It is static, so it keeps
     * its value after this fragment instance is gone and is shared with every other instance.
     */
    static String singleimgpath;

    ADPText adpText;
    /**
     * Null until the first onCreateView, which fills it with the fully qualified class name from
     * getClass().getName().
     */
    public static String TAG;
    RecyclerView recyclerView;
    /**
     * Entries appear in the list in array order, because the adapter is filled from this same
     * array and taps index back into it. Reordering, inserting or removing entries therefore
     * changes which text a given row position reports. Several texts occur more than once, and
     * each copy becomes its own row.
     */
    public static String[] Funny = {

            "जुर्म बस इतना है मेरा साहिब 😞… मैं उसकी सहेली पे भी मरता हूँ 😄😅",
            "सबको मालूम है कि लड़कियाँ खर्चाऔर नखरे😏 बहुत करती है😄😅…. अब जब तुम लोग उनके खर्चे💰और नखरे😏 नहीं उठा सकते तो उनको अपनी Gf👫 बनाने के लिये क्यूँ मरे😍 जा रहे हो…🤔😕",
            "शायरी लिखने से लड़कियाँ impress होती है ऐसा सुना है….. चलो Valentines Day तक ये भी करके देख लेते हैं ….😏",
            "एक लड़की के आगे उसकी सहेली की तारीफ़ करना…. Petrol Pump पर सिगरेट पीने के बराबर है😂😜",
            "माना दिल समन्दर है मेरा , पर कसम आपकी मछली एक भी नहीं है 😄",
            "ये नया साल आपकी जिंदगी में धमाल मचाए 😄, आप एक GF की दुआ करो और चार आए 😂😝",
            "लोग बड़ी बेसब्री से नए साल का इंतजार क्यों करते हैं…. जबकि उखाड़ना अगले साल भी कुछ नहीं होता इनको😂😂",
            "काश सूरज Ki भी बीवी होती तो उसे थोडा तो कंट्रोल में रखती",
            "जितना दीमाग लड्कियाे में होता है…! उतना तो Mera खराब रहता है…",
            "पहले सब्र का फल मीठा होता था लेकिन अब सब्र के फल की कहीं और शादी हो जाती है",
            "प्यार ऐसे आलसी इन्सान से करो जो छोड़ कर जाने की सोच से ही थक जाये 😝😝😄😅",
            "I am not lazy, I am on energy saving mode…",
            "God is really creative, I mean.. just look at me every time!",
            "80% of boys have girlfriends.. Rest 20%  boys are having brain.",
            "कल उस लड़के को राह में पिटते देखा, जिसका स्टेटस था हम वहाँ खड़े होते है जहाँ Matter बड़े होते हैं 😄😅",
            "प्यार करने वालों की आधी ज़िन्दगी तो एक दूसरे को block unblock करने में निकल जाती है😝😝",
            "मेरी बात ध्यान से सुन , अगर तू मुझे ना मिली तो मैं मर जाऊँगा , पर किसी और पर 😂😝😂",
            "I’m not failed, Because my success is lost.!",
            "हम वो है जो कभी नहीं सुधरेंगे,या तो BLOCK कीजिए या बर्दाश्त कीजिए 😝😝😄😅",
            "जब से तुम छोड़ कर गई हो यकीन मानो life set हो गयी है मेरी 😄😅",
            "काश ! मैं गोलगप्पा ही होता , कम से कम लड़कियाँ के मुँह में पानी तो आता मुझे देखकर….😄😅😄😅",
            "I am not lazy, I am on energy saving mode…😄😅",
            "80% of boys have girlfriends.. Rest 20%  boys are having brain.",
            "HEY, U ARE READING MY STATUS AGAIN??",
            "Life is too short smile while u still have teeth.😕👥🍻🍺",
            "बचपन ” Handwriting ” सुधारने में गुज़र गया Aur ज़िन्दगी “keyboard ” पर बीत रही है।",

            "तेरी smile confuse Kar देती है , साला पूरा दिन समझ नहीं आता कि ” हँस कर देख रही थी “, या ” देख कर हँस रही थी “",
            "दुनिया Ki सारी खुशियाँ एक तरफ ….. और phone की 100 % battery की ख़ुशी एक तरफ",
            "I’m cool but global warming made me vry hot",
            "Marriage is the cause of divorce.!",
            " I just need a good Wifi & Wife.",
            "I live in a world of fantasy, so keep ur reality away from me",
            "God is really creative , i mean ..just look at me..",
            "I hate people who steal my ideas, before I think of them 🙂",
            "If school has taught us anything, it’s texting without looking 🙂",
            "if I am wired with you then I like you..",
            "If U are still hate me!then No Problem!..",
            "मुझे तो यही सोचकर tension हो जाती है कि अगर मेरी घरवाला भी मेरी तरह कामचोर निकला तो हमारा काम कौन करेगा ?😂😜😂😜",
            "मैं भी संभाल ही लेता अपनी तन्हाई को , पर फिर मेरे दोस्त मुझे मिल गए 😕👥🍻🍺🥃🍷🥂😝😝",
            "जब तक दिल एक था एक था तब मोहब्बत भी एक से थी , अब दिल टूट गया है….. तो जितने टुकड़े उतनी मोहब्बतें 😂😝😂😝😂😝",
            "फालतू की स्टेटस छोड़िए … काम धंधे पे ध्यान दीजिए और समय पर टैक्स जमा कराइए ये 11300 करोड़ अब अपने को ही भरने है….😄😅",
            "Dear Math, please grow up and solve your own problems, I'm tired of solving them for you.",
            "I don't need a hair stylist, my pillow gives me a new hairstyle every morning.",
            "अपने दोस्तों की हमेशा सुना करो, क्योंकि उनके घर में उनकी कोई नहीं सुनता 😂😝",
            "रास्ते पलट देते हैं हम ,जब कोई आकर यह कह दे K आगे चालान काट रहे हैं…",
            "ना ढूँढना मुझे इस दुनिया की तन्हाई में…… ठण्ड बहुत है और मैं घुसा पड़ा हूँ अपनी रजाई में😄",
            "छोटी सी बात ने दोस्त को दुश्मन बना दिया … जब मैंने बल्ब 💡 की जगह पंखा चला दिया 😅😂",
            "लडकियों को खुश रखने का तरीका …. उनकी तारीफ से ज्यादा उनकी सहेलियों की बुराई करो..😂😂",
            "सर्दियों का एक फायदा तो है…. गर्मी 😰 नहीं लगती 😂",
            "Nobody Texts Faster Than A Pissed Off Female.",
            "I Can’T Taste My Lips. Could You Do It For Me ?",
            "I Will Marry A Girl Who Looks Pretty In Aadhaar Card.",
            "As Usual, There Is A Great Woman Behind Every Idiot.",
            "स्कूल के टीचर भी भाजपा के होंगे… अब सिर्फ एक यही चीज होनी बाकी है भारत में  😅😂",
            "जो दोस्त कहा करता था ज़िन्दगी भर साथ निभाऊँगा , ट्रैफिक 🚦 पुलिस 👮 को देखते ही मुझे रास्ते में छोड़ गया 😅😅",
            "मुझे मेरी होने वाली सास 👵 की बेटी की बहुत याद आ रही है 😄😄",
            "कुछ लोग cute होकर भी सिंगल होते हैं और कुछ लोग mute होते हुए भी तीन-चार सेटिंग कर जाते हैं 😄😄",
            "पैसो💰की बात ना कर पगली😏….जितना तुने देखा नही होगा…उतना मैने उधार ले रखा है 😅😂",
            "My Boss Told Me To Have A Good Day….So I Went MainPage.",
            "Kiss Me If I’M Wrong But Dinosaurs Still Exist Right ?",
            "I Love You बोल दो वरना 😒…..मैं दिल्ली जाकर 🚶 साँस ले लूँगा 😌 😖",
            "दोस्तो कदर करो हमारी वरना girlfriend उठा ले जाएंगे तुम्हारी 😂😂",
            "सीखा था guitar जिसे पटाने के लिए अब आर्डर आया है उसी की शादी में बजाने के लिए 😂😂",
            "हम तो ऐसी लड़की पटायेंगे जो हो सबसे हटके ….. जिसे देखते ही दिल को लगे 440 volt के झटके 😂😂",
            "लड़कियाँ जब गाड़ी चलाती है तो ये नही देखती की सड़क पर लोग पैदल 🚶 भी चल रहै है, और जब पैदल चलती है तो ये नही देखती की सड़क पर गाड़ियाँ  🚕 भी चल रही है 😂😂",
            "प्यार हो तो Bluetooth के जैसा पास 👫 रहे तो Connected 😍, दूर गये तो “searching for new device” 😂 😂",
            "My Mom Said ” Follow Your Dreams “, So I Went Back To Bed.",
            "Q Quite Man Is A Thinking Man. A Quite Woman Is Usually Mad.",
            "I Love My Six Pack So Much. I Protect It With A Layer Of Fat.",
            "Parents spend the first part of our lives teaching us to walk and talk, and the rest of it telling us to sit down and shut up…",
            "वक्त बहुत कीमती होता है, इसलिए अपना नहीं दूसरों का बरबाद करें 😂😂",
            "When I was Born DEVIL said ohh shitt, competition",
            "दिल ❤ भी कोई खेलने की चीज है, खेलना है तो Blue Whale Game खेल 😂😂😂",
            "If Women Could Read Minds, Every Second Man Will Get Slapped.",
            "मुझे पता है कि शराब हर सवाल का जवाब नही है , पर साला पीने के बाद सवाल ही किसे याद रहता है 😂😂",
            "I Don’T Have A Bucket List But My Fucket List Is A Mile Long.",
            "एक बात समझ मे नही आ रही इतने Prince और Queen तौ मुगलो के राज मे भी नही थे जितने आज Facebook पर राज कर रहे है 😂😂",
            "बहुत कम लोग जानते है K “set max ” में जो set है ना उसकी full form ” Suryavansham Entertainment Telivision ” है।",
            "An Apple A Day Keeps Anyone Away, If You Throw It Hard Enough.",
            "बेटी बचाओ, बेटी पढ़ाओ, और ……..इनको ढंग की ड्राइविंग भी सिखाओ…..बाल बाल बचा हूँ अभी 😂😂",
            "बड़े सुकून से जी रहा हूँ ग़ालिब एक तंग करने वाली ही दे दे मालिक",
            "It’S Better To Be Absolutely Ridiculous Than Absolutely Boring",
            "Oh! I Am Sorry. I Forgot. I Only Exist When You Need Something.",
            "I Won’T Be Impressed With Technology Until I Can Download Food.",
            "If I Had A Dollar For Every Smart Thing You’Ve Said I’D Be Poor.",
            "3 तलाक के बाद सुप्रीम कोर्ट को love you as a friend पर भी सुनवाई करनी चाहिए",
            "लड़कियाँ कहती हैं कि सभी लड़के पागल होते है,फिर कहती हैं “हम लड़कों से कम हैं क्या ?” 😂😂",
            "Twinkle Twinkle little star एक और Friend zone कर गई यार  😂😂",
            "Dear Girls कितना भी Makeup 💄💅 कर लो, आजकल के बच्चे एक नजर में देखकर बता सकते है दीदी बोलना है या आंटी 😎😁😁",
            "अगर दर्द भरे गाने 🎶 सुनकर भी आपको दर्द ना हो तो समझ लो आप दोबारा प्यार ❤करने के लिए तैयार हो चुके हो…😂😂😂😂",
            "उसको पटना भी नहीं है और दिन भर फोन 📱से हटना भी नहीं है 😂😂",
            "ये मोहब्बत नहीं, उसूल-ए-वफ़ा है ऐ दोस्त, हम जान तो दे देंगे जान का नंबर नहीं देंगे 😂😂",
            "हम तन्हा ही चले थे ज़िन्दगी का दही जमाने। रास्ते में बुँदियाँ मिलती गईं और ज़िन्दगी का रायता बन गया 😂😂",
            "I Am Currently Experiencing Life At The Rate Of 15 Wtf’S Every Hours.",
            "Dear I Know We Had Problems When I Was Younger….But I Love You Now.",
            "अगर आप किसी से चैट करते वक्त 10% बैटरी🔋 वार्निंग को भी seriously नही लेते हो तो, समझो आप समुद्र के बीचोंबीच बर्बादी का झूला झूल रहे हो 😁 😁",
            "कुछ लड़कियाँ बहुत सुंदर होने के बाद भी घमंड नहीं करती… और कुछ चुड़ैलों का तो वहम जाता ही नहीं😂😂",
            "अपने देश में राय देने वालों की कोई कमी नहीं है इस पर आपकी क्या राय है 😂 😂",
            "हमारे देश का सबसे बड़ा अंधविश्वास , लड़के की शादी करवा दो वो सुधर जाएगा 😀😄",
            "कुछ लोगों की मोहब्बत भी सरकारी होती हैं, ना तो फ़ाइल आगे बडती हैं, ना ही मामला बंद होता हैं..😁😁😁",
            "कश्मीर जैसी हो गई है जिंदगी..खूबसूरत तो बहुत है..पर बवाल ही बवाल है..😀😄…",
            "पहले 2 साल लड़की को प्रपॉज करने के लिए भागो 🏃 … फिर ब्रेकअप 💔 ना करने कि मिन्नते करो..आधे लड़को की जिंदगी तो ऐसे ही Namaste London बनी हुई है",
            "Marriage Lets You Annoy One Special Person For The Rest Of Your Life.",
            "No. I Am Not Single. I Am In A Long Distance Relationship Because My Future Boyfriend Lives In Future.",
            "It Takes Real Skill To Choke On Air, Fall Up Stairs &amp; Trip Over Completely Nothing. I Have That Skill.",
            "ज़िन्दगी मे सबसे ज़्यादा खुशी to तब मिलती है जब Mummy कहती है दिमाग तो बहुत है इसका बस पढ़ता ही नही है.",
            "Life is too short smile while u still have teeth.",
            "बचपन ” Handwriting ” सुधारने में गुज़र गया Aur ज़िन्दगी “keyboard ” पर बीत रही है।",
            "Behind every successful man, there is a surprised woman…",
            "तेरी smile confuse Kar देती है , साला पूरा दिन समझ नहीं आता कि ” हँस कर देख रही थी “, या ” देख कर हँस रही थी “",
            "मैंने उसे बताया था कि Psychology में P साइलेंट होता है…और उसने इसे Pyaar में अप्लाई किया ..😂 अब हम अच्छे दोस्त 👫हैं..😕😁",
            "I love my job only when I am on Holiday…..",
            "किसी ने मुझे बताया कि पक्षियों 🐤के लिए पानी रखने से अच्छी पत्नी मिलती …. तब से पक्षियों🐤 के लिए बर्तन में रूह आफ़ज़ा 🍷बना के रख रहा हूँ 😁😁😁😁",
            "दुनिया Ki सारी खुशियाँ एक तरफ ….. और phone की 100 % battery की ख़ुशी एक तरफ",
            "आजकल प्राईवेट स्कुल की मैडम की उम्र इतनी कम हो गई है कि बच्चे सीधे पटाने के जुगाड़ मे लग जाते है 😁",
            "Girls use photoshop to look beautiful.. &amp; Boys use photoshop to show their creativity…",
            "दुनिया में हर इंसान का अलग नाम है, लेकिन जब हम भीड़ में आवाज लगाते हैं..”अबे कमीने” कसम से 10 में से 8 लोग पलटकर देखते हैं..😁😁😁",
            "ब्रेकअप 💔 वाली लड़की दुम कुचली हुई नागिन 🐍 की तरह होती है घायल भले हो मगर जहर पूरा होता है..😁 😁"
    };

    /**
     * Starts as an empty array so it is never null before onCreateView. onCreateView then makes it
     * refer to Funny itself rather than to a copy.
     */
    public static String[] Lines = new String[0];

    /**
     * The order of steps matters. recyclerView and Lines must be assigned before SetRecyce runs,
     * because SetRecyce calls methods on recyclerView and fills the adapter from Lines. Run
     * earlier, the first would throw a NullPointerException and the second would fill the adapter
     * from the empty array.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.video_list, container, false);
        TAG = this.getClass().getName();

        context = getActivity();

        recyclerView = view.findViewById(R.id.recycler_view);
        // Assigns the reference, so Lines and Funny are the same array and any write through one
        // shows through the other.
        Lines = Funny;

        SetRecyce();

        return view;
    }

    /**
     * Called once per onCreateView. Each call creates a fresh adapter and adds a new touch
     * listener to the RecyclerView that was just inflated.
     */
    private void SetRecyce() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adpText = new ADPText(getActivity());
        recyclerView.setAdapter(adpText);
        adpText.addAll(Lines);
        // Asks the list to rebind every row now that the adapter holds its texts.
        adpText.notifyDataSetChanged();


        // Remembers the text of the tapped row
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true, so gestureDetector.onTouchEvent returns true for the
            // finger lifting at the end of a short tap. Down and move events get false from the
            // other default callbacks, so scrolling or dragging the list records no selection.
            GestureDetector gestureDetector = new GestureDetector(getActivity(),new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Looks up the row from the touch's coordinates inside the RecyclerView. The
                // detector is only consulted when a row was found, because of the short-circuit
                // &&.
                childView = rv.findChildViewUnder(e.getX(), e.getY());
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    // Converts the tapped view to its adapter position. Because the adapter was
                    // filled straight from Lines, that position is also the index into Lines.
                    // Example: a tap on the fifth row gives 4, and singleimgpath becomes Lines[4].
                    rvimPosition = rv.getChildAdapterPosition(childView);
                    singleimgpath = Lines[rvimPosition];

                }



                // Returning false means this listener never takes over the gesture. The
                // RecyclerView keeps handling scrolling and any click handling inside the rows;
                // this listener only watches.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent has returned true. That
            // never happens here, so the empty body is never reached.
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            // Left empty because this listener never claims events, so being told to stop
            // intercepting changes nothing.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Clears only the static activity reference. The static Lines and singleimgpath fields keep
     * their values after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity is let go with the fragment.
        context = null;
    }

    /**
     * Detaching and then reattaching the fragment in one transaction destroys and rebuilds its
     * view. That runs onCreateView again, which inflates a new layout, creates a new adapter and
     * adds a new touch listener. commit schedules the transaction rather than running it at once.
     */
    private void refresh() {
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }
    /**
     * Only forwards the visibility hint to the base class, so visibility changes do not reload or
     * refresh the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
