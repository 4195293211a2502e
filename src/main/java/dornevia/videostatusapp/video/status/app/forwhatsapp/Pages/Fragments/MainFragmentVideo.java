/*
 * Builds a tabbed screen of video categories. onCreateView inflates the layout, fills a ViewPager
 * with nineteen category list fragments through the nested Adapter, and ties a scrollable
 * TabLayout to it so each tab shows the title registered alongside its fragment. The pages are
 * held by this fragment's child fragment manager, so they are nested inside it. The fragment also
 * listens to the pager, and each scroll state change adds one to the shared static counter
 * Home.adcount.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListAction;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListAnimated;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListAttitude;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListBirthday;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListBrasil;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListBreakup;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListComedy;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListDance;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListDash_Bhakti;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListEnglish;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListGujrati;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListHindi;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListHoli;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListMarathi;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListMotivational;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListPanjabi;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListRomantic;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListSinger;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.videos.VideoListTrending;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Home;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class MainFragmentVideo extends BaseFragment implements ViewPager.OnPageChangeListener {

    public int[] tabIcons = {
            R.drawable.ic_animatd,
            R.drawable.ic_attitude,
            R.drawable.ic_comedy,
            R.drawable.ic_dancer,
            R.drawable.ic_india,
            R.drawable.ic_en,
            R.drawable.ic_gu,
            R.drawable.ic_hi,
            R.drawable.ic_holi,
            R.drawable.ic_marathi,
            R.drawable.ic_punjabi,
            R.drawable.ic_singer,
            R.drawable.ic_motivation_tab,
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_main_video, container, false);

        ViewPager viewPager = view.findViewById(R.id.pager);
        // The adapter must be on the pager before the TabLayout is linked, so the tabs can be
        // built from its page count and titles.
        setupViewPager(viewPager);

        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // Creates one tab per adapter page, labelled by getPageTitle, and keeps the tab selection
        // and the current page in step both ways.
        tabLayout.setupWithViewPager(viewPager);

        // Nineteen titles would not fit as fixed-width tabs, so the strip scrolls horizontally
        // instead.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        return view;
    }

    private void setupViewPager(ViewPager viewPager) {
        // Uses the child manager so the page fragments are nested inside this fragment rather than
        // attached to the activity directly.
        Adapter adapter = new Adapter(getChildFragmentManager());

        // Call order fixes tab position: position 0 is Brasil and position 2 is VideoListTrending,
        // labelled "New". New instances are built on every onCreateView, but FragmentPagerAdapter
        // calls getItem only for positions whose fragment the manager does not already hold.
        adapter.addFragment(new VideoListBrasil(),          "Brasil");
        adapter.addFragment(new VideoListEnglish(),         "English");
        adapter.addFragment(new VideoListTrending(),        "New");
        adapter.addFragment(new VideoListAnimated(),        "Animated");
        adapter.addFragment(new VideoListAttitude(),        "Attitude");
        adapter.addFragment(new VideoListBreakup(),         "Breakup");
        adapter.addFragment(new VideoListBirthday(),        "Birthday");
        adapter.addFragment(new VideoListMotivational(),    "Motivational");
        adapter.addFragment(new VideoListRomantic(),        "Romantic");
        adapter.addFragment(new VideoListComedy(),          "Comedy");
        adapter.addFragment(new VideoListDance(),           "Dance");
        adapter.addFragment(new VideoListDash_Bhakti(),     "Dash Bhakti");
        adapter.addFragment(new VideoListGujrati(),         "Gujarati");
        adapter.addFragment(new VideoListHindi(),           "Hindi");
        adapter.addFragment(new VideoListHoli(),            "Holi");
        adapter.addFragment(new VideoListMarathi(),         "Marathi");
        adapter.addFragment(new VideoListPanjabi(),         "Punjabi");
        adapter.addFragment(new VideoListSinger(),          "Singer");
        adapter.addFragment(new VideoListAction(),          "Action");

        viewPager.setAdapter(adapter);
        // Registered after the adapter so that callbacks refer to this set of pages.
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A swipe usually passes through the dragging, settling and idle states, so one swipe can
        // raise the counter by up to three. A tab tap passes through settling and idle and adds
        // two.
        Home.adcount = Home.adcount + 1;
    }

    /**
     * Keeps two parallel lists, fragments and titles, that share one index. addFragment is the
     * only method that appends to them, so they always have the same length.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public Adapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance that was built in advance. A position outside 0 to 18 throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * All pages are added before setAdapter. ViewPager throws if the count changes later
         * without notifyDataSetChanged.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as getItem, so position 2 gives "New" for VideoListTrending.
            return mFragmentTitleList.get(position);
        }
    }
}
