package butterknife.internal;

/**
 * ButterKnife turns its click listeners back on through the main looper; a test that ends before
 * that runnable runs leaves them off for the next test, so tests turn them on first.
 */
public final class Clicks {
    public static void enable() {
        DebouncingOnClickListener.enabled = true;
    }
}
