package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts.TextAttitude;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts.TextCool;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts.TextFriend;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts.TextFunny;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts.TextGMN;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

/**
 * The "Text" tab of MainPage: one page of status lines per category.
 */
public class MainFragmentText extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_video, container, false);

        MainFragmentVideo.Adapter adapter = new MainFragmentVideo.Adapter(getChildFragmentManager());
        adapter.addFragment(new TextAttitude(), "Attitude");
        adapter.addFragment(new TextCool(), "Cool");
        adapter.addFragment(new TextFriend(), "Friend");
        adapter.addFragment(new TextFunny(), "Funny");
        adapter.addFragment(new TextGMN(), "Good Morning");

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.pager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        return view;
    }
}
