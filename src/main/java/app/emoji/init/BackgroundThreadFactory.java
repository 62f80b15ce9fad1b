package app.emoji.init;

import androidx.emoji2.text.ConcurrencyHelpers;

import java.util.concurrent.ThreadFactory;

/**
 * The same name string is passed for every thread requested, along with its runnable.
 */
public final class BackgroundThreadFactory implements ThreadFactory {
    public final String name;

    public BackgroundThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return ConcurrencyHelpers._lambda$createBackgroundPriorityExecutor$0(
            this.name,
            runnable
        );
    }
}
