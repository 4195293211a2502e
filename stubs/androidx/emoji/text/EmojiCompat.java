/*
 * Stand-in for androidx.emoji (the pre-emoji2 library, which no registry serves): the members this
 * app calls, handing on to androidx.emoji2. See README.md.
 */
package androidx.emoji.text;

public class EmojiCompat {

    private EmojiCompat() {
    }

    /**
     * Returns nothing here, unlike androidx.emoji, whose init returns the EmojiCompat instance;
     * the emoji2 singleton gets set up instead.
     */
    public static void init(Config config) {
        androidx.emoji2.text.EmojiCompat.init(config.delegate);
    }

    public abstract static class Config {
        final androidx.emoji2.text.EmojiCompat.Config delegate;

        protected Config(androidx.emoji2.text.EmojiCompat.Config delegate) {
            this.delegate = delegate;
        }

        public Config registerInitCallback(final InitCallback initCallback) {
            delegate.registerInitCallback(new androidx.emoji2.text.EmojiCompat.InitCallback() {
                @Override
                public void onInitialized() {
                    initCallback.onInitialized();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    initCallback.onFailed(throwable);
                }
            });
            return this;
        }
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }
}
