/*
 * Collects the app's fixed values: request codes, preference and intent keys, server base URLs,
 * storage paths, and paired arrays of downloadable zip URLs and numbered key names for each asset
 * category. Every field is static and is set once when the class loads, so the URL arrays are
 * concatenated from SERVER_URL at that moment and the storage paths read the external storage root
 * then. The static methods build ACTION_SEND intents for an app link, images and videos. The
 * file-sharing ones pick a FileProvider content URI or a plain file URI by API level and then open
 * the system chooser.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Extras;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

import dornevia.videostatusapp.video.status.app.forwhatsapp.BuildConfig;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class ChangeConstants {

    /**
     * TAG is not final, so any code can reassign it at runtime.
     */
    public static String TAG = "ChangeConstants";
    public static final int TIMEOUT = 60000;

    /**
     * The seven request codes and DEFAULT_INTENT are all different values, so a result callback
     * can tell each request apart by its code alone; a new code must avoid 108, 222, 333, 444,
     * 666, 777, 888 and 999.
     */
    public static final int REQ_CODE_OVERLAYING = 666;
    public static final int REQ_CODE_STIKER = 333;
    public static final int REQ_CODE_BACKGROUND = 777;
    public static final int REQ_CODE_FRAME = 222;
    public static final int REQ_CODE_TEXT = 444;
    public static final int REQ_CODE_FONT = 888;

    public static final int REQ_CODE_IMAGE = 999;

    /**
     * This flag is true whatever the build type and does not follow BuildConfig.DEBUG, which is
     * false in the release build.
     */
    public static final boolean DEBUG = true;


    /**
     * The string values do not always match the field names, for example MEN holds "MEN" but WOMEN
     * holds "women", so compare against the constant rather than a retyped literal.
     */
    public static final String EMOJI = "emojis";
    public static final String FRAME = "frame";
    public static final String SHAPE = "shape";
    public static final String TATTOO = "tattoo";

    public static final String BACKGROUND="background";
    public static final String Font = "Font";
    public static final String BELNDING = "blend";
    public static final String WOMEN = "women";
    public static final String MEN = "MEN";

    public static final String emoji_path = "emoji_path";
    public static final String text_path="text_path";
    public static final String FRAME_FILE_TOTAL_COUNT = "frame_file_total_count";


    public static  final int DEFAULT_INTENT = 108;

    /**
     * Every zip array below is built from this base. SERVER_URL_IMAGE and the two video URLs are
     * separate absolute strings, so changing the host here does not move them.
     */
    public static final String SERVER_URL="https://assets.example/";
    public static final String SERVER_URL_IMAGE="https://assets.example/idea/idea/";
    public static final String SERVER_URL_VIDEO="https://assets.example/Status/Videos/Final/";

    public static final String SERVER_URL_VIDEO2="https://assets.example/Status/Videos/";
    public static final String Privacy_policy_url = "https://policy.example/privacy-policy.html";

    public static final String USER_AGENT = "User_Agent";
    public static final String UPDATEAPPDATA="updateappdata";
    public static final String EDITOR_TYPE = "EDITOR_TYPE";
    public static final String REFRESH_FOLDER_LIST = "REFRESH_FOLDER_LIST";

    public static final String EMOJI_TYPE="EMOJI_TYPE";

    public static final String adcountADSFull="adcountADSFull";


    public static final String LAST_META_DATE= "LAST_META_DATE";

  /**
   * Evaluated once at class load by appending to the external storage root, so with a root of
   * /storage/emulated/0 this is "/storage/emulated/0/Download/". The trailing slash lets a file
   * name be appended directly.
   */
  public static final String Dir_saved_path = Environment.getExternalStorageDirectory() + "/Download/";
    /**
     * Points at a dot-prefixed, hidden status folder under a messaging app's media directory on
     * shared storage, resolved the same way at class load.
     */
    public static final String Dir_Status_whatsup = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/";

    /**
     * Absolute cache path hard-coded for user 0 and this package id, which matches
     * BuildConfig.APPLICATION_ID; it does not follow another user profile or a changed application
     * id.
     */
    public static final String Dir_commn_path = "/data/user/0/dornevia.videostatusapp.video.status.app.forwhatsapp/cache/";
    public static final String Category_name = "KGF_Status";


    static final String tiny_url = "https://play.google.com/store/apps/details?id=dornevia.videostatusapp.video.status.app.forwhatsapp";


    public static final String[] Emoji_zipUrl = {
            SERVER_URL+"Sticker/03_Emojis.zip",
            SERVER_URL+"Sticker/08_Party.zip",
            SERVER_URL+"Sticker/03_Love.zip",
            SERVER_URL+"Sticker/06_Halloween.zip",
            SERVER_URL+"Sticker/05_food.zip",
            SERVER_URL+"Sticker/04_Extra.zip",
            SERVER_URL+"Sticker/02_birthday.zip",
            SERVER_URL+"Sticker/02_Love.zip",
            SERVER_URL+"Sticker/01_Animal_Face.zip",
            SERVER_URL+"Sticker/05_Goggles.zip",
            SERVER_URL+"Sticker/01_Carnival.zip",
            SERVER_URL+"Sticker/01_Family.zip",
            SERVER_URL+"Sticker/01_Lighting.zip",
            SERVER_URL+"Sticker/01_Love.zip",
            SERVER_URL+"Sticker/01_Smile.zip",
            SERVER_URL+"Sticker/01_Text.zip",
            SERVER_URL+"Sticker/02_Lighting.zip",
            SERVER_URL+"Sticker/02_Text.zip",
            SERVER_URL+"Sticker/03_Lighting.zip",
            SERVER_URL+"Sticker/04_Love.zip"
    };

    /**
     * Key names are numbered from 1 up to 20 with no gap. Position 0 holds "STICKER_COUNT_1", so
     * an array index maps to the key whose number is one higher.
     */
    public static final String[] Emoji_COUNT = {
            "STICKER_COUNT_1",
            "STICKER_COUNT_2",
            "STICKER_COUNT_3",
            "STICKER_COUNT_4",
            "STICKER_COUNT_5",
            "STICKER_COUNT_6",
            "STICKER_COUNT_7",
            "STICKER_COUNT_8",
            "STICKER_COUNT_9",
            "STICKER_COUNT_10",
            "STICKER_COUNT_11",
            "STICKER_COUNT_12",
            "STICKER_COUNT_13",
            "STICKER_COUNT_14",
            "STICKER_COUNT_15",
            "STICKER_COUNT_16",
            "STICKER_COUNT_17",
            "STICKER_COUNT_18",
            "STICKER_COUNT_19",
            "STICKER_COUNT_20",
    };

    /**
     * Eight font archives, starting at 02_Font2. The first six sit under LightFonts and the last
     * two directly under Fonts.
     */
    public static final String[] Font_zipUrl = {



             SERVER_URL+"KGF/Fonts/LightFonts/02_Font2.zip",
             SERVER_URL+"KGF/Fonts/LightFonts/03_Font3.zip",
             SERVER_URL+"KGF/Fonts/LightFonts/04_Font4.zip",
             SERVER_URL+"KGF/Fonts/LightFonts/05_Font5.zip",
             SERVER_URL+"KGF/Fonts/LightFonts/06_Font6.zip",
             SERVER_URL+"KGF/Fonts/LightFonts/07_Font7.zip",
             SERVER_URL+"KGF/Fonts/08_Font8.zip",
             SERVER_URL+"KGF/Fonts/09_Font9.zip"

    };

    /**
     * These eight keys reuse the WOMEN_COUNT names, so entry i here is the same string as
     * WOMEN_COUNT[i] for i from 0 to 7.
     */
    public static final String[] Font_COUNT = {
            "WOMEN_COUNT_1",
            "WOMEN_COUNT_2",
            "WOMEN_COUNT_3",
            "WOMEN_COUNT_4",
            "WOMEN_COUNT_5",
            "WOMEN_COUNT_6",
            "WOMEN_COUNT_7",
            "WOMEN_COUNT_8"

    };

    /**
     * Holds 15 URLs, matching the 15 keys in WOMEN_COUNT. The first seven live under
     * Sticker/Women/ and the rest directly under Sticker/.
     */
    public static final String[] WOMEN_zipUrl = {

            SERVER_URL+"Sticker/Women/01_African.zip",
            SERVER_URL+"Sticker/Women/02_Arab.zip",
            SERVER_URL+"Sticker/Women/03_Ceremony.zip",
            SERVER_URL+"Sticker/Women/04_Dress.zip",
            SERVER_URL+"Sticker/Women/05_Party.zip",
            SERVER_URL+"Sticker/Women/06_Sarees.zip",
           SERVER_URL+"Sticker/Women/07_Suit.zip",
            SERVER_URL+"Sticker/02_lance.zip",
                    SERVER_URL+"Sticker/03_Hair.zip",
                    SERVER_URL+"Sticker/04_necklace.zip",
                    SERVER_URL+"Sticker/05_Lips.zip",
            SERVER_URL+"Sticker/06_Eye.zip",
            SERVER_URL+"Sticker/07_EyeKajal.zip",
            SERVER_URL+"Sticker/08_Taj.zip",
            SERVER_URL+"Sticker/09_flower.zip"
    };

    public static final String[] WOMEN_COUNT = {
            "WOMEN_COUNT_1",
            "WOMEN_COUNT_2",
            "WOMEN_COUNT_3",
            "WOMEN_COUNT_4",
            "WOMEN_COUNT_5",
            "WOMEN_COUNT_6",
            "WOMEN_COUNT_7",
            "WOMEN_COUNT_8",
            "WOMEN_COUNT_9",
            "WOMEN_COUNT_10",
            "WOMEN_COUNT_11",
            "WOMEN_COUNT_12",
            "WOMEN_COUNT_13",
            "WOMEN_COUNT_14",
            "WOMEN_COUNT_15"

    };

    /**
     * Five URLs for the MEN category, the same count as the five MEN_COUNT keys.
     */
    public static final String[] MEN_zipUrl = {

             SERVER_URL+"Sticker/04_Light.zip",
            SERVER_URL+"Sticker/01_Light_Crown1.zip",
                    SERVER_URL+"Sticker/03_Light.zip",
             SERVER_URL+"Sticker/01_Light.zip",
             SERVER_URL+"Sticker/02_Rainbow.zip"
    };

    public static final String[] MEN_COUNT = {
            "MEN_COUNT_1",
            "MEN_COUNT_2",
            "MEN_COUNT_3",
            "MEN_COUNT_4",
            "MEN_COUNT_5"

    };

    /**
     * Holds 17 URLs, with Sticker/01_Sixpack.zip first and the TATTOS folder entries after it;
     * Sticker/TATTOS/05_Love.zip appears at positions 1 and 9.
     */
    public static final String[] TATTOO_zipUrl = {

            SERVER_URL+"Sticker/01_Sixpack.zip",

             SERVER_URL+"Sticker/TATTOS/05_Love.zip",
             SERVER_URL+"Sticker/TATTOS/09_GOD.zip",
             SERVER_URL+"Sticker/TATTOS/11_Angle.zip",
             SERVER_URL+"Sticker/TATTOS/07_Butterfly.zip",
             SERVER_URL+"Sticker/TATTOS/01_Animal.zip",
             SERVER_URL+"Sticker/TATTOS/02_Cross.zip",
             SERVER_URL+"Sticker/TATTOS/03_Dragon.zip",
             SERVER_URL+"Sticker/TATTOS/04_Flower.zip",
             SERVER_URL+"Sticker/TATTOS/05_Love.zip",
             SERVER_URL+"Sticker/TATTOS/06_Tribal.zip",
             SERVER_URL+"Sticker/TATTOS/08_Skull.zip",
             SERVER_URL+"Sticker/TATTOS/10_Phoenix.zip",
             SERVER_URL+"Sticker/TATTOS/12_Fish.zip",
             SERVER_URL+"Sticker/TATTOS/13_Person.zip",
             SERVER_URL+"Sticker/TATTOS/14_Feather.zip",
             SERVER_URL+"Sticker/TATTOS/15_Snakes.zip"
    };

    /**
     * Holds 16 keys, numbered TATTOO_COUNT_1 to TATTOO_COUNT_16.
     */
    public static final String[] TATTOO_COUNT = {
            "TATTOO_COUNT_1",
            "TATTOO_COUNT_2",
            "TATTOO_COUNT_3",
            "TATTOO_COUNT_4",
            "TATTOO_COUNT_5",
            "TATTOO_COUNT_6",
            "TATTOO_COUNT_7",
            "TATTOO_COUNT_8",
            "TATTOO_COUNT_9",
            "TATTOO_COUNT_10",
            "TATTOO_COUNT_11",
            "TATTOO_COUNT_12",
            "TATTOO_COUNT_13",
            "TATTOO_COUNT_14",
            "TATTOO_COUNT_15",
            "TATTOO_COUNT_16"
    };
    /**
     * Seven frame archives, the same count as the seven FRAME_COUNT keys.
     */
    public static final String[] FRAME_zipUrl = {

            SERVER_URL+"frames/Frame/01_Light_Frame1.zip",
            SERVER_URL+"frames/Frame/02_Light_Frame2.zip",
            SERVER_URL+"frames/Frame/05_Slice.zip",
            SERVER_URL+"frames/Frame/04_Frame.zip",
            SERVER_URL+"frames/Frame/01_fogg.zip",
            SERVER_URL+"frames/Frame/02_3D.zip",
            SERVER_URL+"frames/Frame/03_Montage.zip"
    };

    public static final String[] FRAME_COUNT = {
            "FRAME_COUNT_1",
            "FRAME_COUNT_2",
            "FRAME_COUNT_3",
            "FRAME_COUNT_4",
            "FRAME_COUNT_5",
            "FRAME_COUNT_6",
            "FRAME_COUNT_7"
    };

    /**
     * Each preference key is paired with a default value that is kept as a string ("2" here, "1"
     * for the loader), so it must be parsed before any numeric use.
     */
    public static final String DEFAULT_ADS="DEFAULT_ADS";
    public static final String DEFAULT_ADS_VAL="2";

    public static final String DEFAULT_Loader="DEFAULT_Loader";
    public static final String DEFAULT_Loader_VAL="1";

    /**
     * Six overlay archives, the same count as BELNDING_COUNT. The order differs from
     * BACKGROUND_zipUrl even where folder names match: index 0 is 05_Pattern here but 06_Textures
     * there, so the same index is not the same theme in both lists.
     */
    public static final String[] BELNDING_zipUrl = {

            SERVER_URL+"BrightsApp/AllEditor/Overlay/05_Pattern.zip",
            SERVER_URL+"BrightsApp/AllEditor/Overlay/04_Nature.zip",
            SERVER_URL+"BrightsApp/AllEditor/Overlay/03_Galaxy.zip",
            SERVER_URL+"BrightsApp/AllEditor/Overlay/02_City.zip",
            SERVER_URL+"BrightsApp/AllEditor/Overlay/06_Textures.zip",
            SERVER_URL+"BrightsApp/AllEditor/Overlay/01_Animal.zip"

    };

    public static final String[] BELNDING_COUNT = {
            "BELNDING_COUNT_1",
            "BELNDING_COUNT_2",
            "BELNDING_COUNT_3",
            "BELNDING_COUNT_4",
            "BELNDING_COUNT_5",
            "BELNDING_COUNT_6"
    };

    public static final String[] BACKGROUND_zipUrl = {

            SERVER_URL+"BrightsApp/AllEditor/Background/06_Textures.zip",
            SERVER_URL+"BrightsApp/AllEditor/Background/05_Pattern.zip",
            SERVER_URL+"BrightsApp/AllEditor/Background/03_Galaxy.zip",
            SERVER_URL+"BrightsApp/AllEditor/Background/04_Nature.zip",
            SERVER_URL+"BrightsApp/AllEditor/Background/02_City.zip",
            SERVER_URL+"BrightsApp/AllEditor/Background/01_Animal.zip"

    };

    public static final String[] BACKGROUND_COUNT = {
            "BACKGROUND_COUNT_1",
            "BACKGROUND_COUNT_2",
            "BACKGROUND_COUNT_3",
            "BACKGROUND_COUNT_4",
            "BACKGROUND_COUNT_5",
            "BACKGROUND_COUNT_6"
    };



    /**
     * Four shape archives, matching the four SHAPE_COUNT keys. Sticker/03_Hair.zip here is also
     * the ninth entry of WOMEN_zipUrl.
     */
    public static final String[] SHAPE_zipUrl = {

            SERVER_URL+"Sticker/02_Beard.zip",
            SERVER_URL+"Sticker/03_Hair.zip",
            SERVER_URL+"Sticker/04_Goggles.zip",
            SERVER_URL+"Sticker/05_Hat.zip"
    };

    public static final String[] SHAPE_COUNT = {
            "SHAPE_COUNT_1",
            "SHAPE_COUNT_2",
            "SHAPE_COUNT_3",
            "SHAPE_COUNT_4"
    };



    public static String getPlayStoreUrl(Context context)
    {
        return "https://market.android.com/details?id="+context.getPackageName();
    }


    /**
     * Shares plain text only: the subject is the app_name resource and the body comes from
     * getShareText. Any exception is caught and passed to Debug.PrintException instead of reaching
     * the caller.
     */
    public static void shareAppUrl(Activity context) {
        try {

            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            String shareBody=getShareText(context,context.getString(R.string.default_share_text));
            sharingIntent.putExtra(Intent.EXTRA_TEXT,shareBody+"");
            context.startActivity(Intent.createChooser(sharingIntent, "Share Apps by..."));

        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }


    public static void shareImageDialog(Context context, String mediaPath, String package_name) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            File f = new File(mediaPath);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                // The authority APPLICATION_ID + ".provider" must match a FileProvider declared
                // for the app, and the file must lie under one of its configured paths; otherwise
                // getUriForFile throws IllegalArgumentException.
                Uri p = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".provider", f);
                intent.putExtra(Intent.EXTRA_STREAM, p);
            } else
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));

            intent.putExtra(Intent.EXTRA_TEXT, "" + getShareText(context,""+context.getString(R.string.default_share_text)));
            intent.putExtra(Intent.EXTRA_SUBJECT, "" + context.getString(R.string.app_name));
            intent.setType("image/*");
            Utils.filterByPackageName(context, intent, package_name);
            context.startActivity(Intent.createChooser(intent, "Share image by..."));
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Uses the same URI choice as shareImageDialog but adds no text or subject and has no
     * try/catch. An IllegalArgumentException from getUriForFile, or a failure to start the
     * activity, reaches the caller.
     */
    public static void ShareImage(Context activity,String path) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        File f = new File(path);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri p = FileProvider.getUriForFile(activity,
                    BuildConfig.APPLICATION_ID+".provider", f);
            share.putExtra(Intent.EXTRA_STREAM, p);
        } else
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
        activity.startActivity(Intent.createChooser(share, "Share Image!"));

    }

    public static void ShareVideo(Context activity,String path)
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        File file = new File(path);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri p = FileProvider.getUriForFile(activity,
                    BuildConfig.APPLICATION_ID + ".provider", file);
            share.putExtra(Intent.EXTRA_STREAM, p);
        } else
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(share, "Share Video !"));
    }

    /**
     * Concatenates the share_text resource, a colon, a newline and the fixed store link. For
     * example, with share_text "Try this" the result is "Try this:" followed by a line holding the
     * link.
     */
    public static String getShareText(Context context,String photo_name) {
        return context.getString(R.string.share_text)+":"+"\n"+"https://play.google.com/store/apps/details?id=dornevia.videostatusapp.video.status.app.forwhatsapp";
    }


}
