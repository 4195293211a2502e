/*
 * Shows a fixed set of 607 remote image URLs in a two-column staggered grid and hands taps to the
 * main page. onCreateView fills the list and binds it to an Adapter_Image that reports selections
 * back here. onVideoSelectListener maps the reported index to its URL and forwards the index,
 * type, URL and full list to MainPage.CliclItemsImG. Each time the tab becomes visible, all video
 * playback is released.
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

public class ImgListMIX2 extends BaseFragment implements Adapter_Image.VideoSelectListener {

    /**
     * Static, so it is overwritten with the activity each time any instance builds its view.
     */
    public static Context context;
    ArrayList<String> VideoPaths_mix = new ArrayList<>();
    public static String TAG;
    RecyclerView recyclerView;
    StaggeredGridLayoutManager staggeredGridLayoutManager;
    Adapter_Image adapterListOfImage;

    public ImgListMIX2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.video_list, container, false);
        TAG = "ImgListLove";
        context = getActivity();

        // The list field persists across view recreation, so it is emptied before refilling to
        // avoid duplicate entries.
        VideoPaths_mix.clear();
        // Inclusive bound: i = 0 to 606 yields 607 URLs, each numbered by its own index.
        for (int i = 0; i <= 606; i++) {
            VideoPaths_mix.add("http://media-host.example/idea/idea/whatsup/1%20("+i+").jpg");
        }
        recyclerView = v.findViewById(R.id.recycler_view);
        // Two columns stacked vertically, each item sized by its own content.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapterListOfImage = new Adapter_Image(VideoPaths_mix, getActivity(), this);
        recyclerView.setAdapter(adapterListOfImage);

        return v;
    }

    private void refresh() {
        // Detach then attach rebuilds the view, running onCreateView and refilling the list.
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
        // Adapter positions match this list's indices because the adapter was built from it.
        String singleItemPath = VideoPaths_mix.get(position);
        MainPage.CliclItemsImG("" + position, FType, singleItemPath, VideoPaths_mix);
    }



}
