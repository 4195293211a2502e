/*
 * Each helper logs only while ChangeConstants.DEBUG is true: messages and context-tagged traces go
 * to logcat, and bare exceptions go to standard error.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Extras;

import android.content.Context;
import android.util.Log;

/**
 * Logging that is on while ChangeConstants.DEBUG is true.
 */
public class Debug {

    public static void e(String tag, String msg) {
        if (ChangeConstants.DEBUG) {
            // Prepending an empty string turns a null tag or message into the text "null" instead
            // of passing null to Log.e.
            Log.e("" + tag, "" + msg);
        }
    }

    public static void PrintException(Exception e) {
        if (ChangeConstants.DEBUG) {
            e.printStackTrace();
        }
    }

    public static void printStackTrace(Context context, String tag, Exception e) {
        if (ChangeConstants.DEBUG) {
            Log.e("" + tag, "in " + context, e);
        }
    }
}
