package dornevia.videostatusapp.video.status.app.forwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;

/**
 * What the tests share: waiting for the app's asynchronous work, going offline, touching views,
 * following the activity a screen starts, and the content server stand-in with files made here.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Runs the main looper until done holds, while background work (AsyncTask, Glide, the content
     * server) goes on.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Idles the main looper for a while, for work that leaves no sign when it is done.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Waits until the screen has gone past its banner and loaded its content.
     */
    public static <T extends Activity> T loaded(T activity) {
        waitFor(() -> activity.findViewById(R.id.txt_ad).getVisibility() == View.GONE);
        settle();
        return activity;
    }

    public static void offline(Context context) {
        network(context, null);
    }

    public static void wifi(Context context) {
        network(context, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED));
    }

    private static void network(Context context, NetworkInfo info) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    /**
     * Installs an app of that package which takes ACTION_SEND of any type.
     */
    public static void installSharer(Context context, String packageName) {
        ComponentName activity = new ComponentName(packageName, packageName + ".Share");
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        packageManager.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        packageManager.addIntentFilterForActivity(activity, filter);
    }

    /**
     * The intent inside the chooser that from started last.
     */
    public static Intent chosen(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * The uri the app's FileProvider gives file.
     */
    public static Uri uri(Context context, File file) {
        return FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".provider", file);
    }

    /**
     * The colour in the middle of the picture in file.
     */
    public static int middle(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        assertNotNull(file + " is no picture", bitmap);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * The fragment of that class that activity holds, nested ones included, once it has its view.
     */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        waitFor(() -> {
            T found = fragment(activity.getSupportFragmentManager(), type);
            return found != null && found.getView() != null;
        });
        return fragment(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment each : manager.getFragments()) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
            T inside = fragment(each.getChildFragmentManager(), type);
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    /**
     * The row at position of the fragment's list, once the list has it.
     */
    public static View row(Fragment fragment, int position) {
        return row(fragment.getView(), position);
    }

    /**
     * The row at position of the list recycler_view inside parent, once the list has it.
     */
    public static View row(View parent, int position) {
        RecyclerView list = parent.findViewById(R.id.recycler_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A finger down and up at (x, y) of the view, dispatched to the view itself.
     */
    public static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /**
     * Taps child, a view inside parent, at its middle, dispatching from parent so that parent's
     * touch listeners see the tap as well.
     */
    public static void tap(View parent, View child) {
        int[] p = new int[2], c = new int[2];
        parent.getLocationInWindow(p);
        child.getLocationInWindow(c);
        touch(parent, c[0] - p[0] + child.getWidth() / 2f, c[1] - p[1] + child.getHeight() / 2f);
    }

    /**
     * The activity that from started last, of the class expected, built and started with its intent.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * The content server stand-in over dir, with every http:// URL of this JVM pointed at it.
     */
    public static ContentServer serve(File dir) throws Exception {
        ContentServer server = new ContentServer(dir, 0);
        server.start();
        server.useAsHttpProxy();
        return server;
    }

    /**
     * The picture the app saved last (KGF_Status_<seconds>.png), or null.
     */
    public static File newestSaved() {
        File[] files = new File(ChangeConstants.Dir_saved_path).listFiles((dir, name) -> name.matches("KGF_Status_\\d+\\.png"));
        if (files == null || files.length == 0) {
            return null;
        }
        Arrays.sort(files);
        return files[files.length - 1];
    }

    /**
     * A PNG of one colour at path, its folders made.
     */
    public static File png(File file, int color, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
