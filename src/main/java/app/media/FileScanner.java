/*
 * Runs one shared scan of a directory tree for photo or video files, and recovers chosen files,
 * both through UiUtil's task queue. startScan resets the count, the result list and
 * ControllerModel.mediaSize. It then gives FileLister.listFiles a filter whose accept method does
 * the real work: for each match it builds a ScanBean, tells every listener, stores the bean and
 * reports progress. On completion, listeners get onScanFinished with the result count; a failure
 * only clears the scanning flag and logs. recoverFiles picks a FileLister recover method by type
 * and hands the result to StringConsumer.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.game.humpbackwhale.recover.master.R;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.model.ScanBean;

import com.orhanobut.hawk.Hawk;
import org.jdeferred2.DeferredCallable;
import org.jdeferred2.DeferredRunnable;
import org.jdeferred2.DoneCallback;
import org.jdeferred2.FailCallback;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class FileScanner {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile FileScanner instance;

    /**
     * Notified in insertion order; a listener added twice is called twice, and remove drops only
     * its first entry.
     */
    private List<ScanListener> listeners = new ArrayList();

    /**
     * Null until the first startScan, which replaces it with a new list on each run;
     * getScanResults returns that live list.
     */
    private List<ScanBean> scanResults;

    /**
     * Reset to 0 by startScan and raised once for each accepted file, so during a scan it equals
     * the results size.
     */
    private int scannedCount;
    /**
     * Static, so the class shares one flag even though it is set and read through instance
     * methods.
     */
    private static boolean isScanning = false;

    public interface ScanListener {
        void onFileFound(ScanBean bean);

        void onScanProgress(int count);

        void onScanFinished(int total);
    }

    public interface RecoverCallback {
        void onError(Throwable throwable);

        void onSuccess(String result);
    }

    private FileScanner() {
    }

    /**
     * Builds the bean only; the scan's filter records it in scanResults. The extension comes from FileUtils.getFileExtension.
     */
    private ScanBean buildBean(String type, File file) {
        ScanBean scanBean = new ScanBean();
        scanBean.setFileType(type);
        scanBean.setFileExtension(FileUtils.getFileExtension(file));
        scanBean.setFilePath(file.getPath());
        scanBean.setFileSize(file.length());
        return scanBean;
    }

    public static FileScanner getInstance() {
        if (instance == null) {
            synchronized (FileScanner.class) {
                if (instance == null) {
                    instance = new FileScanner();
                }
            }
        }
        return instance;
    }

    public void setScanning(boolean scanning) {
        isScanning = scanning;
    }

    /**
     * Shows the recover_file string followed by result as a long toast, then passes result to the
     * callback if there is one.
     */
    public static void showRecoverSuccess(Context context, RecoverCallback recoverListener, String result) {
        ToastUtils.showLong(context.getString(R.string.recover_file) + result);
        if (recoverListener != null) {
            recoverListener.onSuccess(result);
        }
    }

    public void addListener(ScanListener scanCallBack) {
        this.listeners.add(scanCallBack);
    }

    public List<ScanBean> getScanResults() {
        return this.scanResults;
    }

    public boolean isScanning() {
        return isScanning;
    }

    public void removeListener(ScanListener scanCallBack) {
        this.listeners.remove(scanCallBack);
    }

    /**
     * The previous scan's list is replaced rather than cleared, so a caller still holding it keeps
     * the old beans.
     */
    public void startScan(final String path, final String type) {
        this.scannedCount = 0;
        this.scanResults = new ArrayList();
        // Zeroed here and grown inside the filter, so it totals only the current scan.
        ControllerModel.mediaSize = 0L;
        UiUtil.getTaskQueue().when(new DeferredRunnable<File>() {

            public void reportProgress(File file) {
                try {
                    // The null check guards only the count; listeners are still told the current
                    // count.
                    if (file != null) {
                        FileScanner.incrementCount(FileScanner.this);
                    }
                    for (int i = 0; i < FileScanner.getListeners(FileScanner.this).size(); i++) {
                        FileScanner.getListeners(FileScanner.this).get(i).onScanProgress(FileScanner.getCount(FileScanner.this));
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }

            @Override
            public void run() {
                FileScanner.this.setScanning(true);
                FileLister.listFiles(path, new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        // Rejected before any other work: null entries, directories, anything
                        // under the recovery output path, and files under 1024 bytes.
                        if (file == null || file.isDirectory()) {
                            return false;
                        }
                        if (file.getPath().contains(ControllerModel.recoverPath)) {
                            return false;
                        }
                        // Example: a 1023-byte file is skipped, while a 1024-byte one goes on to
                        // the checks below.
                        if (file.length() < 1024) {
                            return false;
                        }
                        // Size is added for every file that passed the checks above, before the
                        // type test, so mediaSize can include files of the other type; nothing is
                        // added while the stored isUpload flag is true.
                        if (!Hawk.get("isUpload", Boolean.FALSE)) {
                            ControllerModel.addMediaSize(FileUtils.getLength(file));
                        }
                        // onFileFound runs before reportProgress, so the count listeners see in
                        // onScanProgress already includes this file.
                        if (type.equals("photo") && FileLister.isImage(file)) {
                            ScanBean bean = FileScanner.createBean(FileScanner.this, "photo", file);
                            for (int i = 0; i < FileScanner.getListeners(FileScanner.this).size(); i++) {
                                FileScanner.getListeners(FileScanner.this).get(i).onFileFound(bean);
                            }
                            FileScanner.getResults(FileScanner.this).add(bean);
                            reportProgress(file);
                            return true;
                        } else if (type.equals("video") && FileLister.isVideo(file)) {
                            ScanBean bean = FileScanner.createBean(FileScanner.this, "video", file);
                            for (int i = 0; i < FileScanner.getListeners(FileScanner.this).size(); i++) {
                                FileScanner.getListeners(FileScanner.this).get(i).onFileFound(bean);
                            }
                            FileScanner.getResults(FileScanner.this).add(bean);
                            reportProgress(file);
                            return true;
                        } else {
                            return false;
                        }
                    }
                }, true);
            }
        }).fail(new FailCallback<Throwable>() {
            @Override
            public void onFail(Throwable throwable) {
                // On failure listeners get no onScanFinished call; only the flag is cleared.
                FileScanner.this.setScanning(false);
                LogUtils.e(throwable.getMessage());
            }
        }).done(new DoneCallback<Void>() {
            @Override
            public void onDone(Void result) {
                FileScanner.this.setScanning(false);
                int i = 0;
                while (i < FileScanner.getListeners(FileScanner.this).size()) {
                    // The total is the results size, which equals scannedCount because both grow
                    // together on each match.
                    FileScanner.getListeners(FileScanner.this).get(i).onScanFinished(FileScanner.getResults(FileScanner.this).size());
                    i++;
                }
            }
        });
    }

    public void recoverFiles(final Context context, final String type, final String path, @Nullable final RecoverCallback recoverCallback) {
        // An empty type or path returns without calling the callback, so the caller gets neither
        // success nor error.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(path)) {
            return;
        }
        UiUtil.getTaskQueue().when(new DeferredCallable<String, String>() {

            @Override
            public String call() {
                // photo goes to recoverPhoto and video to recoverVideo, both with the context; any
                // other type uses recoverFile with the path alone.
                return !type.equals("photo") ? !type.equals("video") ? FileLister.recoverFile(path) : FileLister.recoverVideo(context, path) : FileLister.recoverPhoto(context, path);
            }
        }).fail(new FailCallback<Throwable>() {
            @Override
            public void onFail(Throwable throwable) {
                // The callback is optional; the error is logged either way.
                if (recoverCallback != null) {
                    recoverCallback.onError(throwable);
                }
                LogUtils.e(throwable.getMessage());
            }
        }).done(new StringConsumer(context, recoverCallback));
    }

    // Returns the count before it is incremented.
    public static int incrementCount(FileScanner fileScanner) {
        int count = fileScanner.scannedCount;
        fileScanner.scannedCount = count + 1;
        return count;
    }

    /**
     * Static accessors through which the anonymous task and filter classes reach this scanner's
     * private state.
     */
    public static ScanBean createBean(FileScanner fileScanner, String type, File file) {
        return fileScanner.buildBean(type, file);
    }

    public static List<ScanBean> getResults(FileScanner fileScanner) {
        return fileScanner.scanResults;
    }

    public static int getCount(FileScanner fileScanner) {
        return fileScanner.scannedCount;
    }

    public static List<ScanListener> getListeners(FileScanner fileScanner) {
        return fileScanner.listeners;
    }
}
