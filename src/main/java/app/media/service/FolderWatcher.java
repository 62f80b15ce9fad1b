/*
 * Turns Android FileObserver events for a single folder into FolderListener calls. The constructor
 * only builds the observer, and nothing is reported until start calls startWatching or after stop
 * calls stopWatching. A finished write, a file moved in, or a file created each becomes
 * onFileAdded, and a delete becomes onFileDeleted with the flag set to true. All other event types
 * are ignored.
 */
package app.media.service;

import android.os.FileObserver;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class FolderWatcher {
    private final static String TAG = "MediaFolderObserver";

    private final String folderPath;

    private final FileObserver fileObserver;
    private final FolderListener listener;

    public FolderWatcher(String folderPath, FolderListener listener) {
        this.folderPath = folderPath;
        this.listener = listener;
        this.fileObserver = new FileObserver(folderPath) {
            @Override
            public void onEvent(int event, @Nullable String path) {
                // Events that carry no file name have nothing to pass on, so they are dropped
                // before the switch.
                if (TextUtils.isEmpty(path)) {
                    return;
                }

                // Masks off bits outside ALL_EVENTS so that flag bits combined with the event code
                // do not stop the cases from matching.
                int singleEvent = event & FileObserver.ALL_EVENTS;
                switch (singleEvent) { // 获取触发次文件操作的类型
                    case FileObserver.CLOSE_WRITE:
                    case FileObserver.MOVED_TO:
                    // One new file can fire both CREATE and CLOSE_WRITE, so onFileAdded may be
                    // called more than once for the same name.
                    case FileObserver.CREATE:
                        listener.onFileAdded(folderPath, path);
                        break;
                    case FileObserver.DELETE:
                        listener.onFileDeleted(folderPath, path, true);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public void start() {
        fileObserver.startWatching();
    }

    public void stop() {
        fileObserver.stopWatching();
    }
}
