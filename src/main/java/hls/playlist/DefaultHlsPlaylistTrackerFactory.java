/*
 * Exposes the library's DefaultHlsPlaylistTracker constructor as an HlsPlaylistTracker.Factory
 * through one stateless shared INSTANCE.
 */
package hls.playlist;

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class DefaultHlsPlaylistTrackerFactory implements HlsPlaylistTracker.Factory {
    public static final DefaultHlsPlaylistTrackerFactory INSTANCE = new DefaultHlsPlaylistTrackerFactory();

    /**
     * Each call constructs a separate tracker from the given data source factory, load error
     * policy and playlist parser factory, so no tracker is reused across calls.
     */
    public final HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
    }
}
