/*
 * Shows Holi video rows built from sixteen thumbnail asset paths and passed to an ADPvideo2
 * adapter. onCreateView fills VideoPaths, sets up the RecyclerView with a vertical
 * LinearLayoutManager and the adapter, then adds a touch listener that notes the row hit by a
 * single tap. When this tab becomes visible, JCVideoPlayer releases all videos. refresh recreates
 * the view by detaching and reattaching the fragment.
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

public class VideoListHoli extends BaseFragment {

    /**
     * Entry i corresponds to adapter position i, which the tap lookup depends on.
     */
    private ArrayList<String> VideoPaths = new ArrayList<>();
    public String TAG = getClass().getName();
    ADPvideo2 aDPvideo;

    /**
     * Hold the last tapped row, its position and its thumbnail path, as filled in by the touch
     * listener.
     */
    View ChildView1;
    String singleimgpath;
    int rvimPosition1;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.video_list, container, false);

        // Because the list outlives each view, clearing it first keeps entries from piling up when
        // the view is rebuilt.
        VideoPaths.clear();
        for (int t = 0; t <= 15; t++) {
            VideoPaths.add("file:///android_asset/thumbs/Holi/1" + " (" + t + ").jpg");
        }

        RecyclerView mRecyclerView = root.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        aDPvideo = new ADPvideo2(getActivity());
        mRecyclerView.setAdapter(aDPvideo);
        aDPvideo.addAll(VideoPaths);

        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                ChildView1 = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // A null child means the touch fell outside every row, and the detector gives true
                // only on a single-tap release, so drags are ignored.
                if (ChildView1 != null && gestureDetector.onTouchEvent(motionEvent)) {
                    rvimPosition1 = Recyclerview.getChildAdapterPosition(ChildView1);

                    Debug.e(TAG, "rvimPosition1-------->" + rvimPosition1);
                    Debug.e(TAG, "IMG PATH -------->" + VideoPaths.get(rvimPosition1));
                    singleimgpath = VideoPaths.get(rvimPosition1);
                    Debug.e(TAG, "singleimgpath-------->" + singleimgpath);

                }
                // Not intercepting leaves scrolling and the rows' own handling of the gesture
                // intact.
                return false;
            }

            // This field is set when the listener object is constructed, before any event reaches
            // onInterceptTouchEvent.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new
                    GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent motionEvent) {
                            //ontouch of the item
                            return true;
                        }
                    });

            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });

        return root;
    }

    /**
     * Detach plus attach in one transaction makes the fragment build its view again through
     * onCreateView.
     */
    private void refresh() {

        getFragmentManager().beginTransaction()
                .detach(this)
                .attach(this)
                .commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            Debug.e(TAG, "----TAB2 setUserVisibleHint");

            JCVideoPlayer.releaseAllVideos();
        }
    }
}
