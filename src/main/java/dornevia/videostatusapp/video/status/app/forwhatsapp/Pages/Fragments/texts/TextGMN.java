/*
 * Shows a fixed collection of Hindi, Hinglish and English good-morning and good-night messages as
 * a vertical scrolling list, and records which message the user last tapped. When the view is
 * created, the built-in array is published through the static Lines field, and a RecyclerView with
 * an ADPText adapter is filled from it. A touch listener on the list turns single taps into an
 * index into Lines and stores the matching text in the static singleimgpath. Lines, context, TAG
 * and singleimgpath are static, so they are shared by every instance of the fragment and by any
 * code that reads them.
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

/**
 * A fragment whose whole job is to build the message list in onCreateView. Everything else is
 * per-instance list wiring plus static state that outlives a single view.
 */
public class TextGMN extends BaseFragment {
    /**
     * Assigned from getClass().getName() each time a view is created, so it holds the runtime
     * class name rather than a constant. It is null until the first onCreateView call.
     */
    public static String TAG;
    public static String[] GoodMN = {"Labo pe muskan, ankho me khushi" + "Gum ka kanhi kaam naa ho, " + "Har din laaye aap ke liye itni khushi, " + "Jiske dhalne ki koyi shaam naa ho… Have a Lovely Good Morning",
            "Nayi nayi subah, naya naya savera," + "Suraj ki kirne aur hawaao ka basera " + "Khule aasman mein suraj ka chehra " + "Mubarak ho aapko yeh hasi savera " + "Sweet Morning Friends",
            "Raat jo guzri fir mahekti hui subha aayi " + "Dhadka ye dil phir aapki yaad aayi," + "Humne mahesus kiya uss khushboo ko " + "Jo apko choomkar hamare paas aayi " + "Good Morning!",
            "गम न करजिंदगी बहुत ब\u095cी है, " + "चाहत की मह\u095eिल तेरे लिए सजी है," + "बस एक बार मुस्कुरा कर तो देख," + "त\u0958दीर खुदतुझसे मिलने बाहर ख\u095cी है…सुप्रभात!",
            "नयी नयी सुबह, नया नया सवेरा," + "सुरज की किरणे, हवाओं का बसेरा," + "और मुस्कुराता हुआ, आपका ये चहेरा," + "मुबारक हो आपको ये हँसी सवेरा…",
            "सपनो के जहां से अब लौट आओ," + "हुई है सुबह अब तूम जाग जाओ," + "चाँद-तारो को कहकर अब अलविदा," + "इस नये दिन की खुशियों में खो जाओ ।",
            "रिश्ते प्यार और मित्रता हर जगह पाए जाते है," + "परन्तु यह ठहरते वही है" + "जहा पर इन्हे आदर मिलता है.." + "कई बार तबियत दवा लेने से नहीं," + "हाल पूछने से भी ठीक हो जाती है…" + "कैसे हो आप?",
            "बित गयी तारों वाली सुनहरी रात," + "याद आ गयी फिर वह प्यारी सी बात," + "खुशियो से हो हर पल आपकी मुलाकात," + "इसलिये मुस्कुराकर कना दिन कि शुरुआत ।",
            "देर मैंने ही लगाई पहेचानने में ऐ “भगवान”" + "वरना तूने जो दिया उसका तो कोई हिसाब ही नहीं, " + "जैसेजैसे में सर को झूकाता चला गया," + "वैसे वैसे तू मुझे उठाता चला गया… With Pray… Good Morning…",
            "नमस्कार !" + "ये हमारी “सूर्य उदय” SMS सेवा है," + "इस में हम सोये हुए “आलसी लोगों” को जगाते है," + "और बाद में “GOOD MORNING” बोल कर." + "खुद सो जाते हैGood Morning Friend….",
            "सुबह का नजारा भी क्या खूब है, किंतु दूर मेरा महेबूब है," + "हमें आती है पल पल आपकी याद, यह आपके प्यार का कसूर है ।",
            "सूरज तू उनको मेरा पैगाम देना," + "खुशी का दिन और हंसी की शाम देना "+ "जब वो देखें तुझे बाहर आकर,तो उनको मेरा सलाम देना!",
            "शायराना अंदाज में कबूल करें नजराना," + "खिल रही है सुबह लेकर नया फ़साना," + "आपकी मुस्कान से सुबह की शुरुआत हो, " + "यही है मेरे लिये कुसियों का ख़जाना…",
            "खुशनुमा सुबह पलके बिछायें इंत\u095bार में हैं " + "सूरज भी टकटकी लगाये कतार में हैं " + "आप इजाजत तो दीजिये सनमदिन आपके " + "दीदार के लिए बेकरार हैं",
            "समस्याएं इतनी ताकतवर नहीं हो सकती" + "जितना हम इन्हें मान लेते हैं" + "ऐसा कभी नहीं हुआ कि" + "अंधेरों ने सुबह ही ना होने दी हो," + "चाहे कितनी भी गहरी काली रात हो" + "उसके बाद सुबह होनी ही है!" + "सुप्रभात ~ आपका दिन मंगलमय हो!",
            "ये राहें ले ही जायेंगी मंजिल तक!" + "हौसला रख, कभी सुना है कि" + "अंधेरे ने सवेरा होने न दिया?" + "सुप्रभात!!",
            "Goodnight, sleep tight, {{HUGS}} to you all!! I'm off to bed. Sweet dreams!!",
            "रात है काफी, ठंडी हवा चल रही है, " + "याद में आपकी किसी की मुस्कान खिल रही है, " + "उनके सपनों की दुनिया में आप खो जाओ, " + "आंखे करो बंद और आराम से सो जाओ…" + "गुड नाईट!!!",
            "मिठी रातो में धीरे से आ जाती है एक परी, " + "कुछ \u0959ुशी के सपने लाती है एक परी, " + "कहती है के सपनों के सागर में डुब जाओ, " + "भूल के सारे दर्द जल्दी सो जाओ… शुभ रात्रि!",
            "सितारों में अगर नूर न होता." + ".तन्हा दिल मजबूर न होता." + ".हम आपको गुड नाईट कहने \u095bरूर आते." + ".अगर आप का घर दूर न होता…" + "गुड नाईट!",
            "हो चुकी रात अब सो भी जाइए ," + "जो हैं दिल के करीब उनके ख्यालों में खो जाइए ," + "कर रहा होगा कोई इंत\u095bार आपका , \u0959्वाबों में ही सही उनसे मिल तो आइये.",
            "दिल की किताब में गुलाब उनका था, " + "रात की नींद में ख्वाब उनका था," + "कितना प्यार करते हो जब हमने पूछा" + ", मर जायंगे तुम्हारे बिना ये जबाब उनका था.",
            "जाने उस शख्स को कैसे ये हुनर आता है, " + "रात होती है तो आँखों में उतर आता है, " + "मैं उस के खयालो से बच के कहाँ जाऊं, " + "वो मेरी सोच के हर रस्ते पे नजर आता है।",
            "मुझे रुला कर सोना..तो तेरी आदत बन गई है, " + "जिस दिन मेरी आँख ना खुली..तुझे निंद से नफरत हो जायेगी.",
            "सितारों में अगर नूर न होता..तन्हा दिल मजबूर न होता..हम आपको गुड नाईट कहने \u095bरूर आते..अगर आप का घर दूर न होता…गुड नाईट!", "मेरी हर रात में आपकी याद होती है, " + "चाँद तारों से रोज यही बात होती है, " + "मेरे ख़्वाबों में बिलकुल न आना आप, क्योंकि डरावनी सूरत से हमारी नींद ख़राब होती है…शुभ रात्रि!!!",
            "Opportunities will knock on your door every morning. " + "But if you keep sleeping they will simply pass you by. " + "Good morning",
            "Wake up every morning with the thought that " + "something wonderful is about to happen." + "Good Morning",
            "A morning text does not only mean good morning." + " It also means, I think about you when I wake up",
            "Bad Attitude is like a flat tyre. " + "You cannot reach anywhere until you change it. " + "Good Morning",
            "A morning text doesn't only mean Good morning. " + "It also means I think about you when I wake up",
            "Think about the future, let your life rapture. " + "Good Morning!",
            "Nothing is impossible when God is on your side. " + "Good morning.",
            "Good morning! There's nothing like a hug to get you through the day.",
            "Add life to your days not days to your life… " + "Good Morning!",
            "Good Morning. " + "May you begin this day with a smile on your face, " + "and with happiness for your soul to.",
            "May you begin this day and every day with a smile on your face. " + "Good Morning",
            "3 things you can't recover in life. " + "The MOMENT after it's missed, " + "The WORD after it's said and the TIME after it's wasted. " + "Good Morning",
            "1 nai subah" + "1 nai aasha" + "1 nai umeed" + "1 nai soch" + "1 hour before sunrise" + "I want to do the job" + "With the help of Subah" + "Good Morning my friend",
            "Waada kiya hai toh jaroor nibhayenge," + "Suraj ki kiran bankar chahat pe ayenge " + "Hum hain toh judayi ka gum kaisa," + "Teri har subah ko phoolo se sajayenge " + "Very Good Morning My Love",
            "GOOD MORNING SMS HINDI " + "सुप्रभात…!" + "एक और सुबह जा रही जिंदगी की," + "एक और दिन आ रहा जिंदगी का," + "ये मत सोचो की कितने लम्हे है जिंदगी में," + "ये सोचो कितनी जिंदगी है हर लम्हो में…" + "आपका दिन मंगलमय हो…!",
            "जीवन का इम्तिहान आसान नहीं होता," + "बिना संघर्ष कोई महान नहीं होता," + "जब तक ना प\u095cे हतो\u095cे की मार" + ",तब तक तो पत्थर भी भगवान नहीं होता…" + "आपका यह दिन आनंदमय रहे! सुप्रभात!!",
            "Wake up greet the day and make a promise to yourself it's going to be a good day and no one will change it no matter what happens.",
            "बारिश की 1 बूंद आपको \u0959ुशी दे.." + "2 बुँदे हँसी दे.." + "3 बुँदे तंदुरस्ती दे.." + "4 बुँदे कामयाबी दे." + ".5 बुँदे…………बस कीजिये वर्ना.. सर्दी हो जाएगी.. " + "गुड नाईट!",
            "अगर रात को कोई तुम्हारे बिस्तर में आये, तुम्हारे बदन से खेले तुम्हारे जिस्म को चूमे," + " तो रोमांटिक मत होना “ऑल आउट” जला देना और सो जाना…गुड नाईट!!",
            "पंखे पे लटका हुआ सर, खि\u095cकी से तुम्हे देखती आत्मा, बेड के नीचे बैठी चु\u095cैल," + "परदे के पीछे सिर कटी लाश," + "इन सब की तरफ ध्यान मत देना आराम से सोना…! गुड नाईट!!",
            "हर रात मे भी आपके पास उजाला हो, " + "हर कोई आपका चाहने वाला हो, " + "व\u0958्त गुजर जाये उनकी यादों के सहारे, " + "ऐसा कोई आप के सपनों को सजाने वाला हो…! शुभ रात्रि!!",
            "चाँद ने चाँदनी बिखेरी है," + " तारों ने आसमान को सजाया है," + " कहने को तुम्हें शुभ रात्रि," + " देखो स्वर्ग से कोई फरिश्ता आया है… शुभ रात्रि..!!",
            "रात है काफी, ठंडी हवा चल रही है," + " याद में आपकी किसी की मुस्कान खिल रही है,"+ "उनके सपनों की दुनिया में आप खो जाओ, " + "आंखे करो बंद और आराम से सो जाओ…" + "गुड नाईट!!!",
            "मिठी रातो में धीरे से आ जाती है एक परी, " + "कुछ \u0959ुशी के सपने लाती है एक परी," + " कहती है के सपनों के सागर में डुब जाओ, " + "भूल के सारे दर्द जल्दी सो जाओ… शुभ रात्रि!",
            "सारी रात न सोये हम, रातो को उठ के कितना रोये हम, " + "बस एक बार मेरा कसूर बता दे रब्बा, " + "इतना प्यार करके भी क्यों न किसी के हुए हम…",
            "सडक कितनी ही साफ हो,“धूल” तो हो ही जाती है.." + "इंसान कितना भी अच्छा हो, “भूल” तो हो ही जाती है..",
            "तन्हाइयों मे मुस्कुराना इश्क़ है, एक बात को सब से छुपाना इश्क़ है, यूँ तो नींद नही आती हमें रात भर, मगर सोते सोते जागना और जागते जागते सोना इश्क़ है…गुड नाईट।",
            "हर सपना कुछ पाने से पूरा नहीं होता, कोई किसी के बिन अधूरा नहीं होता, जो चाँद रोशन करता है रात भर सब को, हर रात वो भी तो पूरा नहीं होता…Good Night &amp; Sweet Dreams!",
            "कब उनकी आँखों से ईजहार होगा, दिल के किसी कोने में हमारे लिए प्यार होगा, गुजर रही है रात उनकी याद में, कभी तो उनको भी हमारा इंतजार होगा…गुड नाईट!",
            "चाँद को बिठाकर पहरे पर, तारों को दिया निगरानी का काम, आई है यह रात सुहानी लेकर आपके लिए, एक सुनहरा सपना आपकी आँखों के नाम…गुड नाईट!!",
            "जब किसी की याद सताए, हवा जब बादलों को सहलाए, कर लो आँखे बंद और सो जाओ, क्या पता जिस का है खयाल, वो ख्वाबों में आ जाए…गुड नाईट!!",
            "इससे पहले के रात हो जाये, क्यों न एक मुला\u0958ात हो जाये, अपने मोबाइल से एक प्यारा सा मेसेज ही कर दो, जिससे शोर भी न हो और बात हो जाये! गुड नाईट!!",
            "तू जहाँ भी रहे वहाँ मेरी दुआओं की छाँव हो, वो शहर हो फिर चाहे गाँव हो, तेरी आँखों में कभी कोई गम ना हो, बस यही दुआ है हमारी कि तेरी खुशियां कभी कम ना हो…शुभ रात्रि!!",
            "सोती हुई आँखों को सलाम हमारा, मीठे सुनहरे सपनों को आदाब हमारा, दिल में रहे प्यार का अहसास सदा जिंदा, आज की रात का ये ही पैगाम हमारा…Good Night !!",
            "रात को रात का तोहफा नहीं देते, फूल को फूल का तोहफा नहीं देते, देने को हम आपको चाँद भी दे सकते है, लेकिन चाँद को चाँद का तोहफा नहीं देते…Good Night!",
            "जब रात को आपकी याद आती है, सितारों में आपकी तस्वीर नजर आती है, खोजती है निगाहे उस चेहरे को, याद में जिसकी सुबह हो जाती है…",
            "निकल आया चाँद बिखर गए सितारे, सो गए पंछी सो गए न\u095bारे,खो जाओ तुम भी मीठे ख्वाबो में, और देखो रात में सपने प्यारे प्यारे…Good Night!",
            "“सुबह उठ कर सबसे पहले आप को ही याद करता हूँ ”गुड मॉर्निंग!!!",
            "Har subah teri duniya me roshni kar de" + " Rab tere gum ko teri khushi kar de," + "Jab bhi tootne lage teri sansein…." + "Khuda tujme shamil meri zindagi kar de", "Have a Sweet Morning Friend",
            "Beet gayi taaron wali sunhari raat " + "Yaad aayi fir wahi pyari si baat " + "Khushiyo se har pal ho aapki mulakat" + "Isliye muskura k krna din ki shuruaat. Have A Good Day.", "हे! सूर्य देव, मेरे अपनो को यह पैगाम देना; खुशियों का दिन हँसी की शाम देना; जब कोई पढे प्यार से मेरे इस पैगाम को; तो उन को चेहरे पर प्यारी सी मुस्कान देना।Good Morning 🙂", "Ujalon mein reh kar andhera mangta hoon " + "Raat ki chandni se savera mangta hoon " + "Daulat shohrat ki nahi jarurat" + " Main to har sans me tera basera mangta hu. " + "Lovely Good Morning My Sweetheart",
            "Tazi hawa me phulo ki mahak ho," + "Pahli kiran me chidiyo ki chahak ho, " + "Jab bhi kholo tum apni palke," + " Un palko me bus khushiyo ki jhalak ho. " + "Have A Beautiful Day  🙂", "Mornings would be better if I woke up next to you. Good Morning",
            "Every time I say good morning it’s not just greeting you a good morning." + " There’s a silent message saying I remembered you when I woke up.Good Morning!!!",
            "सपनो के जहाँ से अब लौट आऔ," + "हुई हे सुबह अब जाग जाओ," + "चांद – तारों को अब कह कर अलविदा," + "इस नए दिन की खुँशियों मे खो जाओ !Wish You Lovely Good Morning", "Friends are like mornings," + "you may share with them only a few hours of the day." + " But you know that they will" + "always be there tomorrow, the next day and the day after, forever!", "HI," + "I call U 5 times, " + "but you are busy…" + "I am in front of your HOUSE.." + "So pls. Come out on the BED…" + "My name is SUN.Just come  2  wish…" + "“”GOOD MORNING””",
            "The best breakfast ever is the one that feeds both the body and soul;" + " Commence ur day with PRAYER and have a very wonderful breakfast with GOD." + " Good Morning!",
            "एक नयी सुबह एक नयी आशा " + "एक नयी उम्मीद एक नयी सोच " + "एक बार फिर असमान छूने की कोशिश " + "कामयाब होने की चाहत सुबह की पहली किरण के साथ " + "गुड मॉर्निंग मेरे दोस्त.", "अच्छे मित्र, अच्छे रिश्तेदार," + "और अच्छे विचार, जिसके पास होते है, " + "उसे दुनिया की कोई भी ताकत हरा नहीं सकती… सुप्रभात!",
            "“ईश्वर के हर फैसले पे खुश रहो” क्योंकि," + "“ईश्वर वो नहीं देता,जो आपको अच्छा लगता है” बल्कि," + "“ईश्वर वो देता है,जो आपके लिए अच्छा होता है…”Good Morning!",
            "Like the sunshine in the morning, may this brighten your day, and remind you that you're thought of in a very warm way.",
            "तेरे बिना कैसे गुजरेंगी ये राते, तन्हाई का गम कैसे सहेंगी ये राते, बहुत लंबी है घ\u095cिया इंतजार की, करवट बदल-बदल कर कटेंगी ये राते… Good Night!",
            "रात खामोश है, चाँद भी खामोश है, पर दिल में शोर हो रहा है, कहीं ऐसा तो नहीँ एक, प्यारा सा दोस्त, बिना गुड नाईट कहे सो रहा है… Good Night !",
            "आपसे कभी हम खफा हो नहीं सकते, वादा किया है तो बेवफा हो नहीं सकते, आप भले ही हमें भुलाकर सो जाओ, मगर हम आपको याद किये बिना सो नहीं सकते…", "आपसे मिलने के बाद अब आपको खोना नही चाहते, एक प्यारी सी खुशी मिलने के बाद अब रोना नही चाहते, नींद तो बहुत है हमारी आँखों मे, मगर आपसे बात करे बिना हम सोना नही चाहते…",
            "रात का चाँद आसमान मे निकल आया है, साथ मे तारो की बारात लाया है, \u095bरा आसमान की ओर देखो वो आपको, मेरी ओर से गुड नाईट कहने आया है…", "हो चुकी है रात बहुत अब सो जाइये, जो है दिल के करीब उसके खयालों मे खो जाइये, कर रहा होगा कोई इंतजार आपका, हकीकत मे ना सही ख्वाबों मे तो मिल आइये… Good Night !",
            "आपके इंतजार का दर्द तो हम चुपचाप सहते है, क्योंकि आप ही हो जो हर पल हमारे दिल मे रहते हो, ना जाने हमे नींद आएगी या नही, मगर आप ठीक से सो सको इसलिए आपको शुभ रात्रि कहते है…Good Night !", "रात के अँधेरे मे भी आपके पास उजाला हो, हर कोई आपका चाहने वाला हो, वक्त गुजर जाए उनकी यादो के सहारे, \u090eसा कोई आपके सपनो को सजाने वाला हो…",
            "सारी रात न सोये हम, रातो को उठ के कितना रोये हम, बस एक बार मेरा कसूर बता दे रब्बा, इतना प्यार करके भी क्यों न किसी के हुए हम…",
            "हर सपना कुछ पाने से पूरा नहीं होता, कोई किसी के बिन अधूरा नहीं होता, जो चाँद रोशन करता है रात भर सब को, हर रात वो भी तो पूरा नहीं होता…Good Night &amp; Sweet Dreams!",
            "हो गयी अब तो Black Night,अब बंद भी कर दो White White Light, Sweet Sweet सपनो की पक\u095c लो Flight, Oh My Lovely Dear Good Night…Sweet Dreams!",
            "जीवन के हर मोड पर सुनहरी यादों को रहने दो, जुबां पर हर वक्त मिठास रहने दो, यही अंदाज है जीने का, ना रहो उदास और ना किसी को रहनो दो… शुभ रात्रि !!",
            "ए पलक तु बंद हो जा, ख्वाबों में उसकी सूरत तो नजर आयेगी, इंतजार तो सुबह दुबारा शुरू होगा,कम से कम रात तो खुशी से कट जायेगी!**गुड नाईट**",
            "कब उनकी आँखों से ईजहार होगा, दिल के किसी कोने में हमारे लिए प्यार होगा,गुजर रही है रात उनकी याद में, कभी तो उनको भी हमारा इंतजार होगा…गुड नाईट!",
            "रात गुमसुम हैं मगर चाँद खामोश नहीं, कैसे कह दूँ फिर आज मुझे होश नहीं, ऐसे डूबा तेरी आँखों की गहराई में आज, हाथ में जाम हैं, मगर पिने का होश नहीं…शुभ रात्रि!!", "नमस्कार!!!! " + "ये हमारी मध्य रात्रि सेवा है..इसमें हम आधी रात के बाद लोगो की नींद खराब करते है..धन्यवाद! अब सो जाइए…", "गुड नाईट!! अरे चाँद तारों" + ", जरा इनको एक लात मारो, बिस्तर से इनको नीचे उतारो, करो इनके साथ फाइट, क्यों की ये जनाब सो गए है बिना बोले… गुड नाईट! गुड नाईट दोस्तों!!!",
            "अंधेरी स\u095cक सुनसान कब्रिस्तान, सूनी हवेली काला आसमान, बिजली कडकी आया तुफान, रात हो गयी दुखों को कह दो अलविदा, खुशियों का तुम कर लो साथ," + " चाँद की यह चांदनी और तारों की बारात, लेकर मीठे सपने संग आ गयी है यह रात… शुभ रात्रि!!", "लगता है ऐसा कि कुछ होने जा रहा है, कोई मीठे सपनों में खोने जा रहा है, धीमी कर दे अपनी रौशनी ऐ चाँद, " + "यार मेरा अब सोने जा रहा है… गुड नाईट!!", "जब किसी की याद सताए, हवा जब बादलों को सहलाए, कर लो आँखे बंद और सो जाओ, क्या पता जिस का है खयाल, वो ख्वाबों में आ जाए…गुड नाईट!!"};
    /**
     * The array that both the adapter fill and the tap handler index into. It starts empty and is
     * pointed at GoodMN in onCreateView before the list is built. Because it is static, a later
     * assignment by any instance changes what every instance's tap handler reads.
     */
    public static String[] Lines = {};
    /**
     * Holds the hosting activity from onCreateView until onDestroy clears it. Because the field is
     * static, the last instance to create or destroy its view decides its value.
     */
    public static Context context;
    /**
     * Text of the most recently tapped row, copied from Lines. It stays null until the first tap
     * and keeps its value across views because it is static.
     */
    static String singleimgpath;
    /**
     * Scratch field that the touch listener overwrites on every intercepted event with the row
     * under the finger, or null when the touch falls between or beyond the rows.
     */
    View ChildView1;
    /**
     * Adapter created fresh in SetRecyce, so each new view gets its own adapter instance.
     */
    ADPText aDPText;
    RecyclerView recyclerView;
    /**
     * Adapter position of the last tapped row. It is written only when a single tap lands on a
     * child view.
     */
    int rvimPosition1;

    /**
     * Inflates the shared list layout and fills in the static fields. Lines must be assigned
     * before SetRecyce, because SetRecyce hands Lines to the adapter and the touch listener
     * indexes it. If the order were reversed on a first call, the adapter would receive the empty
     * initial array.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_list, container, false);
        TAG = getClass().getName();
        context = getActivity();

        this.recyclerView = view.findViewById(R.id.recycler_view);
        // This copies the reference, not the contents, so Lines and GoodMN are the same array
        // object and a change made through either name shows up in both.
        Lines = GoodMN;
        // Builds the adapter and the tap handling against the recyclerView found just above.
        // Calling it before that lookup would dereference a null field.
        SetRecyce();
        return view;
    }

    /**
     * Sets up the list in the order RecyclerView expects. First it attaches a vertical
     * LinearLayoutManager so items can be laid out, then it attaches a new adapter and fills it
     * from Lines. Last it registers the listener that maps taps back to Lines. Each call adds
     * another touch listener, so calling it twice on the same RecyclerView would handle every tap
     * twice.
     */
    private void SetRecyce() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.aDPText = new ADPText(getActivity());
        this.recyclerView.setAdapter(this.aDPText);
        // The adapter receives the whole Lines array in one call. The tap handler later treats an
        // adapter position as an index into this same array.
        this.aDPText.addAll(Lines);
        // Tells the RecyclerView that the whole data set changed, so it rebinds and redraws all
        // visible rows after the bulk add.
        this.aDPText.notifyDataSetChanged();

        // An item-touch listener sees every touch event before the child rows do. That lets it
        // detect taps on any row without each row view needing its own click listener.
        this.recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector is fed every intercepted event. Because onSingleTapUp returns true,
            // detector.onTouchEvent returns true for the up event that completes a single tap. For
            // the down event, scroll moves and flings it returns false with this listener, so only
            // completed taps pass the check below.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            // Runs for each touch event on the list. For example, if the user taps the third
            // visible row, the down event finds that child but the detector returns false, so
            // nothing is recorded. The up event finds the same child and the detector returns
            // true, so its adapter position is recorded and the text at that position becomes
            // singleimgpath.
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // Hit-tests the raw touch coordinates against the laid-out children. A touch in
                // empty space below the last row gives null, and the null check then skips the
                // lookup.
                ChildView1 = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (ChildView1 != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Takes the position from the adapter rather than from the child's index among
                    // the visible views. As a result, a row that has scrolled into view still maps
                    // to its true slot in Lines.
                    rvimPosition1 = Recyclerview.getChildAdapterPosition(ChildView1);
                    singleimgpath = Lines[rvimPosition1];
                }

                // Returning false means the listener never claims the gesture. Scrolling and any
                // touch handling inside the rows go on as usual, and the onTouchEvent below is
                // never called, because RecyclerView forwards events there only after an intercept
                // returns true.
                return false;
            }

            // Left empty because this listener never intercepts. RecyclerView only routes a
            // gesture here after onInterceptTouchEvent has returned true for it.
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
            }

            // Left empty because the listener keeps no gesture state that would need resetting
            // when a child asks the list not to intercept.
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    /**
     * Runs when the fragment itself is destroyed, not merely when its view is torn down.
     */
    public void onDestroy() {
        super.onDestroy();
        // The activity is let go with the fragment.
        context = null;
    }

    /**
     * Detaching and reattaching the fragment in one transaction destroys and recreates its view.
     * That runs onCreateView again, which reassigns Lines and builds a new adapter and touch
     * listener on the new RecyclerView. commit() schedules the change rather than applying it at
     * once. It relies on getFragmentManager returning a manager, which only happens while the
     * fragment is attached.
     */
    private void refresh() {
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    /**
     * Only passes the visibility hint on to the base class. Visibility changes do not reload the
     * list or touch the tapped-row state.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
