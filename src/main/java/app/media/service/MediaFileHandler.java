/*
 * A single handler on the main looper per application: its constructor registers a media-store
 * observer that reruns watchFolders(), which starts a FolderWatcher on each media folder not yet
 * watched and sends that folder's photos and videos to the current worker. send() binds each
 * worker service on first use and tracks it by index; replies come back to this handler. An open
 * reply records which worker holds each path in heldFiles, and a worker's failure list moves later
 * files to the next index. A deletion is routed to the holding worker, and its done reply becomes
 * a protect_file row written on the database executor.
 */
package app.media.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import app.media.FileTypes;
import app.media.observer.MediaStoreObserver;
import app.notify.RestoreNotificationHelper;
import app.protect.model.ProtectFileEntity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.solrenia.seach.model.ControllerModel;
import com.tellalor.restore.database.FileDatabase;
import com.tellalor.restore.handler.model.ProtectFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The client of the worker services: watches the media folders, hands their photos and videos to
 * the workers to hold open, and when one is deleted has its worker copy it into the protect folder
 * and records the copy as a protect_file row.
 */
public class MediaFileHandler extends Handler {
    /**
     * Only these roots and their direct subfolders are watched, not deeper levels.
     */
    private static final String[] MEDIA_FOLDERS = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES};
    /**
     * Replaced when start() is called with a different application context.
     */
    private static MediaFileHandler instance;

    private final Context context;
    /**
     * Workers reply to this handler through this messenger.
     */
    private final Messenger replyMessenger = new Messenger(this);
    private final HandlerRegistry registry = new HandlerRegistry();
    /**
     * Keyed by worker index; send() adds the entry before binding, so later sends to that index
     * use submit() and do not bind again.
     */
    private final Map<Integer, ServiceConnectHandler> workers = new HashMap<>();
    /**
     * Keyed by folder path, so rerunning watchFolders() never watches a folder twice.
     */
    private final Map<String, FolderWatcher> watchers = new HashMap<>();
    /**
     * Keyed by original path, filled from open replies and emptied by copyFile(); a deleted file
     * with no entry gets no copy.
     */
    private final Map<String, ProtectFileInfo> heldFiles = new HashMap<>();
    // the worker that new files go to; the next one takes over when it has no budget left
    private int workerIndex;
    /**
     * Atomic, so each deletion reads and raises it in one step.
     */
    private final AtomicLong lastDeleteTime = new AtomicLong();

    /**
     * Starts the capture once per application; a later call with the same application does nothing.
     */
    public static void start(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MediaFileHandler(context.getApplicationContext());
            // The first scan runs now; later scans come from the observer.
            instance.watchFolders();
        }
    }

    private MediaFileHandler(Context context) {
        // The main looper runs the worker replies and the work posted from the folder callbacks.
        super(Looper.getMainLooper());
        this.context = context;
        // Channels exist before any deletion notification is shown.
        RestoreNotificationHelper.getInstance(context).createChannels();
        MediaStoreObserver observer = new MediaStoreObserver(this);
        observer.setOnChangeListener(this::watchFolders);
        // Image changes, including those under descendant URIs, reach the observer, whose listener
        // reruns watchFolders().
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    /**
     * Watches each media folder and its direct subfolders (Camera, Screenshots, ...) not yet watched,
     * and hands their media files to the workers.
     */
    private void watchFolders() {
        ArrayList<File> folders = new ArrayList<>();
        for (String name : MEDIA_FOLDERS) {
            File root = Environment.getExternalStoragePublicDirectory(name);
            folders.add(root);
            // Null when the root is missing or cannot be listed, hence the check.
            File[] subFolders = root.listFiles(File::isDirectory);
            if (subFolders != null) {
                for (File subFolder : subFolders) {
                    folders.add(subFolder);
                }
            }
        }
        ArrayList<String> files = new ArrayList<>();
        for (File folder : folders) {
            // A missing folder is skipped here and tried again on the next scan.
            if (!folder.isDirectory() || watchers.containsKey(folder.getPath())) {
                continue;
            }
            FolderWatcher watcher = new FolderWatcher(folder.getPath(), folderListener);
            watchers.put(folder.getPath(), watcher);
            watcher.start();
            // getFileType() is 0 for anything but photos and videos: IMG_1.jpg (1) and clip.mp4
            // (2) are sent, notes.txt (0) is not.
            File[] children = folder.listFiles(file -> file.isFile() && getFileType(file.getName()) != 0);
            if (children != null) {
                for (File child : children) {
                    files.add(child.getPath());
                }
            }
        }
        openFiles(files);
    }

    private final FolderListener folderListener = new FolderListener() {
        @Override
        public void onStopped() {
        }

        @Override
        public void onFileAdded(String rootPath, String subPath) {
            // Same photo-or-video filter as the folder scan.
            if (getFileType(subPath) != 0) {
                ArrayList<String> files = new ArrayList<>();
                files.add(rootPath + File.separatorChar + subPath);
                // Posted so the worker maps are used only on this handler's thread.
                post(() -> openFiles(files));
            }
        }

        @Override
        public void onFileDeleted(String rootPath, String subPath, boolean isSystemNotif) {
            // the copy is named after its time, so deletions in the same millisecond each get their own
            long now = System.currentTimeMillis();
            // Two deletions at 1000 ms get 1000 and 1001, and the time never goes back even if the
            // clock does.
            long deleteTime = lastDeleteTime.updateAndGet(last -> Math.max(now, last + 1));
            post(() -> copyFile(rootPath, subPath, deleteTime));
        }
    };

    /**
     * Sends the files to the current worker, binding it on first use.
     */
    private void openFiles(ArrayList<String> files) {
        // Once workerIndex has passed the last worker, new files are dropped.
        if (files.isEmpty() || workerIndex >= registry.getWorkerCount()) {
            return;
        }
        Bundle data = new Bundle();
        data.putStringArrayList(MessageKeys.KEY_OPEN_FILES, files);
        send(workerIndex, MessageKeys.MSG_OPEN_FILES, data);
    }

    /**
     * Asks the worker holding the deleted file for a copy.
     */
    private void copyFile(String folderPath, String fileName, long deleteTime) {
        // Removing the entry makes a second deletion event for the same path do nothing.
        ProtectFileInfo info = heldFiles.remove(folderPath + File.separatorChar + fileName);
        if (info == null) {
            return;
        }
        Bundle data = new Bundle();
        data.putString(MessageKeys.KEY_COPY_FOLDER_PATH, folderPath);
        data.putString(MessageKeys.KEY_COPY_FILE_NAME, fileName);
        data.putLong(MessageKeys.KEY_COPY_FILE_SIZE, info.getSize());
        data.putLong(MessageKeys.KEY_COPY_DELETE_TIME, deleteTime);
        data.putBoolean(MessageKeys.KEY_COPY_IS_DELETE, true);
        // Goes to the worker that opened the file, by the index its reply carried, not to the
        // current worker.
        send(info.getReplyArg(), MessageKeys.MSG_COPY_FILE, data);
    }

    private void send(int index, int what, Bundle data) {
        // arg1 names the worker; its replies carry it back
        Message message = Message.obtain(null, what, index, 0);
        message.setData(data);
        message.replyTo = replyMessenger;
        ServiceConnectHandler worker = workers.get(index);
        // The first message for an index is handed to the new ServiceConnectHandler with its
        // connection rather than submitted.
        if (worker != null) {
            worker.submit(message);
            return;
        }
        worker = new ServiceConnectHandler(index, message, this);
        workers.put(index, worker);
        // BIND_AUTO_CREATE starts the worker service if needed; its class comes from the registry
        // by index.
        context.bindService(new Intent(context, registry.getWorkerClass(index)), worker.getConnection(), Context.BIND_AUTO_CREATE);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Bundle data = msg.getData();
        // Needed before reading ProtectFileInfo parcelables from the bundle.
        data.setClassLoader(ProtectFileInfo.class.getClassLoader());
        switch (msg.what) {
            case MessageKeys.MSG_REPLY_OPEN_FILES:
                // The entry exists because send() adds it before binding the worker.
                ServiceConnectHandler worker = workers.get(msg.arg1);
                worker.setPid(data.getInt(MessageKeys.KEY_WORK_PID));
                worker.setResLimit(data.getLong(MessageKeys.KEY_PROCESS_RES_LIMIT_COUNT));
                ArrayList<ProtectFileInfo> opened = data.getParcelableArrayList(MessageKeys.KEY_REPLY_OPEN_FILES);
                if (opened != null) {
                    for (ProtectFileInfo info : opened) {
                        heldFiles.put(info.getOriginalPath(), info);
                    }
                }
                // A non-null list moves on even when empty: a failure reply from worker 0 sets
                // workerIndex to 1, and its failed files go to worker 1.
                ArrayList<String> failed = data.getStringArrayList(MessageKeys.KEY_REPLY_FAIL_FILES);
                if (failed != null) {
                    // this worker is out of budget: the next one takes the rest
                    workerIndex = msg.arg1 + 1;
                    openFiles(failed);
                }
                break;
            case MessageKeys.MSG_REPLY_DONE:
                ProtectFileInfo info = data.getParcelable(MessageKeys.KEY_REPLY_COPY_PROTECT_FILE);
                // The delete time is read from the reply under the key copyFile() sent it with.
                insertProtectFile(info, data.getLong(MessageKeys.KEY_COPY_DELETE_TIME));
                break;
            default:
                break;
        }
    }

    private void insertProtectFile(ProtectFileInfo info, long deleteTime) {
        // The name comes from the original path, so the MIME type and file type follow the
        // original extension.
        String name = new File(info.getOriginalPath()).getName();
        ProtectFileEntity entity = new ProtectFileEntity();
        entity.setOriginalPath(info.getOriginalPath());
        entity.setProtectPath(info.getProtectPath());
        entity.setFileName(name);
        entity.setFileSize(info.getSize());
        entity.setDeleteTime(deleteTime);
        entity.setMimeType(FileTypes.getMimeType(new File(name)));
        entity.setFileType(getFileType(name));
        FileDatabase database = FileDatabase.getInstance(context);
        // The insert, event and notification run in that order on the database executor, off the
        // main thread.
        database.getQueryExecutor().execute(() -> {
            database.getProtectFileDao().insert(entity);
            // Posted after the insert, so listeners for delete_file run after the row is written.
            LiveEventBus.get("delete_file", Boolean.class).post(true);
            if (ControllerModel.getSetNotify()) {
                RestoreNotificationHelper.getInstance(context).showDeleteNotification(entity.getProtectPath(), entity.getFileType());
            }
        });
    }

    /**
     * 1 for a photo, 2 for a video, 0 for any other file (FileTypes' 0, 1 and -1, one up).
     */
    private static int getFileType(String fileName) {
        // clip.mp4 gives 1 + 1 = 2; notes.txt gives -1 + 1 = 0.
        return FileTypes.getFileType(new File(fileName)) + 1;
    }
}
