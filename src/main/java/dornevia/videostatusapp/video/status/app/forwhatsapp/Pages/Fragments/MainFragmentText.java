/*
 * Supplies the text tab's five category pages to TabsFragment, which builds the pager and tab
 * strip.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts.TextAttitude;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts.TextCool;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts.TextFriend;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts.TextFunny;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.texts.TextGMN;

/**
 * The "Text" tab of MainPage: one page of status lines per category.
 */
public class MainFragmentText extends TabsFragment {

    @Override
    void addPages(MainFragmentVideo.Adapter adapter) {
        // Tab order follows these calls; five pages exceed three, so the strip scrolls rather than
        // squeezing every title in.
        adapter.addFragment(new TextAttitude(), "Attitude");
        adapter.addFragment(new TextCool(), "Cool");
        adapter.addFragment(new TextFriend(), "Friend");
        adapter.addFragment(new TextFunny(), "Funny");
        adapter.addFragment(new TextGMN(), "Good Morning");
    }
}
