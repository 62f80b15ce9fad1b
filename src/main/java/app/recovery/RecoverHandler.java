package app.recovery;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands the host's messages to it on the main thread: 1 (albums by day) and 2 (thumbnail
 * requests) to handleMessage, 3 (progress) to onRefresh, 4 (the scan is finished) to
 * onScanComplete; 5 (the page is shown again) redraws the adapter, when there is one.
 */
public class RecoverHandler extends Handler {

    private final RecyclerView.Adapter adapter;
    private final RecoveryTaskHost host;

    public RecoverHandler(RecyclerView.Adapter adapter, RecoveryTaskHost host) {
        super(Looper.getMainLooper());
        this.adapter = adapter;
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            case 2:
                host.handleMessage(msg);
                break;
            case 3:
                host.onRefresh();
                break;
            case 4:
                host.onScanComplete();
                break;
            case 5:
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
