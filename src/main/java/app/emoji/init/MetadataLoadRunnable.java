package app.emoji.init;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiCompatInitializer;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Binds callback and executor at construction so the load can start later from a plain Runnable;
 * the same pair is used on every run.
 */
public final class MetadataLoadRunnable implements Runnable {
    public final EmojiCompatInitializer.BackgroundDefaultLoader loader;

    public final EmojiCompat.MetadataRepoLoaderCallback callback;

    public final ThreadPoolExecutor executor;

    public MetadataLoadRunnable(EmojiCompatInitializer.BackgroundDefaultLoader loader, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void run() {
        loader.doLoad(this.callback, this.executor);
    }
}
