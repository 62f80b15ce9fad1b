package app.emoji.init;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/**
 * Wraps the loader's createMetadata call so it can run on any executor.
 */
public final class MetadataCreateRunnable implements Runnable {
    public final FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader;

    public MetadataCreateRunnable(FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.createMetadata();
    }
}
