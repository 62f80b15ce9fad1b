package ads.source;

import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;

import d.j.c.d.j3;

/**
 * Both fields are final, so run always forwards the items reference given at construction.
 */
public final class ServerSideAdInsertionTask implements Runnable {
    public final j3 items;
    public final ServerSideAdInsertionMediaSource mediaSource;

    public ServerSideAdInsertionTask(ServerSideAdInsertionMediaSource serverSideAdInsertionMediaSource, j3 items) {
        this.mediaSource = serverSideAdInsertionMediaSource;
        this.items = items;
    }

    public final void run() {
        this.mediaSource.a(this.items);
    }
}
