package dornevia.videostatusapp.video.status.app.forwhatsapp;

import org.junit.Before;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.Home;

/**
 * Every test starts from empty external storage at one fixed place, and from the ad counters at
 * zero. ChangeConstants fixes its folders, and FileProvider its roots, the first time they are
 * read, and the app's static state outlives a test, so the storage must not move between tests.
 */
public abstract class AppTest {
    private static File storage;

    @Before
    public void startFresh() throws Exception {
        if (storage == null) {
            storage = Files.createTempDirectory("external-storage").toFile();
        }
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        File[] left = storage.listFiles();
        for (File file : left == null ? new File[0] : left) {
            delete(file);
        }
        Home.adcount = 0;
        Home.adcountADSBanner = 0;
    }

    private static void delete(File file) {
        File[] inside = file.listFiles();
        if (inside != null) {
            for (File each : inside) {
                delete(each);
            }
        }
        file.delete();
    }
}
