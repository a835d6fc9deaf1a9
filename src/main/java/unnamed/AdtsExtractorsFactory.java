/*
 * Supplies ExoPlayer with one ADTS extractor: the no-argument method builds a fresh AdtsExtractor
 * on each call, and the URI-and-headers variant hands off to ExtractorFactoryDefaults.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;

import java.util.Map;

public final class AdtsExtractorsFactory implements ExtractorsFactory {
    /**
     * Shared instance; the class has no fields, so one instance serves every caller.
     */
    public static final AdtsExtractorsFactory adtsFactory = new AdtsExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new AdtsExtractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorFactoryDefaults.$default$createExtractors(this, uri, map);
    }
}
