/*
 * onCreate picks, by type, a pair of parallel arrays (pack zip URLs and their count pref keys),
 * then builds one tab per URL and a list or grid backed by ADPFrames. Every tab choice goes
 * through OpenPack, which either lists the cached folder with ShowPack or starts a DownloadPack
 * task; that task's onPostExecute stores the count and then lists the folder. The files list is
 * shared state: ShowPack fills it in display order and Pick reads the tapped row from it, so
 * adapter positions must match its order. Pick ends the activity with RESULT_OK.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Debug;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Utils;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS.ADPFrames;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

/**
 * The editor's picker for stickers, fonts, backgrounds, overlays and frames, chosen by the
 * EMOJI_TYPE pref. Each tab is a pack from the content server: the first time it is opened its zip
 * is downloaded and unzipped into the app's cache, and the pack's *_COUNT pref keeps the file
 * count so it is read from the cache from then on. A tap on a file returns it as "emoji_path".
 */
public class Sticker extends LocalActivity {
    /**
     * The EMOJI_TYPE pref value; it also names the cache subfolder and the header title.
     */
    String type;
    /**
     * Parallel arrays: countKeys[i] is the pref holding the file count of the pack at zipUrls[i],
     * and a tab position indexes both.
     */
    String[] zipUrls, countKeys;
    TabLayout tabs;
    ADPFrames adpFrames;
    ArrayList<String> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker);
        mcontext = getActivity();

        // A missing pref falls back to EMOJI, and any value matching none of the four branches
        // below also gets the emoji packs.
        type = Utils.getPref(getActivity(), ChangeConstants.EMOJI_TYPE, ChangeConstants.EMOJI);
        if (type.equals(ChangeConstants.Font)) {
            zipUrls = ChangeConstants.Font_zipUrl;
            countKeys = ChangeConstants.Font_COUNT;
        } else if (type.equals(ChangeConstants.BACKGROUND)) {
            zipUrls = ChangeConstants.BACKGROUND_zipUrl;
            countKeys = ChangeConstants.BACKGROUND_COUNT;
        } else if (type.equals(ChangeConstants.BELNDING)) {
            zipUrls = ChangeConstants.BELNDING_zipUrl;
            countKeys = ChangeConstants.BELNDING_COUNT;
        } else if (type.equals(ChangeConstants.FRAME)) {
            zipUrls = ChangeConstants.FRAME_zipUrl;
            countKeys = ChangeConstants.FRAME_COUNT;
        } else {
            zipUrls = ChangeConstants.Emoji_zipUrl;
            countKeys = ChangeConstants.Emoji_COUNT;
        }

        ((TextView) findViewById(R.id.header_name)).setText(type);
        findViewById(R.id.ll_next).setVisibility(View.INVISIBLE);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Fonts are shown one per row as .ttf files; every other type uses a three-column grid of
        // .png files.
        boolean fonts = type.equals(ChangeConstants.Font);
        recyclerView.setLayoutManager(fonts ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 3));
        adpFrames = new ADPFrames(getActivity(), fonts ? ".ttf" : ".png");
        recyclerView.setAdapter(adpFrames);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector reports true only for a single tap, so scrolls and flings never pick a
            // file.
            final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
                // The row under the finger, or null when the touch falls between rows.
                View child = rv.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && gestureDetector.onTouchEvent(motionEvent)) {
                    Pick(rv.getChildAdapterPosition(child));
                }
                // Returning false leaves the touch with the RecyclerView, so the list still
                // scrolls normally.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        tabs = findViewById(R.id.tabs);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (String zipUrl : zipUrls) {
            // Each tab is labelled with the pack name taken from its URL, in the same order as
            // zipUrls.
            tabs.addTab(tabs.newTab().setText(PackName(zipUrl)));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                OpenPack(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // addTab selects the first tab before the listener is attached, so no selection callback
        // fires for it; the first pack has to be opened here.
        OpenPack(0);
    }

    /**
     * "https://.../Sticker/03_Emojis.zip" is the pack "03_Emojis".
     */
    static String PackName(String zipUrl) {
        // Takes the text after the last slash and removes every ".zip" in it; a URL with no slash
        // is used whole, because lastIndexOf gives -1.
        return zipUrl.substring(zipUrl.lastIndexOf('/') + 1).replace(".zip", "");
    }

    private File PackDir(int index) {
        // The folder is cacheDir/<type>/<pack>, so packs of the same name under different types
        // never share a folder.
        return new File(getCacheDir(), type + "/" + PackName(zipUrls[index]));
    }

    private void OpenPack(int index) {
        // Every tab opening adds one to the shared ad counter.
        Home.adcount++;
        // The grid stays empty until this pack can be shown.
        files.clear();
        adpFrames.addAll(files);
        // Both checks are needed: the pref shows that a download finished, and the folder test
        // catches a cache the system has since cleared, which sends the pack back to download.
        if (Utils.getPref(getActivity(), countKeys[index], 0) > 0 && PackDir(index).isDirectory()) {
            ShowPack(index);
        } else if (Utils.isInternetConnected(getActivity())) {
            new DownloadPack(index).execute();
        } else {
            // With no cache and no connection, the grid stays empty and only this toast appears.
            Toast.makeText(getActivity(), "Please Connect the Internet.", Toast.LENGTH_SHORT).show();
        }
    }

    private void ShowPack(int index) {
        // The list is rebuilt from disk on every call, so a rerun after a download shows no
        // duplicates.
        files.clear();
        File[] list = PackDir(index).listFiles();
        if (list != null) {
            // File sorting compares paths, so files appear in name order, for example 01.png
            // before 02.png.
            Arrays.sort(list);
            for (File file : list) {
                // For fonts only .ttf files are listed; for other types every file in the folder
                // is listed.
                if (!type.equals(ChangeConstants.Font) || file.getName().endsWith(".ttf")) {
                    files.add("file://" + file.getAbsolutePath());
                }
            }
        }
        adpFrames.addAll(files);
    }

    private void Pick(int position) {
        // Guards against RecyclerView.NO_POSITION (-1) and against a tap that lands after the list
        // was cleared by a tab change.
        if (position < 0 || position >= files.size()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(ChangeConstants.emoji_path, files.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Downloads a pack's zip and unzips its files, flat, into the pack's cache folder; gives the
     * number of files, or 0 when the download failed.
     */
    private class DownloadPack extends AsyncTask<Void, Void, Integer> {
        /**
         * The pack index and its folder are fixed when the task is built on the main thread, so a
         * later tab change can't redirect this download.
         */
        final int index;
        final File dir;

        DownloadPack(int index) {
            this.index = index;
            this.dir = PackDir(index);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog stays up until onPostExecute dismisses it, on success and
            // failure alike.
            Utils.progressDialog(getActivity());
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            int count = 0;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(zipUrls[index]).openConnection();
                // Each timeout applies separately: one to connecting, the other to every read.
                connection.setConnectTimeout(ChangeConstants.TIMEOUT);
                connection.setReadTimeout(ChangeConstants.TIMEOUT);
                // The folder is created before reading; files already there with the same name are
                // overwritten.
                dir.mkdirs();
                // The streams close in reverse order, and the finally then disconnects, even when
                // unzipping throws.
                try (InputStream in = connection.getInputStream(); ZipInputStream zip = new ZipInputStream(in)) {
                    byte[] buffer = new byte[8192];
                    ZipEntry entry;
                    while ((entry = zip.getNextEntry()) != null) {
                        // Folder entries are skipped and not counted.
                        if (entry.isDirectory()) {
                            continue;
                        }
                        // Only the file's own name is kept, so every file lands in the pack folder.
                        try (OutputStream out = new FileOutputStream(new File(dir, new File(entry.getName()).getName()))) {
                            int read;
                            // ZipInputStream.read returns -1 at the end of the current entry, so
                            // this loop copies exactly one entry.
                            while ((read = zip.read(buffer)) > 0) {
                                out.write(buffer, 0, read);
                            }
                        }
                        // Counts entries written, not distinct names: two entries with the same
                        // file name in different zip folders leave one file but count 2.
                        count++;
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                Debug.PrintException(e);
                // Any failure, even after some files were written, gives 0, so no count is stored
                // and the pack is downloaded again next time.
                return 0;
            }
            return count;
        }

        @Override
        protected void onPostExecute(Integer count) {
            super.onPostExecute(count);
            Utils.progressDialogDismiss();
            if (count > 0) {
                // Storing the count is what lets OpenPack read this pack from the cache from now
                // on.
                Utils.setPref(getActivity(), countKeys[index], count);
                // The user may have gone on to another pack meanwhile.
                if (tabs.getSelectedTabPosition() == index) {
                    ShowPack(index);
                }
            } else {
                // On failure the grid stays empty and the count pref is left unchanged.
                Toast.makeText(getActivity(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
