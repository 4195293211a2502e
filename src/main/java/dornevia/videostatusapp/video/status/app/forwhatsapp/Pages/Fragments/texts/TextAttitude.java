/*
 * Shows a fixed list of attitude status lines in a vertical RecyclerView and remembers which line
 * the user last tapped. onCreateView inflates the layout, stores the class name and host activity
 * in static fields, points Lines at the Attitude array, then calls SetRecyce. SetRecyce attaches a
 * layout manager and a new ADPText adapter, loads every entry of Lines into it, and adds a touch
 * listener. On a single tap, that listener stores the tapped row's position and its text in
 * fields, without consuming the touch. Because the static fields are shared by every instance of
 * this fragment, onDestroy clears the stored context.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS.ADPText;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.BaseFragment;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class TextAttitude extends BaseFragment {
    /**
     * List view found in the inflated layout; it is assigned in onCreateView before SetRecyce uses
     * it.
     */
    RecyclerView recyclerView;
    /**
     * Adapter created anew on each SetRecyce call, so every fresh view gets its own adapter filled
     * from Lines.
     */
    ADPText aDPText;
    /**
     * Set to the runtime class name each time a view is created; static, so all instances share
     * one value.
     */
    public static String TAG;
    /**
     * Host activity, held from onCreateView until onDestroy. Being static, it is one slot for
     * every instance, and whichever instance is destroyed first nulls it for the others.
     */
    public static Context context;
    /**
     * Row view found under the latest intercepted touch; it is null when the touch lands between
     * rows or below the last one.
     */
    View ChildView1;
    /**
     * Adapter position of the last tapped row, used as an index into Lines; it keeps its old value
     * until the next successful tap.
     */
    int rvimPosition1;
    public static String Attitude[] = {

            "कोई बात करने के लिए मरा जा रहा है और कोई है जिसे कोई कदर ही नहीं है 😏 😎 😏",
            "उजालों में तो मिल ही जाएगा कोई ना कोई , तलाश करनी है तो उसकी करो जो अँधेरों में तुम्हारा साथ दे 😎😎",
            "“Bikne wale bahot hai, Jao Kharid lo, Par hum ‘Kimat’ se nhi ‘Kisamat’ se mila karte hai.”",
            "कद्र और कब्र कभी भी जीते जी नहीं मिलती 😏 😎 😏",
            "‘Baat’ bhi unhi ki hoti hai, Jinme koi ‘Baat’ hoti hai.!!",
            "I’m looking for a bank loan which can perform two things..give me a Loan and then leave me Alone.",
            "अपनों को आजमा कर तो देखो अगर दुश्मनों से मोहब्बत ना हो जाए तो कहना 😏😏",
            "ना पेशी होगी, न गवाह होगा, अब जो भी हमसे उलझेगा बस सीधा तबाह होगा 😏😏",
            "“Sher khud apni takat se Raja hota hai, Jangal mein Voting nhi hote.”",
            "Hathiar to shok ke leyi rakha karte hai ,, #Khoof ke liye to naam hi kafi hai…",
            "“Tum Zindagi mein aa gye ho to ye khyal rakhna, Hum ‘Jaan’ de dete hai par ‘Jaane’ nahi dete.”",
            "“Maana ki teri ek aawaj se bhid ho jati hai, Lekin hum bhi kuch kam nhi, Hmari ek aawaj se puri bhid bikhar jati hai.”",
            "सुनो मुझे सुकून चाहिए ……. मतलब दफा हो जाओ मेरी ज़िन्दगी से 😏 😎 😏",
            "वो हमारी हैसियत पूछते है, उनकी शख्सियत बिक जाए इतनी हैसियत है हमारी 😏 😎",
            "ये हालात ही होते हैं जो बातें सुनना और सहना सिखाते है , ऐसे तो हर एक इंसान फितरत से बादशाह ही होता है",
            "तेरी अपनी thinking, तेरे अपने thoughts, मैं ना बदलूँगी, तू चाहे जो मर्ज़ी सोच 😏 😎 😏",
            "इक पल भी मेरा किरदार ना निभा सकेंगे वो लोग, जो मिलते है मुझसे तो मशवरे हज़ार देते हैं 😏😏",
            "बड़े महँगे किरदार है ज़िंदगी में साहिब, समय समय पर सबके भाव बढ़ जाते हैं 😏 😎 😏",
            "तू हँस कर कोई चाल तो चल…..हार जाने का हौसला अब भी है मुझमें",
            "Bhukha Peit or Khali Jeb Insaan Ko Jindgi Me Bohat Kuch Sikh Jata Hai.",
            "Attitude की बात मत कर… वो तो बचपन से है..पैदा हुआ तो 2 साल तक किसी से बात नहीं की.!!",
            "Mai apne ghar ke sanskaro ko manta hu ,warna tujhe kab ki teri aukaT dikha di hoTi!!..",
            "Pasand aaya to Dil me rakhta hu, Nahi to to Dimag me bhi nhi.",
            "Don’T Take My Kindness As A Sign Of Weakness.",
            "You Attitude May Hurt Me But Mine Can Kill You.",
            "Yeah You - The one reading my status, Get Lost! ",
            "Don’T Copy My Attitude Because It’S My Attitude.",
            "I’m not changed it’s just I grew up and u should try too.",
            "If u think I am BAD than you’re wrong, I’m the worst.",
            " I don’t have a bad handwriting, I have my own FONT. !!",
            "Please don’t get confused between my personality and my attitude.",
            "My attitude based on how u treat me.",
            "I will marry the girl who look as pretty as in her Aadhaar card!!",
            "Waiting for Wi-Fi network.",
            "I’m cool but global warming made me hot.",
            "I’m looking 4 a bank loan which can perform two things..give me a Loan and then leave me Alone.",
            "It’s better to live alone. There is no friendship with a fool.",
            "I am multi talented, i can talk & piss you off at the same time.",
            "I love to walk in fog, because nobody knows I’m smoking.",
            "I don’t hate Peoples ,I just love Peoples who loves me.",
            " Phones are better than girlfriends, at least we can switch off.",
            "दुनिया वफादार साबित नहीं हुई तो क्या हुआ, धोखेबाज भी तो अपने ही होते हैं 😏😏",
            "I'm not changed it’s just I grew up and you should try too. ",
            "I never insult people I only tell them what they are.",
            "जवाब देना मुझे भी आता है पर तुम इस काबिल नहीं 😎😏",
            "अक्सर गिरे हुए लोग हमारी ज़िन्दगी में आकर हमें महँगे सबक दे जाते हैं 😎😎",
            "सच्चे का ज़माना होता है, झूठे का सिर्फ तमाशा होता है 😜😏",
            "My Attitude Based On How You Treat Me.",
            "I’M Cool But Global Warming Made Me Hot.",
            "I’M Not Special , I’M Just Limited Edition.",
            "अगर मोहब्बत मशवरा होती तो यकीन मानिये आपसे पूछ कर करते😜😏😜",
            "I’m sorry my fault. I forgot you’re an Idiot. ",
            "दूसरों की मानोगे तो मुझे बुरा ही पाओगे लेकिन, खुद मिलोगे तो वादा रहा मुस्करा जाओगे 😎😎",
            "लड़की की Hansi और कुत्ते की Khamosi पर कभी भरोसा नहीं करना चाहिए..!!",
            "I don’t hate Peoples ,I just love Peoples who loves me.",
            "खुश रहा करो उनके लिए जो तुम्हें खुश नहीं देखना चाहते 😎😎",
            "मोहब्बत और इज़्ज़त के लिए झुक जाओ पर झुक कर मोहब्बत और इज़्ज़त मत माँगो 😎😏😏😎",
            "You Say I Dream Too Big. I Say You Think To Small.",
            "Desi jeha Jatt c brandy ho gya _Tere piche lag ke trendy ho gya..!!!",
            "AττiTυdΣ\u202c तो \u202aअपना\u202c भी \u202a\u200eखतरनाक\u202c है ,जिसे\u202c भुला \u202aदिया\u202c SO \u202a\u200eभुला\u202c दिया,फिर\u202c एक \u202aही\u202c शब्द \u202aयाद\u202c रहता है,W\u043do are U ?",
            "Me and my wife live happily for 25 years and then we met… ",
            "जिगर वालों का डर से कोई वासता नहीं होता , हम वहाँ भी कदम रखते हैं जहाँ पर रास्ता नहीं होता 😎😎",
            "हम वो है जो कभी नहीं सुधरेंगे,या तो BLOCK कीजिए या बर्दाश्त कीजिए😏 😎 😏",
            "अहंकार बहुत भूखा होता है और.. इसकी सबसे मनपसंद खुराक है, रिश्तें 😏😏",
            "अपनी जैसी Personality पाना भी लोगो के लिए एक\u200c ख्वाब है….अपनी तो Personality ही नही Attitude भी लाजवाब है 😎😎",
            "ऊँगली लोग दूसरों पर उठाते हैं , हमसे भिड़ने का\u200c दम\u200c खुद में\u200c नही और इल्जाम\u200c हमारे Attitude\u200c पर\u200c लगाते है 😎😎",
            "ये जो तुम DSLR से फोटो खींचते हो इससे चेहरा तो सही हो सकता हैं…. लेकिन तुम्हारी फितरत नहीं 😏😏",
            "कमजोर मैं नहीं अभी मेरा व\u0958\u094dत है 😏 😎 😏",
            "जीने वाले जी लेते है ज़िन्दगी शान से और जलने वाले जलकर राख हो जाते है श्मशान में 😎😎",
            "समय जब नाच नचाता है तो रिश्तेदार choreographer बन जाते है 😏😏",
            "मत लो मेरे सब्र के बाँध का इम्तेहान, जब जब ये टूटा है , तू\u095eान ही आया है 😏 😎 😏",
            "एक बार दिल ने जिसके लिए गवाही दे दी, फिर ये जान भी उसकी और मौत भी उसकी 😎😎",
            "बहुत मगरूर हूँ मैं, ऐसे ख्यालात शायद तुम्हारे थे , पर तुम क्या जानो मेरी उलझनें और मेरे हालात कैसे थे",
            "ज़िन्दगी में problems आती रहेंगी , उन problems के साथ साथ दुनिया की वाट लगा दो , ऐसा attitude होना भी ज़रूरी है 😎😎",
            "हम हैं देशी ग्वार, जिनमें खून की रवानी कम और attitude की र\u095e्तार ज्यादा है 😎😏😏😎",
            "Attitude हड्डियों में होना चाहिए , दिमाग में तो लड़कियों के भी भरा हुआ है 😏 😎 😏",
            "वो मुझे ज़िन्दगी जीने का तरीका बता रहे है , जिनकी औकात मेरे Attitude के बराबर भी नही 😏😏",
            "मंज़िल नहीं मुझे तो राह से मिलना है, दुनिया के साथ किसे जीना है, मुझे तो attitude में जीकर शान से मरना है 😎😎",
            "शोर- गुल मचाने से नाम नहीं बनता, काम ऐसा करो की \u0959ामोशी भी अ\u0959बारों में छप जाए 😎😎",
            "वक़्त आपको बता देता है कि लोग क्या थे और आप क्या समझते थे 😏😏",
            "दुनिया चाहे कुछ भी कहे पर मैं अपने दिल की मानूँगा, एहसान की मंजिल छोड़ कर मैं attitude की राह चुनूँगा 😏 😎",
            "इस दुनिया में आगे बढ़ने के लिए…. ना बोलना बहुत ज़रूरी है😏 😎 😏",
            "अकड़ की भी औकात होती है 😎 😏",
            "बहुत वक़्त के बाद आया है ये वक़्त 😎😎",
            "दहशत हो तो शेर जैसी वरना खौफ तो गली के कुत्ते भी पैदा कर देते है 😏😏",
            "तुम रिझाना अपनी प्रेमिका को, हम भोलेनाथ को रिझाएंगे 😍😘….. तुम मनाना Valentine  🌹 हम तो शिवरात्रि 🌙 मनायेंगे",
            "“अकड़ उतनी ही दिखाना जितनी तेरी औकात हैं।”",
            "“If you don’t like my attitude then stop talking to me.”",
            "People With Over Attitude Middle Finger Salute…",
            "हम वो हैं जो आँखों में आँखें डाल के सच जान लेते हैं",
            "तुझसे मुहब्बत है बस इसलिये तेरे झूठ भी सच मान लेते हैं !",
            "I don’t have an attitude, Just a personality that you can’t handle,,,",
            "सही को सही और गलत को गलत कहने की हिम्मत रखता हूँ… इसीलिए आजकल रिश्ते कम रखता हूँ 😏",
            "मयखाने का दौर गया जनाब ! लहू का दौर चल रहा है …..😎 😏",
            "attitude का वो नशा चढ़ा है मुझपर जो ना उतरेगा , शख़्सियत भले ही मिट जाए पर ये बन्दा किसी के आगे नहीं झुकेगा 😎😎",
            "My “Last Seen At” Was Just To Check Your “Last Seen At”.",
            "पसंद है मुझे.. उन लोगों से हारना… जो लोग मेरे हारने की वजह से पहली बार जीते हों..",
            "Guru... Duniya me kai hai tere jaise khote, but koi nahi its okay",
            "Nothing is perfect, but when I'm with you everything is perfect.",
            "दिलों में मतलब और ज़ुबान से प्यार करते हैं, बहुत से लोग दुनिया में यही कारोबार करते हैं 😏 😏",
            "ज़रा सी कोशिश करूँ तो मेरी उमीदों को हौंसला मिले और ज़रा सा attitude में जीऊँ तो पता नहीं दुनिया क्यों मुझसे जले 😏 😎 😏",
            "Zindagi Tu Bhi Azma Le, Kisne Tujhe Roka Hai... Andaz Apna Aisa Hai Jise Dekh Kar Tu Kya, Hai Koi Bhochakaa Hai....",
            "बाप के सामने अय्याशी, और हमारे सामने बदमाशी, बेटा, भूल कर भी मत करियो.",
            "Airtel 4g Ki Speed Bhi Mere Aage Feeki Hai Pagli, Ek Bar Try Karke Dekh Seedha Dil Me Utar Jaaunga",
            "Galatfehmi Me Hai Beta, Ke Tera Raaz Hai... Aake Dekh Le Yaha Kaun Kiska Baap Hai",
            "हमने तो शौंक- शौंक में स्टेटस लिखा था, प\u095dने वालो को सच-म्मुच शॉक लग गया",
            "Paise Ka To Pata Nahi Par Kuch Jagaah Naam Aisa Kamaya Hai Ki Waha Paisa Kam Mera #Naam Jyada Chalta Hai...",
            "लड़की की माँ मुझसे बोली – “तूने ऐसा क्या कर डाला जिससे ये रो रही है”मैंने कहा – “Block”",
            "Badshaah Nahi Bajigar Kehte Hai Log Hume, Kyoki Jhukna Humare Khun Me Nahi..",
            "चर्चे उन्हीं के होते है, जिनके मिजाज कुछ अलग से होते है",
            "#ऐटिटूड दिखना तो बच्चो का काम, हम तो सीधा लोगो को उनकी औकात दिखाते है",
            "Humari Goli Ka Andaz Bhi Nirala Hai, Jo Doosro Ki Jaan Nahi Leti, Balki Unke Andar Ke Janvar Ko Jaga Deti Hai",
            "पैसे का तो पता नहीं #PAGLI,पर कुछ जगह पर नाम ऐसा कमाया है की वहाँ #Paisa नहीं मेरा #Naam चलता है",
            "अगर तुम उन्हें हद से ज्यादा Attention दोगे तो,भाईसाब अकड़ तो ब\u095d ही जायेगी उनकी.",
            "Dosti Agar Dil Se Ho To Jaan Bhi De Sakte Hai, Dushmani Agar Galti Se Bhi Hui To Jaan Le Bhi Sakte Hai",
            "शेर अपनी ताकत से राजा कहलाता है, क्योंकी जंगल मे चुनाव नही होते ।।",
            "जिनकी नज\u093cरों में हम अच्छे नही, वो अपनी आँखो का इलाज करवाये.",
            "भीड इकट्ठी करके तो किसी को भी हराना आसान है,लेकिन मजा तब है जब आपका नाम सुनते ही भीड में भगदड मच जाये.",
            "Manaa Ki Sona Hu Mein, Par Tere Aabhusano Me Lagne Wala Nahi",
            "तेरे \u202a#\u200eपापा से कह दे कभी हमारा इलाक\u093cा घुमकर देखे,सिर्फ \u202a#\u200eनाम ही काफ\u093cी है उनके \u202a#\u200eजमाई का ।",
            "Attitude तो बच्चे दिखाते है हम तो लोगो को उनकी औकात दिखाते है 😎😎",
            "सिर्फ उमर ही छोटी है, जजबा तो दुनिया को मुठ्ठी में करने का रखते है",
            "दौलत तो विरासत में मिलती है, लेकिन पहचान अपने दम पर बनानी पड़ती है 😎 😎",
            "Charche Unhi Ke Hote Hai, Jinke Mijaz Kuch Alag Se Hote Hai",
            "क्या हुआ जो तू तेरी माँ की लाडली है, हम भी अपने बाप के सहजादे है",
            "Usne Kaha Chale Jaao Meri Zindagi se.Mene Kaha Kon ho Tum Bhai Sahab.",
            "Sher Apni Taqat Se Raaja Kehlaata Hai, Kyuki Jangal Me Chunaav Nahi Hote..",
            "जो लड़के बड़े attitude वाली फोटो डालते हैं….. वो ही सबसे पहले पूछते हैं अंकल आपका कुत्ता काटता तो नहीं  😎 😱",
            "Don’T Take My Kindness As A Sign Of Weakness. ",
            "लहरो को खामोश देखकर ये ना समझना की समंदर मे रवानी नही है…. हम जब भी उठेगे तूफान बनकर उठेगे…. बस उठने की अभी ठानी नही है",
            "The Only Disability In Life Is A Bad Attitude."
            ,"NO DP Hereafter because I am really sad:("
    };
    /**
     * Starts empty and is later pointed at the same array object as Attitude, not a copy. Both the
     * adapter load and the tap lookup read this field, so they agree on order.
     */
    public static String Lines[] = {};
    /**
     * Text of the last tapped line; it stays null until the first tap and, being static, outlives
     * the fragment's view.
     */
    static String singleimgpath;

    /**
     * Builds the view and fills the list; the assignments must happen before SetRecyce, which
     * reads recyclerView and Lines.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.video_list, container, false);

        TAG = this.getClass().getName();
        // getActivity() is the host here, since onCreateView runs while the fragment is attached.
        context = getActivity();
        recyclerView = view.findViewById(R.id.recycler_view);
        // Without this step, addAll would receive the empty initial array and the list would show
        // no rows.
        Lines = Attitude;
        SetRecyce();
        return view;
    }

    /**
     * Wires the RecyclerView in a fixed order: layout manager, adapter, data, then the touch
     * listener. The listener is added to this view only once per call, and a new view from
     * onCreateView gets its own.
     */
    private void SetRecyce() {
        // A LinearLayoutManager with only a context lays rows out vertically, one line per row.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.aDPText = new ADPText(getActivity());
        this.recyclerView.setAdapter(this.aDPText);
        // Loads every entry of Lines into the adapter in array order, which is what lets a row's
        // adapter position index straight back into Lines.
        this.aDPText.addAll(Lines);
        // Tells the RecyclerView to rebind all rows after the bulk add.
        this.aDPText.notifyDataSetChanged();
        // Remember the line under a single tap without consuming the touch
        this.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only onSingleTapUp is overridden to return true. Down and move events fall back to
            // the default listener methods, which return false. As a result,
            // gestureDetector.onTouchEvent reports true only when a quick tap lifts, and not for
            // scrolls or long presses.
            GestureDetector gestureDetector = new GestureDetector(TextAttitude.this.getActivity(), new GestureDetector.SimpleOnGestureListener() {
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            // Left empty because this listener never claims a gesture, so there is no intercept
            // state to reset.
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            // Never called for this listener, since onInterceptTouchEvent always returns false and
            // RecyclerView only forwards events after an intercept.
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
            }

            // Runs for each touch event before the rows see it; every event passes through the
            // detector, so it can track the whole gesture.
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // Locates the row under the touch point in RecyclerView coordinates; the field is
                // overwritten on every event, not only on taps.
                TextAttitude.this.ChildView1 = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The null check comes first, so a touch on empty space never reaches the
                // detector. Events from that gesture are then skipped by the detector entirely.
                if (TextAttitude.this.ChildView1 != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                    TextAttitude.this.rvimPosition1 = Recyclerview.getChildAdapterPosition(TextAttitude.this.ChildView1);
                    // Example: a tap on the third visible row of an unscrolled list gives position
                    // 2, so Lines[2] (the "Bikne wale bahot hai" line) becomes singleimgpath.
                    TextAttitude.singleimgpath = TextAttitude.Lines[TextAttitude.this.rvimPosition1];
                }
                // Returning false lets the tap and any scroll continue to the rows and to the
                // RecyclerView's own scrolling.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // The superclass call runs first; the static field is cleared afterwards.
        super.onDestroy();
        // The activity is let go with the fragment.
        context = null;
    }

    /**
     * Detaching and re-attaching the same fragment in one transaction tears down its view and runs
     * onCreateView again. That rebuilds the adapter and touch listener from Lines.
     */
    private void refresh() {
        getFragmentManager().beginTransaction()
                .detach(TextAttitude.this)
                .attach(TextAttitude.this)
                .commit();
    }

    /**
     * Only passes the visibility hint to the superclass; the list is not reloaded when the page
     * becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
