/*
 * Adapts the library's BundledChunkExtractor factory to ChunkExtractor.Factory through one
 * stateless shared INSTANCE, so callers can pass a factory object instead of the static FACTORY
 * field.
 */
package chunk.extractor;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;

import java.util.List;

public final class BundledChunkExtractorFactory implements ChunkExtractor.Factory {
    public static final BundledChunkExtractorFactory INSTANCE = new BundledChunkExtractorFactory();

    /**
     * All six arguments, including the raw caption format list and the TrackOutput, are forwarded
     * unchanged and in the same order, and the library's extractor is returned as is.
     */
    public final ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput trackOutput, PlayerId playerId) {
        return BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(trackType, format, enableEventMessageTrack, closedCaptionFormats, trackOutput, playerId);
    }
}
