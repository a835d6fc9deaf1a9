/*
 * ExtractorsFactory for MPEG-2 program streams: each call to the no-argument createExtractors
 * builds a new one-element array holding a fresh PsExtractor.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;

import java.util.Map;

/**
 * {@link ExtractorsFactory} for PS (MPEG-2 PS) streams.
 */
public final class PsExtractorsFactory implements ExtractorsFactory {

    /**
     * Shared instance; the public constructor still allows separate instances.
     */
    public static final PsExtractorsFactory INSTANCE = new PsExtractorsFactory();

    /**
     * Creates a new instance.
     */
    public PsExtractorsFactory() {
    }

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new PsExtractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The overload taking a URI and header map hands this factory, uri and map to
        // ExtractorsFactoryDefaults.$default$createExtractors.
        return ExtractorsFactoryDefaults.$default$createExtractors(this, uri, map);
    }

}
