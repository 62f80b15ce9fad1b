package app.emoji.init;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/**
 * Wraps loadInternal so it can be posted or submitted as a Runnable.
 */
public final class MetadataLoadInternalRunnable implements Runnable {
    public final FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader;

    public MetadataLoadInternalRunnable(FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.loadInternal();
    }
}
