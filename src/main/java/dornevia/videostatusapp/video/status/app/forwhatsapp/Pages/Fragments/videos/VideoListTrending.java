/*
 * Lists 21 Trending thumbnail images from the app's assets in a vertical RecyclerView and records
 * the last tapped row. onCreateView fills the path list, stores the activity in a static context
 * field, and builds an ADPvideo2 adapter. A touch listener saves each single tap's row view,
 * position and path. Any visibility change, shown or hidden, releases all JCVideoPlayer videos,
 * and onDestroy clears the static context.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos;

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

public class VideoListTrending extends BaseFragment {
    private ArrayList<String> VideoPaths = new ArrayList<>();
    ADPvideo2 aDPvideo;
    /**
     * The fully qualified class name, used as the log tag.
     */
    public String TAG = getClass().getName();
    /**
     * A static handle to the host activity, shared by every instance. It is set in onCreateView
     * and cleared in onDestroy, so it is null before the first view is built and after the
     * fragment is destroyed.
     */
    public static Context context;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.video_list, container, false);

        // The list is a field that persists across view recreation, so it is cleared first;
        // otherwise a rebuilt view would append 21 more paths.
        VideoPaths.clear();
        // The bound is inclusive, so i runs from 0 to 20 and gives 21 paths; the names here follow
        // t20(i).jpg, from t20(0).jpg to t20(20).jpg, with no space.
        for (int i = 0; i <= 20; i++) {
            VideoPaths.add("file:///android_asset/thumbs/Trending/t20("+i+").jpg");
        }



        // Reassigned on every view creation, so after a recreation it points at the current
        // activity.
        context = getActivity();
        RecyclerView rv = view.findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        aDPvideo = new ADPvideo2(getActivity());
        rv.setAdapter(aDPvideo);
        aDPvideo.addAll(VideoPaths);
        rv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Its listener returns true only from onSingleTapUp, so a tap's up event yields true
            // while the down event and scrolls yield false.
            GestureDetector gestureDetector = new GestureDetector(getActivity(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // Handles every touch. A null result means no row is under the finger, and the
                // position lookup is skipped.
                ChildView1 = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (ChildView1 != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Used directly as an index into VideoPaths; for example, position 3 selects
                    // the path ending in t20(3).jpg.
                    rvimPosition1 = Recyclerview.getChildAdapterPosition(ChildView1);

                    Debug.e(TAG, "rvimPosition1-------->" + rvimPosition1);
                    Debug.e(TAG, "IMG PATH -------->" + VideoPaths.get(rvimPosition1));

                    singleimgpath = VideoPaths.get(rvimPosition1);
                    Debug.e(TAG, "singleimgpath-------->" + singleimgpath);
                }
                // False keeps the gesture with the RecyclerView, so scrolling and the rows' own
                // clicks are unaffected.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });


        return view;
    }


    /**
     * Most recent tap as seen by the touch listener: the row view, its adapter position and its
     * asset path.
     */
    View ChildView1;
    int rvimPosition1;
    String singleimgpath;


    ////////////////////////////////////////////////////////////
    //....................REFRESH FUNCTION....................//
    private void refresh() {
        // A single transaction detaches and reattaches this fragment, recreating its view so
        // onCreateView rebuilds the list. The commit is carried out later.
        getFragmentManager().beginTransaction().detach(VideoListTrending.this).attach(VideoListTrending.this).commit();
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the tab's visibility changes.
        if (isVisibleToUser) {
            Debug.e(TAG,"----TAB1 setUserVisibleHint");
            JCVideoPlayer.releaseAllVideos();
        }
        else {
            // Videos are released when hidden as well as when shown, so leaving this tab stops any
            // playback it started.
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
