/*
 * Fills a vertical RecyclerView with 17 thumbnails from the app's thumbs/Dance assets, using an
 * ADPvideo adapter. A touch listener watches for single taps on a row and saves that row's view,
 * adapter position and asset path in fields, without consuming the touch. Each time the page
 * becomes visible, all JCVideoPlayer videos are released.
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

public class VideoListDance extends BaseFragment {
    /**
     * Thumbnail URLs kept in the same order as the rows handed to the adapter, so an adapter
     * position indexes straight into this list.
     */
    private ArrayList<String> VideoPaths = new ArrayList<>();
    public String TAG = getClass().getName();
    ADPvideo aDPvideo;
    View ChildView1;
    int rvimPosition1;
    String singleimgpath;

    public VideoListDance() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.video_list, container, false);

        // onCreateView can run more than once on the same instance, whenever its view is rebuilt;
        // clearing first stops the 17 paths from being appended again.
        VideoPaths.clear();
        for (int i = 0; i <= 16; i++) {
            String path = "file:///android_asset/thumbs/Dance/1 ("+i+").jpg";
            VideoPaths.add(path);
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        aDPvideo = new ADPvideo(getActivity());
        recyclerView.setAdapter(aDPvideo);
        aDPvideo.addAll(VideoPaths);

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because onSingleTapUp returns true, the detector's onTouchEvent returns true only
            // for the up event that completes a single tap.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                ChildView1 = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Short-circuit order: the detector only sees events over a child row, so touches
                // on empty areas never count as taps.
                if(ChildView1 != null && gestureDetector.onTouchEvent(motionEvent)){
                    rvimPosition1 = Recyclerview.getChildAdapterPosition(ChildView1);
                    Debug.e(TAG,"rvimPosition1-------->"+rvimPosition1);
                    Debug.e(TAG,"IMG PATH -------->"+VideoPaths.get(rvimPosition1));
                    singleimgpath = VideoPaths.get(rvimPosition1);
                    Debug.e(TAG,"singleimgpath-------->"+singleimgpath);
                }
                // Always false, so the interceptor only observes and the RecyclerView keeps
                // handling scrolls and row touches.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });
        return rootView;

    }



    private void refresh() {
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Nothing is released when the page is hidden; only becoming visible triggers the release.
        if (isVisibleToUser)
        {
            Debug.e(TAG, "----TAB2 setUserVisibleHint");
            JCVideoPlayer.releaseAllVideos();
        }
    }
}
