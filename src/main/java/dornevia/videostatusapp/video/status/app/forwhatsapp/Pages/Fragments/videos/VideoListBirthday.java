/*
 * Displays 22 thumbnail paths from the HappyBirthday asset folder in a RecyclerView with an
 * ADPvideo adapter and remembers the row last tapped. onCreateView fills the list, passes it to
 * the adapter, and registers a touch listener that records the tapped view, its adapter position
 * and its path in fields, without consuming the event. setUserVisibleHint releases all
 * JCVideoPlayer videos when the tab comes into view.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos;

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
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS.ADPvideo;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.BaseFragment;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class VideoListBirthday extends BaseFragment {
    /**
     * Entry i is thumbnail number i, matching the adapter position of its row.
     */
    private ArrayList<String> VideoPaths = new ArrayList<>();
    ADPvideo aDPvideo;
    View ChildView1;
    int rvimPosition1;

    public String TAG = this.getClass().getName();
    String singleimgpath;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_list, container, false);
        // Starting from an empty list keeps it at 22 entries each time the view is recreated, for
        // example by refresh.
        VideoPaths.clear();
        for(int i=0; i<=21; i++){
            VideoPaths.add("file:///android_asset/thumbs/HappyBirthday/1 ("+i+").jpg");
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(aDPvideo = new ADPvideo(getActivity()));
        aDPvideo.addAll(VideoPaths);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(VideoListBirthday.this.getActivity(), new GestureDetector.SimpleOnGestureListener() {
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                ChildView1 = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Proceeds only for a touch over a row that the detector reports handled, which
                // with this listener is the lift of a single tap.
                if (ChildView1 == null || !gestureDetector.onTouchEvent(motionEvent)) return false;
                rvimPosition1 = Recyclerview.getChildAdapterPosition(ChildView1);
                Debug.e(TAG, "rvimPosition1-------->" + rvimPosition1);
                Debug.e(TAG, "IMG PATH -------->"+VideoPaths.get(rvimPosition1));
                singleimgpath = VideoPaths.get(rvimPosition1);
                Debug.e(TAG, "singleimgpath-------->" + singleimgpath);
                // Never intercepting leaves the tap to the rows, so this listener only records it.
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
        // Detach followed by attach recreates the view and runs onCreateView again once the
        // transaction commits.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Only becoming visible releases videos; leaving the tab does nothing here.
            Debug.e(TAG, "----TAB2 setUserVisibleHint");
            JCVideoPlayer.releaseAllVideos();
        }
    }

}
