package dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.BrushsEffect;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Debug;

/**
 * Reads the magic brushes from the assets. The brush whose thumbnail is brushthumb/bN.png paints
 * with the images in brushes/bN/, in name order.
 */
public class LoadBrush {
    private final AssetManager assets;

    private LoadBrush(Context context) {
        assets = context.getAssets();
    }

    public static LoadBrush loadBrushInstance(Context context) {
        return new LoadBrush(context);
    }

    /**
     * The images of the brush at this position of the thumbnail list (0 is b1); none for a
     * position without a brush.
     */
    public ArrayList<Bitmap> loadBrushInstance(int position) {
        ArrayList<Bitmap> images = new ArrayList<>();
        String folder = "brushes/b" + (position + 1);
        try {
            String[] names = assets.list(folder);
            Arrays.sort(names);
            for (String name : names) {
                try (InputStream in = assets.open(folder + "/" + name)) {
                    Bitmap image = BitmapFactory.decodeStream(in);
                    if (image != null) {
                        images.add(image);
                    }
                }
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        return images;
    }
}
