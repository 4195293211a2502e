/*
 * Lists saved .mp4 files from the saved-files folder in a single-column list. GetingFile walks the
 * folder with getfile off the UI thread. setRecycleView then toggles the no-media text and
 * installs a new ADPvideoF. A touch listener records the tapped row's position and path in static
 * fields and increments Home.adcount. A successful DeleteImage rescans the folder. Video playback
 * is released whenever the tab is reported hidden. All fields are static, so they reflect the
 * views and list of the instance that last created its view.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.saved;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.util.ArrayList;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Debug;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS.ADPvideoF;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.BaseFragment;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Home;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class SavedVideoList extends BaseFragment {

    public static Context context;
    public static String TAG;

    public static RecyclerView recyclerViewVF;
    public static TextView txt_nomedia;
    /**
     * Replaced as a whole by each scan; the touch listener indexes into whichever list is current.
     */
    public static ArrayList<String> VfileList = new ArrayList<>();

    static int rvimPositionIVF;
    static ADPvideoF aDPvideoF;
    static String singleimgpathVF;
    static View ChildView1VF;

    public SavedVideoList() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.video_list, container, false);
        TAG = getClass().getName();
        context = getActivity();

        recyclerViewVF = view.findViewById(R.id.recycler_view);
        txt_nomedia = view.findViewById(R.id.txt_nomedia);
        // Starts the first scan once the list view and no-media text exist, since setRecycleView
        // uses both.
        GetingFile();
        return view;
    }

    /**
     * Scans into a new list in the background, which becomes VfileList with the new adapter on
     * the UI thread, so a tap meanwhile still reads the list the rows came from.
     */
    private static void GetingFile() {
        new AsyncTask<Void, Void, ArrayList<String>>() {
            @Override
            protected ArrayList<String> doInBackground(Void... params) {
                ArrayList<String> found = new ArrayList<>();
                try {
                    getfile(new File(ChangeConstants.Dir_saved_path), found);
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
                return found;
            }

            @Override
            protected void onPostExecute(ArrayList<String> found) {
                super.onPostExecute(found);
                VfileList = found;
                Debug.e(TAG, "VfileList@@@@" + VfileList);
                setRecycleView();
            }
        }.execute();
    }

    private static void setRecycleView() {
        // Zero results, which includes an unlistable folder or a walk that threw, show the
        // no-media text.
        if (VfileList.size() == 0) {
            txt_nomedia.setVisibility(View.VISIBLE);
        } else {
            txt_nomedia.setVisibility(View.GONE);
        }
        // One vertical column, with a fresh manager on every rebuild.
        recyclerViewVF.setLayoutManager(new LinearLayoutManager(context));
        aDPvideoF = new ADPvideoF(context);
        aDPvideoF.addAll(VfileList);
        // A view gets its touch listener with its first adapter; a rescan keeps that one.
        boolean first = recyclerViewVF.getAdapter() == null;
        recyclerViewVF.setAdapter(aDPvideoF);


        if (first) recyclerViewVF.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    // True only for the finger-up of a single tap, so a drag never counts as a
                    // selection.
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // Touches outside any row find no child and leave the recorded position and path
                // unchanged.
                ChildView1VF = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (ChildView1VF != null && gestureDetector.onTouchEvent(motionEvent)) {
                    rvimPositionIVF = Recyclerview.getChildAdapterPosition(ChildView1VF);
                    singleimgpathVF = VfileList.get(rvimPositionIVF);
                    // Here the count rises on each single tap on a row, while the image list
                    // counts in CliclItems instead.
                    Home.adcount++;
                }
                // Never claims the gesture, so scrolling and the rows' own touch handling still
                // work.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });

    }

    /**
     * Recursive walk appending to found. Only names ending in .mp4 (case-sensitive) and
     * containing the marker text are kept. A null listFiles result adds nothing.
     */
    public static ArrayList<String> getfile(File dir, ArrayList<String> found) {
        File listFile[] = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    getfile(listFile[i], found);
                } else {
                    // For example, a name with the marker ending in .mp4 is kept, but the same
                    // name ending in .MP4 is skipped.
                    if (listFile[i].getName().endsWith(".mp4") && listFile[i].getName().contains("KGF_Status")) {
                        found.add(listFile[i].getAbsolutePath());
                    }
                }
            }
        }
        return found;
    }

    public static void DeleteImage(String path) {
        File file = new File(path);

        // A missing or unremovable file makes delete return false, which leads to the failure
        // toast, not an exception.
        boolean deleted = file.delete();
        if (deleted) {
            Toast.makeText(context, "Successfully Deleted.", Toast.LENGTH_SHORT).show();
            // Rescanning rebuilds VfileList and the adapter, which removes the deleted row.
            GetingFile();
        } else {
            Toast.makeText(context, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
        }

    }

    private void refresh() {
        // Forces the view to be rebuilt, so onCreateView starts a fresh scan.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Becoming visible only logs; leaving the tab releases all players so nothing keeps
        // playing out of view.
        if ((isVisibleToUser)) {
            Debug.e(TAG, "isVisibleToUser VISIBLE");
        } else {
            JCVideoPlayer.releaseAllVideos();
            Debug.e(TAG, "isVisibleToUser INVISIBLE");
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


}
