/*
 * Fills the shared tab host with eight picture-list pages, each titled by its category;
 * TabsFragment builds the pager and tab strip around them.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListEnglish2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListGod2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListGujrati2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListHindi2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListHug2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListIMP2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListLove2;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.photos.ImgListMIX2;

/**
 * The "Images" tab of MainPage: one grid of status pictures from the content server per category.
 */
public class MainFragmentIMage extends TabsFragment {

    @Override
    void addPages(MainFragmentVideo.Adapter adapter) {
        // Tabs follow the order of these calls, so "English" opens first. With eight pages, more
        // than three, TabsFragment switches the strip to scrolling.
        adapter.addFragment(new ImgListEnglish2(), "English");
        adapter.addFragment(new ImgListHindi2(), "Hindi");
        adapter.addFragment(new ImgListGujrati2(), "Gujarati");
        adapter.addFragment(new ImgListLove2(), "Love");
        adapter.addFragment(new ImgListHug2(), "Hug");
        adapter.addFragment(new ImgListGod2(), "God");
        adapter.addFragment(new ImgListIMP2(), "Important");
        // Adding or removing a page here is all it takes to change the tabs, since TabsFragment
        // gets its pages only from this method.
        adapter.addFragment(new ImgListMIX2(), "Mix");
    }
}
