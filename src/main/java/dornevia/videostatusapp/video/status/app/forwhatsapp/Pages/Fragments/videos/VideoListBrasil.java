/*
 * Shows 23 thumbnail paths from the brazilv asset folder in a RecyclerView with an ADPvideo2
 * adapter and tracks the row the user taps. onCreateView fills the path list, saves the activity
 * in a static context field, sets up the adapter, and adds a touch listener that stores the tapped
 * view, its adapter position and its path without consuming the touch. onDestroy clears the static
 * context again. setUserVisibleHint releases all JCVideoPlayer videos whenever the tab is shown or
 * hidden.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Debug;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS.ADPvideo2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.BaseFragment;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class VideoListBrasil extends BaseFragment {
    /**
     * Position i of the adapter and of this list both refer to thumbnail b20(i).
     */
    private ArrayList<String> VideoPaths = new ArrayList<>();
    ADPvideo2 aDPvideo;
    View ChildView1;
    int rvimPosition1;

    public String TAG = this.getClass().getName();
    String singleimgpath;
    /**
     * Static, so it is shared by every instance: it holds the activity of the most recently
     * created view and is null before the first onCreateView or after any instance's onDestroy.
     */
    public static Context context;

    @SuppressLint({"ResourceAsColor", "UseRequireInsteadOfGet"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_list, container, false);
        // Clearing keeps the list at 23 entries when the view is rebuilt, for example after
        // refresh.
        VideoPaths.clear();
        for(int i=0; i<=22; i++){
            VideoPaths.add("file:///android_asset/thumbs/brazilv/b20("+i+").jpg");
        }
        // Set on every view creation, so after a rebuild it points at the current activity.
        context = getActivity();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(aDPvideo = new ADPvideo2(getActivity()));
        aDPvideo.addAll(VideoPaths);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(VideoListBrasil.this.getActivity(), new GestureDetector.SimpleOnGestureListener() {
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                ChildView1 = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Continues only for a touch over a row that the detector reports handled, which
                // with this listener is the lift of a single tap.
                if (ChildView1 == null || !gestureDetector.onTouchEvent(motionEvent)) return false;
                rvimPosition1 = Recyclerview.getChildAdapterPosition(ChildView1);
                Debug.e(TAG, "rvimPosition1-------->" + rvimPosition1);
                Debug.e(TAG, "IMG PATH -------->"+VideoPaths.get(rvimPosition1));
                singleimgpath = VideoPaths.get(rvimPosition1);
                Debug.e(TAG, "singleimgpath-------->" + singleimgpath);
                // Returning false leaves the touch to the list and its rows; the listener only
                // records the tap.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        return view;
    }

    private void refresh() {
        // Detaching and reattaching rebuilds the view, which calls onCreateView again and resets
        // the static context.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches release, so videos stop when the tab is shown and when it is hidden.
        if (isVisibleToUser) {
            Debug.e(TAG, "----TAB1 setUserVisibleHint");
            JCVideoPlayer.releaseAllVideos();
        } else {
            JCVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity is let go with the fragment.
        context = null;
    }
}
