/*
 * Wraps the library's MediaParserChunkExtractor factory as a ChunkExtractor.Factory instance,
 * giving callers one stateless shared object that builds chunk extractors backed by the platform
 * MediaParser.
 */
package chunk.extractor;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;

import java.util.List;

public final class MediaParserChunkExtractorFactory implements ChunkExtractor.Factory {
    public static final MediaParserChunkExtractorFactory INSTANCE = new MediaParserChunkExtractorFactory();

    /**
     * Arguments pass through unchanged and in order; nothing is validated or cached here, so each
     * call yields whatever extractor the library factory returns.
     */
    public final ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput trackOutput, PlayerId playerId) {
        return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(trackType, format, enableEventMessageTrack, closedCaptionFormats, trackOutput, playerId);
    }
}
