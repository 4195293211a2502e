package dornevia.videostatusapp.video.status.app.forwhatsapp.Extras;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Helpers shared by the screens: the wait dialog, connectivity, preferences, saving pictures
 * and aiming a share at one app.
 */
public class Utils {

    /**
     * Only one wait dialog is up at a time: a new one closes the previous one.
     */
    private static ProgressDialog progressDialog;

    public static void progressDialog(Context context) {
        progressDialogDismiss();
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            // A finishing activity has no window to show it in.
            Debug.PrintException(e);
        }
    }

    public static void progressDialogDismiss() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        progressDialog = null;
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getPref(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static int getPref(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void setPref(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setPref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Dialogs need the window of the top activity: an activity inside a parent uses the parent's.
     */
    public static Context GetDialogContext(Context context) {
        if (context instanceof Activity && ((Activity) context).getParent() != null) {
            return ((Activity) context).getParent();
        }
        return context;
    }

    /**
     * Writes the bitmap to ChangeConstants.Dir_saved_path + name + "." + ext and returns that
     * path, or null when there is no bitmap or the file can't be written.
     */
    public static String savePicture(Context context, Bitmap bitmap, String name, int quality, String ext) {
        if (bitmap == null) {
            return null;
        }
        String path = ChangeConstants.Dir_saved_path + name + "." + ext;
        new File(ChangeConstants.Dir_saved_path).mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(ext.equalsIgnoreCase("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    quality, out);
        } catch (Exception e) {
            Debug.printStackTrace(context, "savePicture", e);
            return null;
        }
        return path;
    }

    /**
     * What the view shows, drawn into a new bitmap; null while it has no size.
     */
    public static Bitmap getCacheBitMap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Aims the intent at the installed app whose package starts with packageName; without one it
     * is left for the chooser to offer every app.
     */
    public static void filterByPackageName(Context context, Intent intent, String packageName) {
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            if (info.activityInfo.packageName.startsWith(packageName)) {
                intent.setPackage(info.activityInfo.packageName);
                return;
            }
        }
    }
}
