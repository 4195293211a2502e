package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Both helpers take their context from getLifecycleActivity(), so they assume the fragment
 * currently has an activity.
 */
public class BaseFragment extends Fragment {

    public static Context mcontext;

    /**
     * The activity this fragment is attached to, or null (Fragment.getActivity() is final).
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    protected void showToast(String msg) {
        Toast.makeText(getLifecycleActivity(), msg, Toast.LENGTH_SHORT).show();
    }
    protected int getColorWrapper(int resId) {
        return ContextCompat.getColor(getLifecycleActivity(), resId);
    }
}
