/*
 * Activity that reads the saved picture's path from its starting intent, loads it into the image
 * view with Glide, and sends the header's back, share and status taps through one click handler
 * that passes that same path to the ChangeConstants share helpers.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.R;

/**
 * Shows the picture the editor saved (extra "image_uri", a file path) and shares it, to any app
 * or to WhatsApp.
 */
public class ShareImage extends LocalActivity implements View.OnClickListener {
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_image);
        mcontext = getActivity();
        // Kept in a field so both share buttons act on the same path that was loaded into the
        // view.
        imagePath = getIntent().getStringExtra("image_uri");

        ((TextView) findViewById(R.id.header_name)).setText("Share");
        // Only back, share and status are wired on this screen, so the header's next button is
        // hidden.
        findViewById(R.id.ll_next).setVisibility(View.INVISIBLE);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.ll_status).setOnClickListener(this);

        Glide.with(getActivity()).load(imagePath).into((ImageView) findViewById(R.id.img));
    }

    @Override
    public void onClick(View view) {
        // Every tap, back included, adds one to the shared Home.adcount ad counter.
        Home.adcount++;
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.ll_share:
                ChangeConstants.ShareImage(getActivity(), imagePath);
                break;
            case R.id.ll_status:
                // The package name makes the helper aim the share at WhatsApp rather than offering
                // every app.
                ChangeConstants.shareImageDialog(getActivity(), imagePath, "com.whatsapp");
                break;
        }
    }
}
