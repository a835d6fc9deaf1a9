/*
 * Supplies the player with one fresh Matroska extractor per request, through a single shared
 * factory instance, and routes the URI-aware overload through a shared compatibility helper.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.util.List;
import java.util.Map;

/**
 * @see ExtractorsFactory
 */
public final class MatroskaExtractorsFactory implements ExtractorsFactory {

    public static final MatroskaExtractorsFactory INSTANCE = new MatroskaExtractorsFactory();

    @Override
    public Extractor[] createExtractors() {
        // A new extractor is built on each call, so separate extraction sessions never share
        // parser state.
        return new Extractor[]{new MatroskaExtractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> map) {
        // The helper receives this factory itself, so the URI and response-header variant can
        // reuse the plain extractor creation above.
        return ExtractorsFactoryCompat.createExtractors(this, uri, map);
    }
}
