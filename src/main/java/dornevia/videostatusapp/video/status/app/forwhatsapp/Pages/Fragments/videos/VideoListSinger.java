/*
 * Lists 26 Singer thumbnail images from the app's assets in a vertical RecyclerView and records
 * which row was tapped last. onCreateView builds the asset paths and gives them to an ADPvideo
 * adapter. It also adds a touch listener that saves the tapped row's view, position and path into
 * fields. Becoming the visible tab triggers JCVideoPlayer.releaseAllVideos, and refresh rebuilds
 * the view by detaching and reattaching this fragment.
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

public class VideoListSinger extends BaseFragment {
    private ArrayList<String> VideoPaths = new ArrayList<>();

    ADPvideo  aDPvideo;
    /**
     * The fully qualified class name, passed as the tag to each Debug.e call.
     */
    public String TAG = getClass().getName();




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.video_list, container, false);

        // VideoPaths belongs to the fragment, not the view, so it must be emptied before
        // refilling, or a recreated view would hold every path twice.
        VideoPaths.clear();
        // With the inclusive bound i goes from 0 to 25, so there are 26 paths, 1 (0).jpg up to 1
        // (25).jpg in thumbs/Singer.
        for (int i = 0; i <= 25; i++) {
            VideoPaths.add("file:///android_asset/thumbs/Singer/1 (" + i + ").jpg");
        }


        RecyclerView rv = view.findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        aDPvideo = new ADPvideo(getActivity());
        rv.setAdapter(aDPvideo);
        aDPvideo.addAll(VideoPaths);
        rv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because only onSingleTapUp answers true, onTouchEvent is true on the up event of a
            // completed tap and false otherwise, including scrolls.
            GestureDetector gestureDetector = new GestureDetector(getActivity(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            return true;
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // Runs for each touch. When the point lies on no row, the child is null and the
                // tap handling is skipped.
                ChildView1 = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (ChildView1 != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The position indexes VideoPaths directly; for example, position 0 gives the
                    // path ending in 1 (0).jpg.
                    rvimPosition1 = Recyclerview.getChildAdapterPosition(ChildView1);

                    Debug.e(TAG, "rvimPosition1-------->" + rvimPosition1);
                    Debug.e(TAG, "IMG PATH -------->" + VideoPaths.get(rvimPosition1));

                    singleimgpath = VideoPaths.get(rvimPosition1);
                    Debug.e(TAG, "singleimgpath-------->" + singleimgpath);
                }
                // Returning false leaves every event with the RecyclerView, so scrolling and the
                // rows' own handlers still work.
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
     * Written by the touch listener on each single tap: the tapped row, its adapter position and
     * its thumbnail path.
     */
    View ChildView1;
    int rvimPosition1;
    String singleimgpath;


    ////////////////////////////////////////////////////////////
    //....................REFRESH FUNCTION....................//
    private void refresh() {
        // The detach and attach pair, committed together, recreates the view so onCreateView fills
        // the list and adapter again. commit runs asynchronously.
        getFragmentManager().beginTransaction().detach(VideoListSinger.this).attach(VideoListSinger.this).commit();
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs when the tab's visibility changes. On becoming visible it releases player videos so
        // no other tab's clip keeps playing.
        if (isVisibleToUser) {
            Debug.e(TAG,"----TAB2 setUserVisibleHint");
            JCVideoPlayer.releaseAllVideos();
        }
    }




}
