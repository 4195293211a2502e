/*
 * Stand-in for androidx.emoji (the pre-emoji2 library, which no registry serves): the members this
 * app calls, handing on to androidx.emoji2. See README.md.
 */
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

/**
 * Emoji font from a downloadable-fonts provider.
 */
public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        super(new androidx.emoji2.text.FontRequestEmojiCompatConfig(context, request));
    }
}
