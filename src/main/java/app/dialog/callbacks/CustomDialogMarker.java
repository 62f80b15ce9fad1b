package app.dialog.callbacks;

/**
 * Distinguishes CustomDialog's public constructors from its private ones; always passed as null.
 */
public final class CustomDialogMarker {
    private CustomDialogMarker() {
    }
}
