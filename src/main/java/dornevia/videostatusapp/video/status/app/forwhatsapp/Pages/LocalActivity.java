/*
 * Base activity for the screens here: it keeps a shared static Context and returns itself from
 * getActivity.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

public class LocalActivity extends AppCompatActivity {
    public static Context mcontext;
    public String TAG = getClass().getName();

    public FragmentActivity getActivity() {
        return this;
    }
}
