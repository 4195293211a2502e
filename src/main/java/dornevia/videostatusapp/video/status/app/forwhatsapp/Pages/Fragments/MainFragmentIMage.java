package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListEnglish2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListGod2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListGujrati2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListHindi2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListHug2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListIMP2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListLove2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListMIX2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

/**
 * The "Images" tab of MainPage: one grid of status pictures from the content server per category.
 */
public class MainFragmentIMage extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_video, container, false);

        MainFragmentVideo.Adapter adapter = new MainFragmentVideo.Adapter(getChildFragmentManager());
        adapter.addFragment(new ImgListEnglish2(), "English");
        adapter.addFragment(new ImgListHindi2(), "Hindi");
        adapter.addFragment(new ImgListGujrati2(), "Gujarati");
        adapter.addFragment(new ImgListLove2(), "Love");
        adapter.addFragment(new ImgListHug2(), "Hug");
        adapter.addFragment(new ImgListGod2(), "God");
        adapter.addFragment(new ImgListIMP2(), "Important");
        adapter.addFragment(new ImgListMIX2(), "Mix");

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        return view;
    }
}
