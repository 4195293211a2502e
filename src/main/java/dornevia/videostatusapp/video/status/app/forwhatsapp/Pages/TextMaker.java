/*
 * Builds a text-image editor screen: a single EmojiTextView is styled (size, font, color, shadow,
 * bold/italic) and can be dragged, while stickers, a background, a blend overlay, a frame and
 * brush strokes are layered around it inside layout_main_frame. onCreate binds no views; it starts
 * the banner-ad flow, and only when that flow reaches LoadContent does Init bind every view and
 * listener, so nothing else may run before then. Picks from the Sticker activity come back through
 * onActivityResult, keyed by request code and an "emoji_path" extra. The EDITOR_TYPE preference
 * chooses text mode or brush mode, and the Next button renders the frame to a PNG through
 * SaveFilesTask and moves on to ShareImage or MyWork. Shared state includes the current sticker,
 * the shadow fields, the static OverlayBrushView touch flag and the Home ad counters.
 */
package dornevia.videostatusapp.video.status.app.forwhatsapp.Pages;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.madrapps.pikolo.HSLColorPicker;
import com.madrapps.pikolo.listeners.OnColorSelectionListener;

import java.util.ArrayList;

import dornevia.videostatusapp.video.status.app.forwhatsapp.R;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.BrushsEffect.LoadBrush;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.BrushsEffect.OverlayBrushView;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.ChangeConstants;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Debug;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Utils;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Zoomming.MultiTouchListener;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.Zoomming.MyTouchListener;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Extras.stickerview.StickerView;
import dornevia.videostatusapp.video.status.app.forwhatsapp.Pages.ADPS.NewBrushAdapter;

public class TextMaker extends LocalActivity {

    /**
     * Request code 13; onActivityResult has a branch for it that takes no action.
     */
    private static final int INTENT_REQUEST_GET_IMAGES = 13;

    /**
     * Taken from the runtime class, so a subclass would log under its own simple name.
     */
    private String TAG = getClass().getSimpleName();

    private AdView bannerAdView;
    LinearLayout bottom_menu;
    ImageView inputKet, btn_font, btn_textColor, btn_textStyle, btn_normal_bold_font;
    LinearLayout ll_next, ll_back, ll_text_size, font_style, ll_text_bold, ll_text_italic, ll_text_normal;
    private Typeface fontTypeFace;
    ImageView frame, img_belanding, img_background, btn_movement, img_magic_brush;
    LinearLayout ll_sticker, ll_bg, ll_overly, ll_frame, ll_add_photo, ll_opacity_sticker, ll_overlay;

    RelativeLayout layout_main_frame;
    /**
     * The initial 30 is never pushed to the view; the size bar overwrites this with its raw
     * progress value.
     */
    private int textSize = 30;

    RelativeLayout mContentRootView;
    private StickerView mCurrentView;
    EmojiTextView emohjitext;
    /**
     * Text shown in the edit dialog; in EDIT mode a "text" extra replaces it in Init, and the OK
     * button in PickText does not update it.
     */
    String Qtext = "Enter Text";
    SeekBar seekBar, shadowRadiosSeekBar, shadwoXYSeekBar;
    OverlayBrushView overlayBrushView;
    LinearLayout layMagicBrushDelete, layMagicBrushUndo, layMagicBrushDone, ll_shadow_color;
    LoadBrush loadBrush;
    LinearLayout ll_bursh, ll_magic_brush;
    RecyclerView brush_effects_layout;
    com.google.android.gms.ads.AdView mAdView;
    SeekBar seek_opacity, seek_overlay;


    /**
     * Handed to MultiTouchListener when movement is switched on; it takes no action for down, up
     * or move, so all dragging comes from MultiTouchListener itself.
     */
    MyTouchListener myTouchListener = new MyTouchListener() {
        @Override
        public void callback(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
            }

        }

    };

    /**
     * Used as both the x and y shadow offset, so the shadow always moves diagonally; 10 is kept
     * only until the offset bar is moved.
     */
    private int shadowOffset = 10;
    private int shadowRadius = 10;
    /**
     * Shadow color used by both shadow helpers until the color picker is confirmed in shadow mode
     * (any flag other than 1).
     */
    private int shadowcolor = Color.RED;


    /**
     * One listener shared by the size bar and both shadow bars, routed by view id; the shadow
     * helpers read their own bar's progress instead of the progress argument.
     */
    SeekBar.OnSeekBarChangeListener monSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            switch (seekBar.getId()) {
                case R.id.shadwoXYSeekBar:
                    setXYshadow();
                    break;
                case R.id.shadowRadiosSeekBar:
                    RadiosShadow();
                    break;

                case R.id.seekBar:

                    try {
                        // Progress is used directly as the size in scaled pixels, e.g. progress 42
                        // gives 42sp, and progress 0 gives an invisible zero-size text.
                        textSize = progress;
                        emohjitext.setTextSize(textSize);


                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    break;

                default:
                    break;
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Shared handler for every toolbar button: it first resets the editor to a neutral state and
     * then runs the branch for the tapped view.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {


            // Movement is switched off on every click, so dragging only stays on until the next
            // toolbar tap.
            emohjitext.setOnTouchListener(null);

            // Every toolbar tap raises the shared counter that onCreate compares with
            // Home.adcountRepate.
            Home.adcount++;
            font_style.setVisibility(View.GONE);
            ll_text_size.setVisibility(View.GONE);
            ll_bursh.setVisibility(View.GONE);
            // Restores the static brush flag on every tap; picking a brush item is the only place
            // in this class that clears it.
            OverlayBrushView.ontouchoverlayWhenBrushView = true;
            ll_bursh.setVisibility(View.GONE);
            ll_opacity_sticker.setVisibility(View.GONE);
            ll_overlay.setVisibility(View.GONE);
            // Drops the edit state of the selected sticker so its handles don't stay active behind
            // the new tool.
            resetFocousofStiker();

            if (view == ll_next) {
                // Arguments are (isShare, isFinish): isFinish is false, so a successful save goes
                // on to ShareImage or MyWork rather than just closing.
                new SaveFilesTask(true, false).execute(layout_main_frame);
            } else if (view == inputKet) {
                PickText();
            } else if (view == btn_movement) {

                // Stays attached until the next toolbar click clears it at the top of this
                // handler.
                emohjitext.setOnTouchListener(new MultiTouchListener(myTouchListener));
                Toast.makeText(getActivity(), "Mow You Can Move Text", Toast.LENGTH_SHORT).show();


            } else if (view == ll_add_photo) {

            } else if (view == btn_font) {

                // The EMOJI_TYPE preference is written just before each Sticker launch; each kind
                // of pick uses its own request code, which onActivityResult uses to route the
                // result.
                Utils.setPref(getActivity(), "EMOJI_TYPE", "Font");

                Intent intent = new Intent(getActivity(), Sticker.class);
                startActivityForResult(intent, ChangeConstants.REQ_CODE_FONT);


            } else if (view == btn_textColor) {

                ColorPICKER(1);
            } else if (view == ll_shadow_color) {
                font_style.setVisibility(View.VISIBLE);
                // Mode 2 makes the confirmed color the shadow color instead of the text color.
                ColorPICKER(2);

            } else if (view == btn_textStyle) {
                ll_text_size.setVisibility(View.VISIBLE);

            } else if (view == btn_normal_bold_font) {
                font_style.setVisibility(View.VISIBLE);
            } else if (view == ll_text_bold) {

                try {

                    // Passes the current typeface back in, so a font picked through REQ_CODE_FONT
                    // keeps its family when the style changes.
                    emohjitext.setTypeface(emohjitext.getTypeface(), Typeface.BOLD);
                    emohjitext.invalidate();

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (view == ll_text_italic) {
                try {
                    emohjitext.setTypeface(emohjitext.getTypeface(), Typeface.ITALIC);
                    emohjitext.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view == ll_text_normal) {
                try {
                    // Resets to the SERIF family, which also drops any font loaded from a file.
                    emohjitext.setTypeface(Typeface.SERIF, Typeface.NORMAL);
                    emohjitext.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view == ll_magic_brush || view == img_magic_brush) {

                ll_bursh.setVisibility(View.VISIBLE);

                // The effects list is built only on the first open; later taps just show the panel
                // again.
                if (!brush_effects_loaded) {
                    showBrushEffects();
                    brush_effects_loaded = true;
                }

            } else if (view == layMagicBrushDelete) {
                overlayBrushView.ClearAllBrushes();

            } else if (view == layMagicBrushUndo) {
                // The Undo button calls OverlayBrushView.RedoBrush.
                overlayBrushView.RedoBrush();

            } else if (view == layMagicBrushDone) {

                // Closes the brush panel; the flag was already set at the top of this handler, so
                // this assignment repeats it.
                OverlayBrushView.ontouchoverlayWhenBrushView = true;

                ll_bursh.setVisibility(View.GONE);


            } else if (view == ll_sticker) {
                Utils.setPref(getActivity(), "EMOJI_TYPE", "emojis");

                Intent intent = new Intent(getActivity(), Sticker.class);

                startActivityForResult(intent, ChangeConstants.REQ_CODE_STIKER);


            } else if (view == ll_bg) {

                // Background, blend and frame picks follow the same pattern as stickers: set
                // EMOJI_TYPE, then start Sticker with that pick's own request code.
                Utils.setPref(getActivity(), "EMOJI_TYPE", "background");

                Intent intent = new Intent(getActivity(), Sticker.class);
                startActivityForResult(intent, ChangeConstants.REQ_CODE_BACKGROUND);

            } else if (view == ll_overly) {
                Utils.setPref(getActivity(), "EMOJI_TYPE", "blend");

                Intent intent = new Intent(getActivity(), Sticker.class);
                startActivityForResult(intent, ChangeConstants.REQ_CODE_OVERLAYING);


            } else if (view == ll_frame) {

                Utils.setPref(getActivity(), "EMOJI_TYPE", "frame");

                Intent intent = new Intent(getActivity(), Sticker.class);
                startActivityForResult(intent, ChangeConstants.REQ_CODE_FRAME);


            }
        }
    };


    /**
     * Set by the callers of showBrushEffects straight after they start it, not when the load
     * finishes, so a quick second tap still won't start a second load.
     */
    private boolean brush_effects_loaded = false;
    /**
     * Filled on the background thread of showBrushEffects and read in its onPostExecute to build
     * the adapter.
     */
    private ArrayList<String> brush_effects_res = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_art);
        mcontext = getActivity();
        // Once the shared counter reaches the repeat limit, Home.loadAd is asked for an ad when
        // online, and the banner starts with loader "0" (content built at once); otherwise loader
        // "1" lets LoadBannerAD pick the loader from preferences.
        if (Home.adcount >= Home.adcountRepate) {
            if (Utils.isInternetConnected(getActivity())) {
                Home.loadAd(TextMaker.this, getActivity());
            }
            LoadBannerAD("0");

        } else {
            LoadBannerAD("1");

        }


    }

    /**
     * End point of every ad path: closes the progress dialog, hides the ad placeholder text and
     * builds the screen through Init.
     */
    private void LoadContent() {
        Utils.progressDialogDismiss();

        findViewById(R.id.txt_ad).setVisibility(View.GONE);

        Init();
    }

    /**
     * Binds all views and listeners; it must run before any click, seek or activity result touches
     * a field, since all of them are null until here.
     */
    private void Init() {
        ((TextView) findViewById(R.id.header_name)).setText("Text Maker");

        ll_next = findViewById(R.id.ll_next);
        emohjitext = findViewById(R.id.emohjitext);
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        ll_add_photo = findViewById(R.id.ll_add_photo);
        ll_add_photo.setOnClickListener(mOnClickListener);
        inputKet = findViewById(R.id.inputKet);
        btn_font = findViewById(R.id.btn_font);
        btn_textColor = findViewById(R.id.btn_textColor);
        btn_textStyle = findViewById(R.id.btn_textStyle);
        ll_text_size = findViewById(R.id.ll_text_size);
        font_style = findViewById(R.id.font_style);
        ll_text_bold = findViewById(R.id.ll_text_bold);
        ll_text_italic = findViewById(R.id.ll_text_italic);
        ll_text_normal = findViewById(R.id.ll_text_normal);
        btn_normal_bold_font = findViewById(R.id.btn_normal_bold_font);

        frame = findViewById(R.id.frame);
        img_belanding = findViewById(R.id.img_belanding);
        img_background = findViewById(R.id.img_background);
        btn_movement = findViewById(R.id.btn_movement);
        ll_sticker = findViewById(R.id.ll_sticker);
        ll_bg = findViewById(R.id.ll_bg);
        ll_overly = findViewById(R.id.ll_overly);
        ll_frame = findViewById(R.id.ll_frame);
        ll_opacity_sticker = findViewById(R.id.ll_opacity_sticker);
        ll_overlay = findViewById(R.id.ll_overlay);
        ll_shadow_color = findViewById(R.id.ll_shadow_color);

        ll_next.setOnClickListener(mOnClickListener);
        inputKet.setOnClickListener(mOnClickListener);
        btn_font.setOnClickListener(mOnClickListener);
        btn_textColor.setOnClickListener(mOnClickListener);
        btn_textStyle.setOnClickListener(mOnClickListener);
        btn_normal_bold_font.setOnClickListener(mOnClickListener);
        ll_text_bold.setOnClickListener(mOnClickListener);
        ll_text_italic.setOnClickListener(mOnClickListener);
        ll_text_normal.setOnClickListener(mOnClickListener);
        ll_sticker.setOnClickListener(mOnClickListener);
        ll_bg.setOnClickListener(mOnClickListener);
        ll_overly.setOnClickListener(mOnClickListener);
        ll_frame.setOnClickListener(mOnClickListener);
        ll_shadow_color.setOnClickListener(mOnClickListener);

        btn_movement.setOnClickListener(mOnClickListener);

        mContentRootView = findViewById(R.id.canvasView);
        layout_main_frame = findViewById(R.id.layout_main_frame);


        // Font size bar, routed through the shared seek listener by its id.
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(monSeekBarChangeListener);


        ll_bursh = findViewById(R.id.ll_bursh);

        ll_bursh.setVisibility(View.GONE);

        // Brush loader fetched once here and reused by the brush-list callback to turn a tapped
        // position into a brush.
        loadBrush = LoadBrush.loadBrushInstance(getActivity());
        overlayBrushView = findViewById(R.id.brushoverlay);

        layMagicBrushDelete = findViewById(R.id.layMagicBrushDelete);
        layMagicBrushDelete.setOnClickListener(mOnClickListener);

        layMagicBrushUndo = findViewById(R.id.layMagicBrushUndo);
        layMagicBrushUndo.setOnClickListener(mOnClickListener);


        layMagicBrushDone = findViewById(R.id.layMagicBrushDone);

        layMagicBrushDone.setOnClickListener(mOnClickListener);

        brush_effects_layout = findViewById(R.id.brush_effects_layout);
        // The brush thumbnails scroll horizontally in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        brush_effects_layout.setLayoutManager(layoutManager);
        brush_effects_layout.setItemAnimator(new DefaultItemAnimator());


        ll_magic_brush = findViewById(R.id.ll_magic_brush);
        img_magic_brush = findViewById(R.id.img_magic_brush);
        ll_magic_brush.setOnClickListener(mOnClickListener);
        img_magic_brush.setOnClickListener(mOnClickListener);

        seek_opacity = findViewById(R.id.seek_opacity);
        seek_overlay = findViewById(R.id.seek_overlay);

        shadwoXYSeekBar = findViewById(R.id.shadwoXYSeekBar);
        shadwoXYSeekBar.setOnSeekBarChangeListener(monSeekBarChangeListener);
        shadowRadiosSeekBar = findViewById(R.id.shadowRadiosSeekBar);
        shadowRadiosSeekBar.setOnSeekBarChangeListener(monSeekBarChangeListener);
        // Needs seek_opacity and seek_overlay, which are bound just above; calling it earlier
        // would hit null fields.
        seekChange();

        bottom_menu = findViewById(R.id.bottom_menu);

        // EDITOR_TYPE defaults to "EDIT": that mode shows the toolbar and text, while any other
        // value opens straight into brush mode.
        if (Utils.getPref(getActivity(), "EDITOR_TYPE", "EDIT").equals("EDIT")) {
            bottom_menu.setVisibility(View.VISIBLE);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("text")) {
                    // A "text" extra replaces both the shown text and the dialog's starting text.
                    Qtext = bundle.getString("text");

                    Log.e(TAG, "text:" + Qtext);

                    emohjitext.setText(Qtext);

                }
            }

        } else {
            // Brush mode hides the toolbar, shows the brush panel and loads the effects at once.
            bottom_menu.setVisibility(View.GONE);
            ll_bursh.setVisibility(View.VISIBLE);
            if (!brush_effects_loaded) {
                try {


                    bottom_menu.setVisibility(View.GONE);

                    if (!brush_effects_loaded) {
                        showBrushEffects();
                        brush_effects_loaded = true;
                    }
                    ll_bursh.setVisibility(View.VISIBLE);


                } catch (Exception e) {
                    Debug.PrintException(e);

                }

                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    // An "image_uri" extra becomes the background and the text is hidden, so only
                    // the image and brush strokes are saved.
                    if (bundle.containsKey("image_uri")) {
                        String file_path = bundle.getString("image_uri");

                        Log.e(TAG, "file_path:" + file_path);
                        emohjitext.setVisibility(View.GONE);
                        Glide.with(getActivity()).load(file_path).into(img_background);

                    }
                }
            }
        }


    }

    /**
     * Opens a full-screen text dialog; confirming non-empty input replaces the shown text.
     */
    private void PickText() {

        final Dialog dialogspinner = new Dialog(Utils.GetDialogContext(getActivity()));
        dialogspinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // When the dialog has no window, nothing is inflated or shown and the tap does nothing.
        if (dialogspinner.getWindow() != null) {
            dialogspinner.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogspinner.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            View itemView = getLayoutInflater().inflate(R.layout.pick_text, null);

            ImageView imgClose = itemView.findViewById(R.id.img_close);

            ImageView imgOk = itemView.findViewById(R.id.img_ok);
            final AppCompatEditText edit_textview = itemView.findViewById(R.id.edit_textview);

            edit_textview.setText(Qtext);


            dialogspinner.setContentView(itemView);
            dialogspinner.show();


            edit_textview.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    String s = et.toString();
                    // Only marks the field while typing; it doesn't block input or close anything.
                    if (s.isEmpty()) {
                        edit_textview.setError("Please Enter Text");
                    }
                }
            });


            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialogspinner.dismiss();

                }
            });

            imgOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String s = edit_textview.getText().toString();

                    // Empty input keeps the dialog open with an error, while whitespace-only text
                    // passes because only isEmpty is checked.
                    if (s.isEmpty()) {
                        edit_textview.setError("Please Enter Text");
                    } else {
                        dialogspinner.dismiss();
                        try {
                            emohjitext.setText(s);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                }
            });


        }


    }

    /**
     * Radius is a fifth of the bar's progress, e.g. progress 50 gives radius 10; integer division
     * turns progress 0 to 4 into radius 0, which drops the shadow.
     */
    private void RadiosShadow() {
        try {

            shadowRadius = shadowRadiosSeekBar.getProgress() / 5;
            emohjitext.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowcolor);
            emohjitext.invalidate();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private void setXYshadow() {
        try {
            // Centers the bar on zero: progress 0 gives -10, 50 gives 0 and 100 gives 10, with x
            // and y sharing the value; each helper reuses the other's last stored field.
            shadowOffset = (shadwoXYSeekBar.getProgress() / 5) - 10;
            emohjitext.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowcolor);
            emohjitext.invalidate();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Binds the sticker opacity and overlay opacity bars; both map progress onto 0..1 alpha by
     * dividing by 255.
     */
    private void seekChange() {
        seek_opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {


                // With no stickers the slider only hides its panel; otherwise it fades the
                // currently selected sticker and puts it into edit mode.
                if (!mViews.isEmpty()) {

                    mCurrentView.setInEdit(true);
                    // Progress 128 gives alpha about 0.50, and 255 gives fully opaque.
                    mCurrentView.setAlpha(i / 255f);
                } else {
                    ll_opacity_sticker.setVisibility(View.GONE);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seek_overlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Fades only the blend overlay image; 255 is fully opaque.
                img_belanding.setAlpha(i / 255f);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    /**
     * Fills the brush thumbnail list off the main thread, then on the main thread sets the adapter
     * and the item-tap behaviour.
     */
    private void showBrushEffects() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Clearing first means a repeat run rebuilds the ten entries instead of
                    // appending duplicates.
                    brush_effects_res.clear();

                    brush_effects_res.add("file:///android_asset/brushthumb/b1.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b2.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b3.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b4.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b5.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b6.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b7.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b8.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b9.png");
                    brush_effects_res.add("file:///android_asset/brushthumb/b10.png");

                } catch (Exception e) {
                    try {
                        Debug.PrintException(e);
                    } catch (Exception e1) {
                        Debug.PrintException(e1);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // The adapter is built from the same list the background step filled, after that
                // step has finished.
                NewBrushAdapter mAdapter = new NewBrushAdapter(getActivity(), brush_effects_res);
                brush_effects_layout.setAdapter(mAdapter);

                mAdapter.setClickListener(new NewBrushAdapter.EffectItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        // The brush is applied one second after the tap, not at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                overlayBrushView.setBrushResFoundMap(loadBrush.loadBrushInstance(position));
                                // Clearing the static flag is the brush-mode switch; any toolbar
                                // click sets it back to true.
                                OverlayBrushView.ontouchoverlayWhenBrushView = false;

                            }
                        }, 1000);
                    }
                });
            }
        }.execute();

    }

    /**
     * Shows a full-screen color picker; only OK applies the color, as the text color for flag 1
     * and as the shadow color for any other flag.
     */
    private void ColorPICKER(final int flagcolor) {
        // A one-element array lets the picker callback write the value. OK applies whatever is
        // stored, including this opaque start value if the picker was never touched.
        final int[] color = {0xFF121212};
        final Dialog dialogspinner = new Dialog(Utils.GetDialogContext(getActivity()));
        dialogspinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialogspinner.getWindow() != null) {
            dialogspinner.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogspinner.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            View itemView = getLayoutInflater().inflate(R.layout.pick_color, null);

            HSLColorPicker colorPicker = itemView.findViewById(R.id.colorPicker);


            TextView txt_cancel = itemView.findViewById(R.id.txt_cancel);

            TextView txt_ok = itemView.findViewById(R.id.txt_ok);


            dialogspinner.setContentView(itemView);
            dialogspinner.show();

            // Records each color the picker reports; Cancel discards it because nothing else reads
            // the array.
            colorPicker.setColorSelectionListener(new OnColorSelectionListener() {
                @Override
                public void onColorSelected(int i) {
                    color[0] = i;


                }

                @Override
                public void onColorSelectionStart(int i) {

                }

                @Override
                public void onColorSelectionEnd(int i) {

                }
            });



            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialogspinner.dismiss();

                }
            });

            txt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialogspinner.dismiss();

                    if (flagcolor == 1) {
                        setFontColor(color[0]);
                    } else {
                        shadowcolor = color[0];
                        // Both helpers re-read their bars and call setShadowLayer with the new
                        // color; the second call leaves the final shadow in place.
                        setXYshadow();
                        RadiosShadow();

                    }

                }
            });


        }


    }

    /**
     * Sets the text color; the view is redrawn right away.
     */
    private void setFontColor(int color) {

        try {
            emohjitext.setTextColor(color);
            emohjitext.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All stickers currently on the canvas, in the order they were added; the opacity slider uses
     * it only to check for emptiness.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    /**
     * Set when a sticker is added or selected and cleared after a successful save.
     */
    boolean isEditChange = false;

    /**
     * Wraps a bitmap in a new StickerView that fills and centers in the canvas, records it and
     * makes it the selected sticker; a null bitmap is ignored.
     */
    public void initBitmapofStiker(Bitmap bitmap) {
        try {
            if (bitmap != null) {
                isEditChange = true;

                final StickerView stickerView = new StickerView(TextMaker.this);
                stickerView.setBitmap(bitmap);
                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        // Deleting removes the sticker from both the list and the canvas.
                        mViews.remove(stickerView);
                        mContentRootView.removeView(stickerView);
                    }

                    @Override
                    public void onEdit(StickerView stickerView) {
                        // Moves edit mode from the selected sticker to the tapped one;
                        // mCurrentView was set when the sticker was added, so it is not null here.
                        mCurrentView.setInEdit(false);
                        mCurrentView = stickerView;
                        isEditChange = true;
                        mCurrentView.setInEdit(true);
                    }
                });

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                mContentRootView.addView(stickerView, lp);
                mViews.add(stickerView);
                setCurrentEdit(stickerView);
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Makes the given sticker the only one in edit mode by switching off the previous selection
     * first.
     */
    private void setCurrentEdit(StickerView stickerView) {
        try {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            mCurrentView = stickerView;
            stickerView.setInEdit(true);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Called on every toolbar click to clear the current sticker's edit handles.
     */
    public void resetFocousofStiker() {

        if (mCurrentView != null)
            mCurrentView.setInEdit(false);
    }

    /**
     * Loads the picked path as a bitmap through Glide; the sticker is added in the ready callback,
     * and no failure callback is overridden.
     */
    private void loadBitmapofStickerPhoto(final String emojis_path) {
        Debug.e(TAG, "emojis_path::" + emojis_path);

        Glide.with(getActivity()).asBitmap()
                .load(emojis_path)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        initBitmapofStiker(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }


    /**
     * Routes each pick back by request code; every branch needs RESULT_OK, non-null extras, the
     * expected key and a non-empty string, and returns quietly otherwise.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Counted even for cancelled results, since it runs before any check.
        Home.adcount++;
        if (requestCode == ChangeConstants.REQ_CODE_STIKER) {

            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    if (data.getExtras().containsKey("emoji_path")) {

                        String emojis_path = data.getStringExtra("emoji_path");
                        if (emojis_path != null) {
                            if (emojis_path.length() != 0) {
                                Debug.e(TAG, "Result Emojis_path::" + emojis_path);
                                loadBitmapofStickerPhoto(emojis_path);
                                // The opacity panel is shown right away, before the sticker bitmap
                                // has arrived from Glide.
                                ll_opacity_sticker.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        } else if (requestCode == ChangeConstants.REQ_CODE_FRAME) {

            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    if (data.getExtras().containsKey("emoji_path")) {
                        String emojis_path = data.getStringExtra("emoji_path");
                        if (emojis_path != null) {
                            if (emojis_path.length() != 0) {
                                Glide.with(getActivity()).load(emojis_path).into(frame);
                            }
                        }
                    }
                }
            }
        } else if (requestCode == ChangeConstants.REQ_CODE_TEXT) {

            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    if (data.getExtras().containsKey("text_path")) {
                        String text_path = data.getStringExtra("text_path");
                        if (text_path != null) {
                            if (text_path.length() != 0) {
                                try {
                                    // A path that can't be decoded gives null and no sticker is
                                    // added.
                                    Bitmap bitmap = BitmapFactory.decodeFile(text_path);
                                    if (bitmap != null) {
                                        Debug.e(TAG, "decodeFile getHeight is " + bitmap.getHeight());
                                        Debug.e(TAG, "decodeFile getHeight is " + bitmap.getWidth());
                                        initBitmapofStiker(bitmap);
                                    }
                                } catch (Exception e) {
                                    Debug.PrintException(e);
                                }
                            }
                        }
                    }
                }
            }


        } else if (requestCode == ChangeConstants.REQ_CODE_OVERLAYING) {

            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    if (data.getExtras().containsKey("emoji_path")) {
                        String emojis_path = data.getStringExtra("emoji_path");
                        if (emojis_path != null) {
                            if (emojis_path.length() != 0) {
                                Debug.e(TAG, "Result Emojis_path::" + emojis_path);
                                Glide.with(getActivity()).load(emojis_path).into(img_belanding);
                                ll_overlay.setVisibility(View.VISIBLE);
                                // Resets the overlay slider to 255 so the new overlay starts fully
                                // opaque through the overlay listener.
                                seek_overlay.setProgress(255);

                            }
                        }
                    }
                }
            }
        } else if (requestCode == ChangeConstants.REQ_CODE_BACKGROUND) {


            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    if (data.getExtras().containsKey("emoji_path")) {
                        String emojis_path = data.getStringExtra("emoji_path");
                        if (emojis_path != null) {
                            if (emojis_path.length() != 0) {
                                Debug.e(TAG, "Result Emojis_path::" + emojis_path);
                                Glide.with(getActivity()).load(emojis_path).into(img_background);
                            }
                        }
                    }
                }
            }
        } else if (requestCode == ChangeConstants.REQ_CODE_IMAGE) {


            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    if (data.getExtras().containsKey("emoji_path")) {
                        String emojis_path = data.getStringExtra("emoji_path");
                        if (emojis_path != null) {
                            if (emojis_path.length() != 0) {
                                Debug.e(TAG, "Result Emojis_path::" + emojis_path);
                                // Image picks and background picks both go to the same background
                                // view.
                                Glide.with(getActivity()).load(emojis_path).into(img_background);
                            }
                        }
                    }
                }
            }
        } else if (requestCode == INTENT_REQUEST_GET_IMAGES) {

        } else if (requestCode == ChangeConstants.REQ_CODE_FONT) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    if (data.getExtras().containsKey("emoji_path")) {
                        String emojis_path = data.getStringExtra("emoji_path");
                        if (emojis_path != null) {
                            if (emojis_path.length() != 0) {
                                Debug.e(TAG, "Result Emojis_path::" + emojis_path);

                                String file_path = emojis_path.replace("file://", "");
                                Typeface fontTypeFace = Typeface.createFromFile(file_path);

                                emohjitext.setTypeface(fontTypeFace);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses which banner network to load from the DEFAULT_ADS preference; offline, or with value
     * "5", it skips ads and builds the screen directly.
     */
    private void LoadBannerAD(String loaderType) {
        Home.adcount++;
        if (Utils.isInternetConnected(getActivity())) {
            String dfloader = Utils.getPref(getActivity(), "DEFAULT_Loader", "1");
            // Any loader other than "0" is replaced by the DEFAULT_Loader preference (default "1")
            // and a progress dialog is shown until LoadContent closes it.
            if (!loaderType.equals("0")) {
                loaderType = dfloader;
                Utils.progressDialog(getActivity());
            }
            // Values: "1" and "4" ask for Google, "2" (the default) asks for Facebook, and "3"
            // alternates between them.
            String dfads = Utils.getPref(getActivity(), "DEFAULT_ADS", "2");
            if (dfads.equals("1")) {
                Debug.e(TAG, "------LoadGoogleBanner---" + dfads);
                LoadBanner(1, loaderType);
            } else if (dfads.equals("2")) {
                Debug.e(TAG, "------LoadFbBanner---" + dfads);
                LoadBanner(0, loaderType);
            } else if (dfads.equals("3")) {
                Debug.e(TAG, "------ALTER---" + dfads);
                Home.adcountADSBanner++;
                // The shared counter is raised first, so a count of 1 loads Facebook, 2 loads
                // Google, 3 loads Facebook, and so on.
                if (Home.adcountADSBanner % 2 == 0) {
                    Debug.e(TAG, "------ALTERLoadGoolgleBanner---" + dfads + "--adcountADS--" + Home.adcountADSBanner);
                    LoadBanner(1, loaderType);
                } else {
                    Debug.e(TAG, "------ALTERLoadFbBanner---" + dfads + "--adcountADS--" + Home.adcountADSBanner);
                    LoadBanner(0, loaderType);
                }
            } else if (dfads.equals("4")) {
                LoadBanner(1, loaderType);
            } else if (dfads.equals("5")) {
                findViewById(R.id.ll_ad).setVisibility(View.GONE);
                LoadContent();
            }
        } else {
            findViewById(R.id.ll_ad).setVisibility(View.GONE);
            LoadContent();
        }
    }

    /**
     * adtype 0 loads a Facebook banner and any other value loads a Google banner; the loader
     * decides whether content is built before or after the Facebook result.
     */
    private void LoadBanner(final int adtype, final String loader) {
        final LinearLayout adContainer = findViewById(R.id.banner_container);
        if (adtype == 0) {

            // Loader "0" builds the screen at once, without waiting for the ad.
            if (loader.equals("0")) {
                LoadContent();
            }
            // Destroys any earlier Facebook banner before a new one is made.
            if (bannerAdView != null) {
                bannerAdView.destroy();
                bannerAdView = null;
            }
            // Instantiate an AdView view
            boolean is_tablet = getResources().getBoolean(R.bool.is_tablet);

            // Tablets, as set by the is_tablet resource, get the 90-high banner; other devices get
            // the 50-high one.
            bannerAdView = new AdView(getActivity(), getResources().getString(R.string.fb_banner),
                    is_tablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
            adContainer.addView(bannerAdView);

            // Create an ad listener to get notified when the ad is loaded.
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Debug.e(TAG, "Fb Banner Error " + adError.getErrorMessage());
                    if (loader.equals("1")) {
                        LoadContent();
                    }
                    // On a Facebook error the Google banner is tried with the same adtype (0
                    // here), so its own failure does not fall back again.
                    LoadGoogleBanner(adtype, adContainer);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // With loader "1" the screen is built only after the ad has loaded or failed.
                    if (loader.equals("1")) {
                        LoadContent();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // Request an ad
            bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            // The Google path builds the screen right after the request, without waiting for its
            // result.
            LoadGoogleBanner(0, adContainer);
            LoadContent();
        }
    }

    /**
     * Hides the Facebook container and requests a Google banner in the adView slot; on failure
     * that slot is hidden.
     */
    private void LoadGoogleBanner(final int adtype, final LinearLayout adContainer) {
        adContainer.setVisibility(View.GONE);
        mAdView = findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mAdView.setVisibility(View.GONE);
                // Only with adtype 1 does a failed Google load show a 50-high Facebook banner in
                // the container instead.
                if (adtype == 1) {
                    adContainer.setVisibility(View.VISIBLE);
                    String ads_id = getResources().getString(R.string.fb_banner);
                    AdView adView = new AdView(getActivity(), ads_id, AdSize.BANNER_HEIGHT_50);
                    adContainer.addView(adView);
                    adView.loadAd();
                }
            }
        });
    }


    @Override
    public void onPause() {
        // The Google banner is paused before the activity pauses and resumed after it resumes.
        if (mAdView != null) mAdView.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) mAdView.resume();

    }

    @Override
    public void onDestroy() {
        // Both banners are destroyed; the Facebook reference is also cleared.
        try {
            if (mAdView != null) {
                mAdView.destroy();
            }
            if (bannerAdView != null) {
                bannerAdView.destroy();
                bannerAdView = null;
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        super.onDestroy();
    }


    /**
     * Fixed when the activity is created, in seconds, so every save from this screen instance uses
     * the same name.
     */
    private String file_name = "KGF_Status_" + System.currentTimeMillis() / 1000;

    /**
     * Saves the given layout as a PNG off the main thread and, once done, moves on from the main
     * thread.
     */
    private class SaveFilesTask extends AsyncTask<RelativeLayout, Void, String> {
        final boolean isFinish;
        final boolean isShare;

        /**
         * Parameter order is (isShare, isFinish), the reverse of the field order above.
         */
        public SaveFilesTask(boolean isShare, boolean isFinish) {
            this.isShare = isShare;
            this.isFinish = isFinish;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Utils.progressDialog(getActivity());
        }

        @Override
        protected String doInBackground(RelativeLayout... params) {
            String file_path = null;
            try {
                // Asks Utils.getCacheBitMap for a bitmap of the layout; a null bitmap leaves the
                // path null, which onPostExecute reports as a failed save.
                Bitmap bitmap = Utils.getCacheBitMap(params[0]);
                if (bitmap != null) {
                    // Saved with the fixed file_name at quality 100 in "png" format.
                    file_path = Utils.savePicture(getActivity(), bitmap, file_name, 100, "png");
                }
            } catch (Exception e) {
                Debug.printStackTrace(getActivity(), "SaveFilesTask", e);
            }
            return file_path;
        }

        @Override
        protected void onPostExecute(String file_path) {
            super.onPostExecute(file_path);
            // A null path (the save failed) closes the progress dialog and says so; an empty one
            // skips everything below. isFinish closes the screen. Otherwise
            // "EDIT" mode opens ShareImage with the saved path, and brush mode opens MyWork and
            // closes this screen.
            if (file_path != null) {
                try {
                    if (file_path.length() != 0) {
                        // The composition now counts as saved.
                        isEditChange = false;
                        if (isFinish) {
                            getActivity().finish();
                        } else {
                            Utils.progressDialogDismiss();

                            if (Utils.getPref(getActivity(), "EDITOR_TYPE", "EDIT").equals("EDIT")) {
                                Intent mIntent = new Intent(getApplicationContext(), ShareImage.class);
                                mIntent.putExtra("image_uri", file_path);
                                startActivity(mIntent);

                            } else {
                                Intent myint = new Intent(getApplicationContext(), MyWork.class);
                                startActivity(myint);
                                finish();
                            }


                        }

                    }

                } catch (Exception e) {
                    // Any exception while leaving the screen is reported as a failed save.
                    Toast.makeText(getActivity(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                    Debug.PrintException(e);
                }

            } else {
                Utils.progressDialogDismiss();
                Toast.makeText(getActivity(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
