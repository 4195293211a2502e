/*
 * Shows a fixed set of 88 remote image URLs in a two-column staggered grid and reports taps to the
 * main page. onCreateView builds the list and gives it to an Adapter_Image that calls back into
 * this fragment. onVideoSelectListener then resolves the tapped index against that list and passes
 * the index, type, path and whole list to MainPage.CliclItemsImG. When the tab becomes visible,
 * all video playback is released.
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

public class ImgListLove2 extends BaseFragment implements Adapter_Image.VideoSelectListener {

    /**
     * Static, so it refers to the activity of the instance that most recently created its view.
     */
    public static Context context;
    ArrayList<String> VideoPaths_love = new ArrayList<>();
    public static String TAG;
    RecyclerView recyclerView;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    Adapter_Image adapterListOfImage;

    public ImgListLove2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.video_list, container, false);
        TAG = "ImgListLove";
        context = getActivity();

        // The list field survives view destruction; clearing first keeps a rebuilt view from
        // holding each URL twice.
        VideoPaths_love.clear();
        // Runs for i = 0 through 87, so 88 URLs, and the URL at index i carries the number i.
        for (int i = 0; i <= 87; i++) {
            VideoPaths_love.add("http://media-host.example/idea/idea/love/1%20("+i+").jpg");
        }
        recyclerView = v.findViewById(R.id.recycler_view);
        // Two vertical columns with independently stacked item heights.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapterListOfImage = new Adapter_Image(VideoPaths_love, getActivity(), this);
        recyclerView.setAdapter(adapterListOfImage);

        return v;
    }

    private void refresh() {
        // Recreating the view this way re-runs onCreateView and so refills the list from scratch.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Debug.e(TAG, "----TAB1 setUserVisibleHint");
            JCVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void onVideoSelectListener(int position, int FType) {
        // The adapter's position refers to this same list, so it can be used as an index here.
        String singleItemPath = VideoPaths_love.get(position);
        MainPage.CliclItemsImG("" + position, FType, singleItemPath, VideoPaths_love);
    }



}
