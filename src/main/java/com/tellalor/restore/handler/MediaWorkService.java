/*
 * Runs a foreground service that clients bind to through a Messenger. It opens files on request,
 * keeps each opened descriptor keyed by its path, and later copies an opened file into protect
 * storage before replying with its details. WorkHandler dispatches three requests: MSG_OPEN_FILES
 * opens paths within a budget derived from the process descriptor limit, MSG_COPY_FILE copies one
 * previously opened path, and MSG_RES_LIMIT reports the remaining budget. Every reply goes to the
 * most recent replyTo and carries the replyArg of the latest open request.
 */
package com.tellalor.restore.handler;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game.humpbackwhale.recover.master.R;
import com.tellalor.restore.handler.model.ProtectFileInfo;

import app.media.service.MessageKeys;
import app.notify.RestoreNotificationHelper;

import core.restore.storage.util.ProtectPathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 负责文件的备份
 */
public abstract class MediaWorkService extends Service {
    private static final String TAG = "FileWorkServiceBase";
    private final Messenger messenger = new Messenger(new WorkHandler(this));
    /**
     * Replaced by each incoming message that carries a replyTo, so replies go to whichever client
     * last supplied one.
     */
    private Messenger replyMessenger;
    /**
     * Set by each MSG_OPEN_FILES request, stored in every newly opened ProtectFileInfo and echoed
     * in arg1 of every reply.
     */
    private int replyArg;
    private long resourceLimit;
    /**
     * Opened files are keyed by the exact path string they were opened with, and copyProtectFile
     * rebuilds that key from folder, separator and file name.
     */
    private ConcurrentHashMap<String, ProtectFileInfo> protectFiles=new ConcurrentHashMap<>();


    @Override
    public void onCreate() {
        super.onCreate();
        resourceLimit = FileBridge.getReslimit();
        // Keeps a tenth of the reported descriptor limit in reserve. The cast truncates, so a
        // limit of 1024 becomes 921.
        resourceLimit = (long) (resourceLimit * 0.9);
        RestoreNotificationHelper.getInstance(this).createChannels().startForegroundNotification(this, getText(R.string.notification_protect_service));
    }

    @Override
    public IBinder onBind(@NonNull Intent intent) { return messenger.getBinder(); }

    /**
     * Returning true makes the system call onRebind when clients bind again after all have
     * unbound.
     */
    @Override
    public boolean onUnbind(Intent intent) { return true; }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        if (protectFiles == null) {
            protectFiles = new ConcurrentHashMap<>();
        }
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed; the intent itself
     * is not read.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) { return START_STICKY; }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeAllFiles();
    }


    public static class WorkHandler extends Handler {
        private final MediaWorkService workService;

        public WorkHandler(MediaWorkService fileWorkService) {
            this.workService = fileWorkService;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message without replyTo keeps the previous messenger, so its replies still go to
            // the earlier client.
            if (msg.replyTo != null) {
                workService.replyMessenger = msg.replyTo;
            }
            switch (msg.what) {
                case MessageKeys.MSG_OPEN_FILES:
                    workService.replyArg = msg.arg1;
                    Bundle data = msg.getData();
                    ArrayList<String> openFiles = data.getStringArrayList(MessageKeys.KEY_OPEN_FILES);
                    // An empty or missing list sends no reply at all.
                    if (openFiles == null || openFiles.isEmpty()) {
                        return;
                    }

                    ArrayList<String> replyFails = new ArrayList<>();

                    ArrayList<String> success = new ArrayList<>();
                    int openFileCount = workService.countOpenFiles();
                    // The budget for further opens is the reduced limit minus the descriptors the
                    // process already holds. With a limit of 921 and 100 open, 821 more paths are
                    // tried.
                    long openStandby = workService.resourceLimit - openFileCount;

                    for (String fileTemp : openFiles) {
                        // Once the budget is spent, every remaining path is reported back as
                        // failed without being opened.
                        if (openStandby <= 0) {
                            replyFails.add(fileTemp);
                            continue;
                        }
                        if (TextUtils.isEmpty(fileTemp)) {
                            continue;
                        } else {
                            int fd = workService.openProtectFile(fileTemp);
                            if (fd != -1) {
                                success.add(fileTemp);
                            }
                            // Every attempted open costs one unit of budget, including failed
                            // ones. Empty paths are skipped without cost and appear in neither
                            // reply list.
                            openStandby--;
                        }
                    }
                    //回复打开成功的文件和失败的文件列表
                    Bundle bundleTemp = new Bundle();
                    if (!replyFails.isEmpty()) {
                        bundleTemp.putStringArrayList(MessageKeys.KEY_REPLY_FAIL_FILES, replyFails);
                    }
                    if (!success.isEmpty()) {
                        // Successes are sent back as their stored ProtectFileInfo objects, which
                        // carry descriptor and size, rather than as bare paths.
                        ArrayList<ProtectFileInfo> fileInfos = workService.findProtectFiles(success);
                        bundleTemp.putParcelableArrayList(MessageKeys.KEY_REPLY_OPEN_FILES, fileInfos);
                    }
                    bundleTemp.putInt(MessageKeys.KEY_WORK_PID, Process.myPid());
                    // The remaining budget, zero or less when paths were rejected, is sent
                    // together with this process id.
                    bundleTemp.putLong(MessageKeys.KEY_PROCESS_RES_LIMIT_COUNT, openStandby);
                    workService.sendReply(MessageKeys.MSG_REPLY_OPEN_FILES, bundleTemp);
                    break;
                case MessageKeys.MSG_COPY_FILE:
                    data = msg.getData();
                    String folderPath = data.getString(MessageKeys.KEY_COPY_FOLDER_PATH);
                    String fileName = data.getString(MessageKeys.KEY_COPY_FILE_NAME);
                    long fileSize = data.getLong(MessageKeys.KEY_COPY_FILE_SIZE);
                    // Without an explicit delete time the current time is used. isDelete defaults
                    // to true, which closes the file after copying.
                    long deleteTime = data.getLong(MessageKeys.KEY_COPY_DELETE_TIME, System.currentTimeMillis());
                    boolean isDelete = data.getBoolean(MessageKeys.KEY_COPY_IS_DELETE, true);
                    // 校验数据合法性
                    if (TextUtils.isEmpty(folderPath) || TextUtils.isEmpty(fileName)) {
                        return;
                    }
                    ProtectFileInfo protectInfo = workService.copyProtectFile(folderPath, fileName, fileSize, deleteTime, isDelete);
                    // A refused or failed copy sends no reply.
                    if (protectInfo != null) {
                        // 将备份的文件路径传递给客户端
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(MessageKeys.KEY_REPLY_COPY_PROTECT_FILE, protectInfo);
                        bundle.putBoolean(MessageKeys.KEY_COPY_IS_DELETE, isDelete);
                        bundle.putLong(MessageKeys.KEY_COPY_DELETE_TIME, deleteTime);
                        workService.sendReply(MessageKeys.MSG_REPLY_DONE, bundle);
                    }
                    break;
                case MessageKeys.MSG_RES_LIMIT:
                    // The value can be zero or negative when the process holds more descriptors
                    // than the reduced limit.
                    long resLimitTemp = workService.resourceLimit - workService.countOpenFiles();
                    Bundle limitBundle = new Bundle();
                    limitBundle.putLong(MessageKeys.KEY_PROCESS_RES_LIMIT_COUNT, resLimitTemp);
                    workService.sendReply(MessageKeys.MSG_REPLY_OK, limitBundle);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Keeps the order of the given paths and silently skips any that are no longer in
     * protectFiles.
     */
    private ArrayList<ProtectFileInfo> findProtectFiles(ArrayList<String> success) {
        ArrayList<ProtectFileInfo> fileInfos = new ArrayList<>();
        for (String item : success) {
            ProtectFileInfo protectInfo = protectFiles.get(item);
            if (protectInfo != null) {
                fileInfos.add(protectInfo);
            }
        }
        return fileInfos;
    }


    /**
     * 统计运行空间内打开句柄的数量
     */
    private int countOpenFiles() {
        int openFileCount = 0;
        // Counts the entries in this process's /proc fd directory, so every descriptor the process
        // holds is included, not only those in protectFiles. An unreadable directory yields 0.
        File procFile = new File("/proc/" + Process.myPid() + "/fd");
        if (procFile.isDirectory()) {
            File[] fdFiles = procFile.listFiles();
            if (fdFiles != null) {
                openFileCount = fdFiles.length;
            }
        }
        return openFileCount;
    }


    /**
     * 关闭所有已经打开的文件
     */
    private void closeAllFiles() {
        if (!protectFiles.isEmpty()) {
            Collection<ProtectFileInfo> values = protectFiles.values();
            for (ProtectFileInfo protectFileInfo : values) {
                FileBridge.close(protectFileInfo.getFd());
            }
        }
    }


    /**
     * Synchronized with copyProtectFile, so a copy never reads an entry while it is being
     * replaced.
     */
    public synchronized int openProtectFile(String filePath) {
        File source = new File(filePath);
        int fd = FileBridge.open(filePath);
        // Only a successful open replaces an older entry for the same path, and it closes the old
        // descriptor first. A failed open leaves the old entry in place.
        if (fd != -1) {
            ProtectFileInfo oldInfo = protectFiles.get(filePath);
            if (oldInfo != null) {
                FileBridge.close(oldInfo.getFd());
                protectFiles.remove(filePath);
            }
            // Size is read from the file at open time, and File.length gives 0 when the file
            // cannot be read. copyProtectFile later overwrites it with the client's size.
            ProtectFileInfo info = new ProtectFileInfo(fd, source.length());
            info.setOriginalPath(filePath);
            info.setFileName(source.getName());
            info.setReplyArg(replyArg);
            protectFiles.put(filePath, info);
        }
        return fd;
    }


    /**
     * 将回复添加添加到线程队列
     */
    public void sendReply(int msgWhat, Bundle data) {
        // Replies are dropped until some client has sent a replyTo.
        if (replyMessenger == null) {
            return;
        }
        Message msg = Message.obtain(null, msgWhat);
        msg.arg1 = replyArg;
        if (data != null) {
            msg.setData(data);
        }
        try {
            replyMessenger.send(msg);
        } catch (RemoteException e) {
            // A failed send, for example to a client process that has died, is only logged.
            e.printStackTrace();
        }
    }


    @Nullable
    public synchronized ProtectFileInfo copyProtectFile(String folderPath, final String fileName, long fileSize, long deleteTime, boolean isDelete) {
        PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU awake during the copy. The finally block releases it
        // on every return path, including the early returns.
        PowerManager.WakeLock mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "restore:copy");
        mWakeLock.acquire();
        try {
            Context ctx = getApplicationContext();
            String originalPath = folderPath + File.separatorChar + fileName;
            ProtectFileInfo protectInfo = protectFiles.get(originalPath);
            // A missing entry, a non-positive size or a -1 descriptor refuses the copy, and the
            // handler then sends no reply.
            if (protectInfo == null) {
                return null;
            }
            if (fileSize <= 0) {
                return null;
            }
            int fd = protectInfo.getFd();
            if (fd == -1) {
                return null;
            }
            // The protect name is the delete time followed by the suffix ProtectPathUtils derives
            // from the original name, so a delete time of 1234 gives a name starting with 1234.
            String protectFileName = deleteTime + ProtectPathUtils.getSuffix(fileName);
            File file = ProtectPathUtils.getProtectFile(ctx, protectFileName);
            String protectPath = file.getAbsolutePath();
            // 复制文件
            if (FileBridge.copy(fd, protectPath, fileSize)) {
                // Entry fields change only after the copy reports success; on failure the entry
                // keeps its earlier values and its descriptor stays open.
                protectInfo.setFileName(protectFileName);
                protectInfo.setProtectPath(protectPath);
                protectInfo.setSize(fileSize);
                protectInfo.setOriginalPath(originalPath);
                // On delete, the entry and descriptor are released, so a later copy of the same
                // path returns null until the path is opened again. Otherwise the descriptor stays
                // open for further copies.
                if (isDelete) {
                    // 说明是删除逻辑
                    protectFiles.remove(originalPath);
                    FileBridge.close(fd);
                }
                return protectInfo;
            } else {
                return null;
            }
        } finally {
            mWakeLock.release();
        }
    }
}
