/*
 * Queues Messenger messages for one service until the connection is up, then sends them oldest
 * first. getConnection exposes the ServiceConnection whose callbacks set the messenger and trigger
 * a flush on connect, and clear the queue on disconnect. submit queues a message and flushes at
 * once only if already connected, while enqueue only queues.
 */
package app.media.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingQueue;

public class ServiceConnectHandler {
    private final static String TAG = "WorkConnectHandler";
    private final int index; // work index
    private int pid; // work pid
    /**
     * Starts at -1 and keeps that value until setResLimit stores another.
     */
    private long resLimit = -1;
    private boolean connected = false;

    private MediaFileHandler mediaHandler;
    private Messenger messenger;
    private final LinkedBlockingQueue<Message> pendingMessages; // 待发送消息队列
    private final Object sendLock = new Object(); // 发送锁
    private final Object stateLock = new Object(); // 连接状态锁

    public ServiceConnectHandler(int index, Message message, MediaFileHandler mediaHandler) {
        this.index = index;
        this.pendingMessages = new LinkedBlockingQueue<>();
        this.mediaHandler = mediaHandler;
        // The constructor queues its first message, so that message is sent by the flush in
        // onServiceConnected.
        enqueue(message);
    }


    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (stateLock) {
                // connected and messenger change together under stateLock.
                connected = true;
                messenger = new Messenger(service);
            }
            // Runs outside stateLock. Messages that waited for the connection now go out, oldest
            // first.
            flushQueue();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (stateLock) {
                connected = false;
                // Only messages still queued at the moment of disconnect are discarded. Anything
                // submitted afterwards stays queued until the next onServiceConnected flush.
                pendingMessages.clear();
            }
        }
    };

    public void enqueue(Message message) {
        try {
            pendingMessages.put(message);
        } catch (InterruptedException e) {
            // If the thread is interrupted, the message is not queued; the exception is printed
            // and the caller gets no indication.
            e.printStackTrace();
        }
    }

    public void submit(Message message) {
        enqueue(message);
        boolean isConnected;
        synchronized (stateLock) {
            isConnected = connected;
        }
        // connected is read under stateLock, but the flush runs after the lock is released. A
        // message submitted before the connection exists waits in the queue for the flush in
        // onServiceConnected.
        if (isConnected) {
            flushQueue();
        }
    }

    public int getIndex() {
        return index;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public long getResLimit() {
        return resLimit;
    }

    public void setResLimit(long resLimit) {
        this.resLimit = resLimit;
    }

    public ServiceConnection getConnection() {
        return connection;
    }

    public void flushQueue() {
        // sendLock serializes flushes, so sends from concurrent callers keep queue order and do
        // not interleave.
        synchronized (sendLock) {
            Message message;
            while ((message = pendingMessages.poll()) != null) {
                try {
                    // If messenger is null, the polled message has already left the queue and is
                    // not sent. A RemoteException likewise loses only that one message, and the
                    // loop goes on to the next.
                    if (messenger != null) messenger.send(message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
