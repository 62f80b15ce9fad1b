/*
 * Supplies HLS media chunk extractors backed by the platform MediaParser by delegating every
 * request to the library's MediaParserHlsMediaChunkExtractor factory. The single INSTANCE keeps no
 * state, so any number of HLS sources can share it.
 */
package hls;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class MediaParserHlsExtractorFactory implements HlsExtractorFactory {
    public static final MediaParserHlsExtractorFactory INSTANCE = new MediaParserHlsExtractorFactory();

    /**
     * The ExtractorInput, response headers and timestamp adjuster are passed on untouched, and any
     * IOException from the library call propagates unchanged to the caller.
     */
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List muxedCaptionFormats, TimestampAdjuster timestampAdjuster, Map responseHeaders, ExtractorInput extractorInput, PlayerId playerId) throws IOException {
        return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, extractorInput, playerId);
    }
}
