/*
 * Lists saved image files from the saved-files folder in a two-column grid and acts on them
 * according to the tap type. GetingFile scans the folder off the UI thread with getfile.
 * setRecycleView then shows or hides the no-media text and installs a new ADPimageF. A touch
 * listener records the tapped cell's position and path in static fields, which CliclItems later
 * reads when sharing or deleting. All state is static, so every static call works on the views and
 * list of the instance that last created its view. A preference flag lets a resume trigger a
 * rescan, and a successful delete rescans too.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.saved;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Debug;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Utils;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS.ADPimageF;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Fragments.BaseFragment;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Home;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ImageListPager;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

public class SavedImageList extends BaseFragment {
    public static Context context;
    public static RecyclerView recyclerViewIF;
    public static TextView txt_nomedia;
    public static String TAG;
    static int rvimPositionIF;
    static ADPimageF aDPimageF;
    static String singleimgpathIF;
    static int DownloandType;
    /**
     * Holds the paths the grid shows; each scan replaces it with a new list instead of editing it.
     */
    public static ArrayList<String> fileList = new ArrayList<>();
    static String positionImgpath;
    static View ChildView1IF;

    public SavedImageList() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_list, container, false);
        TAG = getClass().getName();
        context = getActivity();

        recyclerViewIF = view.findViewById(R.id.recycler_view);
        txt_nomedia = view.findViewById(R.id.txt_nomedia);
        // The first scan starts only after both views are found, since setRecycleView writes to
        // them.
        GetingFile();
        return view;
    }

    /**
     * Each call starts a new scan: fill a new list in the background, then make it fileList and
     * rebuild the grid on the UI thread, so a tap meanwhile still reads the list the grid shows.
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
                fileList = found;
                Debug.e(TAG, "fileList@@@@" + fileList);
                setRecycleView();
            }
        }.execute();
    }



    private static void setRecycleView() {
        // An empty result, including one where the folder could not be listed or the walk threw,
        // shows the no-media text.
        if (fileList.size() == 0) {
            txt_nomedia.setVisibility(View.VISIBLE);
        } else {
            txt_nomedia.setVisibility(View.GONE);
        }
        // Each rebuild gets a fresh two-column grid manager.
        recyclerViewIF.setLayoutManager(new GridLayoutManager(context, 2));
        aDPimageF = new ADPimageF(context);
        aDPimageF.addAll(fileList);
        // A view gets its touch listener with its first adapter; a rescan keeps that one.
        boolean first = recyclerViewIF.getAdapter() == null;
        recyclerViewIF.setAdapter(aDPimageF);


        if (first) recyclerViewIF.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    // Returning true makes gestureDetector.onTouchEvent report true only for the
                    // finger-up of a single tap, so scrolls and flings record nothing.
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // A touch that lands between or beyond cells finds no child, and the recorded
                // selection stays as it was.
                ChildView1IF = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (ChildView1IF != null && gestureDetector.onTouchEvent(motionEvent)) {
                    rvimPositionIF = Recyclerview.getChildAdapterPosition(ChildView1IF);
                    // The adapter was filled from this same fileList, so the adapter position
                    // indexes it; the third cell maps to index 2.
                    singleimgpathIF = fileList.get(rvimPositionIF);
                }
                // Returning false never claims the gesture, so scrolling and the cells' own click
                // handling still receive it.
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
     * Depth-first walk appending to found and returning that same list. Only file names ending in
     * .jpg or .png (case-sensitive) and containing the marker text are kept. A null listFiles
     * result adds nothing.
     */
    public static ArrayList<String> getfile(File dir, ArrayList<String> found) {
        File listFile[] = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    getfile(listFile[i], found);
                } else {
                    if ((listFile[i].getName().endsWith(".jpg") || listFile[i].getName().endsWith(".png")) && listFile[i].getName().contains("KGF_Status")) {
                        found.add(listFile[i].getAbsolutePath());
                    }
                }
            }
        }
        return found;
    }

    public static void CliclItems(String position, int ftype, ArrayList<String> fileList) {
        Debug.e(TAG, "CLICK singleimgpathIF-------->" + singleimgpathIF);
        Debug.e(TAG, "CLICK position-------->" + position);
        Debug.e(TAG, "CLICK type-------->" + ftype);

        // Counted on every call, whatever the type.
        Home.adcount++;

        positionImgpath = position;
        DownloandType = ftype;
        // Type 1 opens the pager on the whole list starting at position, which must be a decimal
        // integer string or Integer.parseInt throws NumberFormatException.
        if (ftype == 1) {
            Intent i = new Intent(context, ImageListPager.class);
            i.putExtra("imagepager", fileList);
            i.putExtra("currentPos", Integer.parseInt(position));
            i.putExtra("tabtype",2);
            context.startActivity(i);
        } else if (ftype == 2) {
            // Share and delete use the path recorded by the touch listener, not the position
            // argument, so they depend on that listener having seen the tap first. Types other
            // than 1, 2 and 4 only update the counter and stored fields.
            ShareImage(singleimgpathIF);
        } else if (ftype == 4) {
            DeleteImage(singleimgpathIF);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing on pause means a flag set to 1 while the fragment is still resumed is dropped
        // here; only one set while paused triggers the next resume's rescan.
        Utils.setPref(context, "REFRESH_FOLDER_LIST", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // One rescan for each time the flag is set, because it is reset right after the scan
        // starts.
        if (Utils.getPref(context, "REFRESH_FOLDER_LIST", 0) == 1) {
            GetingFile();
            Utils.setPref(context, "REFRESH_FOLDER_LIST", 0);
        }
    }

    public static void DeleteImage(String path) {
        File file = new File(path);

        // File.delete returns false rather than throwing when the file is missing or cannot be
        // removed.
        boolean deleted = file.delete();
        if (deleted) {
            Toast.makeText(context, "Successfully Deleted.", Toast.LENGTH_SHORT).show();
            // The rescan replaces fileList and the adapter, so the deleted file drops out of the
            // grid.
            GetingFile();
        } else {
            Toast.makeText(context, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
        }

    }

    public static void ShareImage(String path) {
        // Uses the static context, meaning the activity of the last created view.
        ChangeConstants.ShareImage(context,path);
    }


    private void refresh() {
        // Recreating the view runs onCreateView again, which starts a new scan.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

}
