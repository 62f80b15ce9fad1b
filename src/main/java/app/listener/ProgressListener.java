/*
 * Callback interface that receives an integer progress value from its caller.
 */
package app.listener;

public interface ProgressListener {
    void onProgress(final int progress);
}
