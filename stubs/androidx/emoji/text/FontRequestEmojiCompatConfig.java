// Stand-in for androidx.emoji:emoji (not served): the config of a downloadable emoji font; the font is never fetched.
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    private final Context mContext;
    private final FontRequest mRequest;

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        mContext = context;
        mRequest = request;
    }
}
