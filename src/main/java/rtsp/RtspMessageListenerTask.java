package rtsp;

import com.google.android.exoplayer2.source.rtsp.RtspClient;

import java.util.List;

/**
 * Both fields are final, so run passes exactly the list given at construction.
 */
public final class RtspMessageListenerTask implements Runnable {
    public final RtspClient.MessageListener listener;
    public final List messages;

    public RtspMessageListenerTask(RtspClient.MessageListener messageListener, List list) {
        this.listener = messageListener;
        this.messages = list;
    }

    public final void run() {
        this.listener.a(this.messages);
    }
}
