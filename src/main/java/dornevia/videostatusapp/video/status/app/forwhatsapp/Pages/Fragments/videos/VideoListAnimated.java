/*
 * Lists 48 thumbnail paths from the Animated asset folder in a RecyclerView backed by an ADPvideo2
 * adapter and notes the row a user taps. onCreateView fills the path list, sets up the adapter,
 * and adds a touch listener that stores the tapped view, its adapter position and its path in the
 * fragment's fields without consuming the touch. setUserVisibleHint releases all JCVideoPlayer
 * videos whenever tab visibility changes.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos;

import android.annotation.SuppressLint;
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

public class VideoListAnimated extends BaseFragment {
    /**
     * Position i of the adapter and of this list both refer to thumbnail number i.
     */
    private ArrayList<String> VideoPaths = new ArrayList<>();
    ADPvideo2 aDPvideo;
    View ChildView1;
    int rvimPosition1;
    public String TAG = this.getClass().getName();
    String singleimgpath;

    @SuppressLint("ResourceAsColor")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_list, container, false);
        // Emptying the list first stops a rebuilt view, such as one made by refresh, from holding
        // 96 entries instead of 48.
        VideoPaths.clear();
        for (int i = 0; i <= 47; i++) {
            VideoPaths.add("file:///android_asset/thumbs/Animated/1 (" + i + ").jpg");
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(aDPvideo = new ADPvideo2(getActivity()));
        aDPvideo.addAll(VideoPaths);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                ChildView1 = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The rest runs only for a touch over a row that the detector reports handled,
                // which with this listener is the lift of a single tap.
                if (ChildView1 == null || !gestureDetector.onTouchEvent(motionEvent)) return false;
                rvimPosition1 = Recyclerview.getChildAdapterPosition(ChildView1);
                Debug.e(TAG, "rvimPosition1-------->" + rvimPosition1);
                Debug.e(TAG, "IMG PATH -------->" + VideoPaths.get(rvimPosition1));
                singleimgpath = VideoPaths.get(rvimPosition1);
                Debug.e(TAG, "singleimgpath-------->" + singleimgpath);
                // Returning false never intercepts, so the tap still reaches the row's own views.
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
        // Detach then attach destroys and recreates the view, calling onCreateView again once the
        // transaction runs.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Debug.e(TAG, "----TAB1 setUserVisibleHint");
            JCVideoPlayer.releaseAllVideos();
        }
        // This call runs on every change, so videos stop when the tab is shown or hidden; on
        // showing, the release runs once in the branch and again here.
        JCVideoPlayer.releaseAllVideos();
    }

}
