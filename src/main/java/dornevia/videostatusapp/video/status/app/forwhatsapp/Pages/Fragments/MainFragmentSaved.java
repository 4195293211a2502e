package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.saved.SavedImageList;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.saved.SavedVideoList;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

/**
 * The "Saved" tab of MyWork: the pictures and the videos saved under ChangeConstants.Dir_saved_path.
 */
public class MainFragmentSaved extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_video, container, false);

        MainFragmentVideo.Adapter adapter = new MainFragmentVideo.Adapter(getChildFragmentManager());
        adapter.addFragment(new SavedImageList(), "Images");
        adapter.addFragment(new SavedVideoList(), "Videos");

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
