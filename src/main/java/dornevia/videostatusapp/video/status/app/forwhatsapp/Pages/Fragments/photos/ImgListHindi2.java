/*
 * Shows a two-column staggered grid of remote Hindi image URLs and passes taps on to MainPage.
 * onCreateView rebuilds the URL list and gives it to Adapter_Image with this fragment as the
 * selection listener. The adapter's callback then looks up the tapped URL in that same list. The
 * player library's videos are released whenever this tab becomes visible.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Debug;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS.Adapter_Image;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.BaseFragment;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.MainPage;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class ImgListHindi2 extends BaseFragment
        implements Adapter_Image.VideoSelectListener {

    public static String TAG;

    RecyclerView recyclerView;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    Adapter_Image adapterListOfImage;
    public static Context context;

    ArrayList<String> VideoPaths_hi = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.video_list, container, false);

        TAG = "ImgListHindi2";
        // Static, so every instance shares it and the most recently created view wins.
        context = getActivity();

        // The list is a field that outlives its view, so without clearing it each view recreation
        // would append another 135 URLs.
        VideoPaths_hi.clear();

        // i runs from 0 to 134 inclusive, giving 135 URLs, and list index i holds the URL numbered
        // i.
        for(int i=0 ; i<=134;i++){
            VideoPaths_hi.add("http://status-media.example/idea/idea/Hindi/1%20("+i+").jpg");
        }

        recyclerView = view.findViewById(R.id.recycler_view);
        // two columns, vertical orientation
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Passes the same list object, so the adapter's positions index VideoPaths_hi directly.
        adapterListOfImage = new Adapter_Image(VideoPaths_hi, getActivity(), this);
        recyclerView.setAdapter(adapterListOfImage);

        return view;
    }

    private void refresh() {
        getFragmentManager()
                .beginTransaction()
                .detach(this)
                .attach(this)
                .commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the tab becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            Debug.e(TAG, "----TAB1 setUserVisibleHint");

            JCVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void onVideoSelectListener(int position, int type) {
        // A tap at position 5 picks the URL numbered 5 and sends "5" as a string together with the
        // whole list.
        String GallrPath = VideoPaths_hi.get(position);
        MainPage.CliclItemsImG(position + "", type, GallrPath, VideoPaths_hi);
    }

}
