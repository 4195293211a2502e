package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Both helpers take their context from getActivity(), so they assume the fragment
 * currently has an activity.
 */
public class BaseFragment extends Fragment {

    public static Context mcontext;

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
    protected int getColorWrapper(int resId) {
        return ContextCompat.getColor(getActivity(), resId);
    }
}
