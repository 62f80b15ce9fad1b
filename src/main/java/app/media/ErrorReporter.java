/*
 * Exposes a static hook for reporting a recovery callback's throwable.
 */
package app.media;

public final class ErrorReporter {
    public static void reportError(FileScanner.RecoverCallback callback, Throwable throwable) {
    }
}
