package hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;

/**
 * Both fields are final, so run uses the bundle and uri captured at construction.
 */
public final class MediaPlaylistBundleTask implements Runnable {
    public final DefaultHlsPlaylistTracker.MediaPlaylistBundle bundle;
    public final Uri uri;

    public MediaPlaylistBundleTask(DefaultHlsPlaylistTracker.MediaPlaylistBundle mediaPlaylistBundle, Uri uri) {
        this.bundle = mediaPlaylistBundle;
        this.uri = uri;
    }

    public final void run() {
        this.bundle.a(this.uri);
    }
}
