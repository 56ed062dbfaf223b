// Stand-in for androidx.emoji:emoji (not served): EmojiCompat keeps its config, leaves text as it is (no emoji font is
// downloaded) and reports a successful init to the registered callbacks.
package androidx.emoji.text;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {
    private static volatile EmojiCompat sInstance;
    private final Config mConfig;

    private EmojiCompat(Config config) {
        mConfig = config;
    }

    public static EmojiCompat init(Config config) {
        // Each call replaces the instance, whereas the library keeps the first one.
        sInstance = new EmojiCompat(config);
        for (InitCallback callback : config.mInitCallbacks) {
            callback.onInitialized();
        }
        return sInstance;
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    public abstract static class Config {
        boolean mReplaceAll;
        final List<InitCallback> mInitCallbacks = new ArrayList<>();

        public Config setReplaceAll(boolean replaceAll) {
            mReplaceAll = replaceAll;
            return this;
        }

        public Config registerInitCallback(InitCallback initCallback) {
            mInitCallbacks.add(initCallback);
            return this;
        }
    }
}
