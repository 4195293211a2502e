/*
 * Scans the folder named by ChangeConstants.Dir_Status_whatsup for sub-folders and .mp4 files on
 * an AsyncTask, then lists the found paths in a RecyclerView through an ADPvideoS adapter, or
 * shows the no-media text when nothing is found. The list, views and context are static fields, so
 * the static scan, rebind and delete methods reach the views of the latest onCreateView, which
 * must run before any rescan. A rescan follows a successful DeleteImage, or an onResume that finds
 * the REFRESH_FOLDER_LIST preference at 1.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.util.ArrayList;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Debug;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Utils;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS.ADPvideoS;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.BaseFragment;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class SavedVideoStatus extends BaseFragment {
    public static String TAG;
    /**
     * Adapter positions index this list, because setRecycleView hands the adapter exactly these
     * paths in this order; a rescan swaps in a whole new list rather than editing this one.
     */
    public static ArrayList<String> StatusfileList = new ArrayList<>();
    /**
     * The touch listener writes the last tapped path, its adapter position and its child view on
     * each single tap.
     */
    static String singleimgpathStatus;
    public static RecyclerView recyclerViewVS;
    public static TextView txt_nomedia;
    static ADPvideoS aDPvideoS;
    static int rvimPositionStatus;
    static View ChildView1VS;
    /**
     * Activity from the latest onCreateView, used for toasts, preferences, the layout manager and
     * the adapter.
     */
    public static Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_list, container, false);
        TAG = this.getClass().getName();
        // Must be set before the scan below, since onPostExecute reaches setRecycleView, which
        // builds its layout manager and adapter from this context.
        this.context = getActivity();
        recyclerViewVS = view.findViewById(R.id.recycler_view);
        txt_nomedia = view.findViewById(R.id.txt_nomedia);


        // The view is returned at once with an empty list; rows appear when the background scan
        // finishes.
        GetingFile();
        return view;
    }

    /**
     * Builds a new list away from the main thread, then makes it StatusfileList and rebinds the
     * list on the main thread in onPostExecute, so a tap meanwhile reads the list still shown.
     */
    private static void GetingFile() {

        new AsyncTask<Void, Void, ArrayList<String>>() {
            @Override
            protected ArrayList<String> doInBackground(Void... voids) {
                ArrayList<String> found = new ArrayList<>();
                try {

                    // An exception here is only logged, and the paths collected before it are
                    // still shown.
                    getfile(new File(ChangeConstants.Dir_Status_whatsup), found);


                } catch (Exception e) {
                    Debug.PrintException(e);
                }

                return found;
            }

            @Override
            protected void onPostExecute(ArrayList<String> found) {
                super.onPostExecute(found);
                StatusfileList = found;

                Debug.e(TAG, "StatusfileList@@@@" + StatusfileList);

                setRecycleView();
            }
        }.execute();


    }


    @Override
    public void onPause() {
        super.onPause();
        // Because pausing clears the flag, only a 1 written while the fragment is paused makes the
        // next onResume rescan.
        Utils.setPref(context, "REFRESH_FOLDER_LIST", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the list when the refresh flag has been set
        if (Utils.getPref(context, "REFRESH_FOLDER_LIST", 0) == 1) {
            GetingFile();
            Utils.setPref(context, "REFRESH_FOLDER_LIST", 0);
        }
    }


    private static void setRecycleView() {
        if (StatusfileList.size() == 0) {
            txt_nomedia.setVisibility(View.VISIBLE);
        } else {
            txt_nomedia.setVisibility(View.GONE);
        }
        recyclerViewVS.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter is built on each rebind instead of updating the old one, so the rows match
        // the current StatusfileList.
        aDPvideoS = new ADPvideoS(context);

        aDPvideoS.addAll(StatusfileList);
        // A view gets its touch listener with its first adapter; a rescan keeps that one.
        boolean first = recyclerViewVS.getAdapter() == null;
        recyclerViewVS.setAdapter(aDPvideoS);
        if (first) recyclerViewVS.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector's onTouchEvent returns true only when a handler does, here
            // onSingleTapUp, so a scroll or long press records nothing.
            GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                ChildView1VS = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (ChildView1VS != null && gestureDetector.onTouchEvent(motionEvent)) {
                    rvimPositionStatus = Recyclerview.getChildAdapterPosition(ChildView1VS);
                    // Example: tapping the third row gives position 2, and StatusfileList.get(2)
                    // is the path that row was built from.
                    singleimgpathStatus = StatusfileList.get(rvimPositionStatus);


                }


                // Returning false leaves the event to the rows and to scrolling.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent returns true, which it
            // never does here.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

    }


    // Collects sub-folders and .mp4 files, recursing into every folder
    public static ArrayList<String> getfile(File dir, ArrayList<String> found) {
        // A folder's path is added before its contents, in the order listFiles returns them. For
        // example, folder A holding x.mp4 gives [".../A", ".../A/x.mp4"]. The suffix check is
        // case-sensitive, so ".MP4" files are skipped. The method returns found, not a new list.
        File listFile[] = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    found.add(listFile[i].getAbsolutePath());
                    getfile(listFile[i], found);

                } else {
                    if (listFile[i].getName().endsWith(".mp4")) {
                        found.add(listFile[i].getAbsolutePath());
                    }
                }
            }
        }
        return found;
    }


    public static void DeleteImage(String file_dj_path) {
        File fdelete = new File(file_dj_path);
        // File.delete returns false when the path is missing, cannot be removed, or is a folder
        // still holding entries; the list then stays as it was. On success the folder is rescanned
        // so the row drops out.
        if (fdelete.delete()) {
            Toast.makeText(context, "Successfully Deleted.", Toast.LENGTH_SHORT).show();
            GetingFile();

        } else {
            Toast.makeText(context, "Something Went Wrong!", Toast.LENGTH_SHORT).show();

        }
    }


    private void refresh() {
        // Detaching and reattaching recreates the view, which reruns onCreateView and so a new
        // scan.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            Debug.e(TAG, "isVisibleToUser VISIBLE");
        } else {
            // Leaving the tab releases every JCVideoPlayer video so none keeps playing out of
            // sight.
            JCVideoPlayer.releaseAllVideos();
            Debug.e(TAG, "isVisibleToUser INVISIBLE");
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
