package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.saved.SavedImageList;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.saved.SavedVideoList;

/**
 * The "Saved" tab of MyWork: the pictures and the videos saved under ChangeConstants.Dir_saved_path.
 */
public class MainFragmentSaved extends TabsFragment {

    @Override
    void addPages(MainFragmentVideo.Adapter adapter) {
        adapter.addFragment(new SavedImageList(), "Images");
        adapter.addFragment(new SavedVideoList(), "Videos");
    }
}
