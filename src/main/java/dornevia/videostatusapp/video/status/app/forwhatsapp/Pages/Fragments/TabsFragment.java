/*
 * Subclasses name their pages in addPages. onCreateView inflates the pager layout, fills a
 * MainFragmentVideo adapter, attaches it to the pager and ties the tab strip to the pager.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

/**
 * A tab host in the form of MainFragmentVideo: one tab per page, the strip scrolling when there
 * are more tabs than fit.
 */
abstract class TabsFragment extends BaseFragment {

    abstract void addPages(MainFragmentVideo.Adapter adapter);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_video, container, false);

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        MainFragmentVideo.Adapter adapter = new MainFragmentVideo.Adapter(getChildFragmentManager());
        addPages(adapter);
        ViewPager viewPager = view.findViewById(R.id.pager);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Three or fewer tabs keep the strip's default mode; four or more scroll.
        if (adapter.getCount() > 3) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        return view;
    }
}
