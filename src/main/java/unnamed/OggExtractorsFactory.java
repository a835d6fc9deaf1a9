/*
 * Shared ExoPlayer factory that offers only an Ogg extractor, building a new OggExtractor on each
 * call.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;

public final class OggExtractorsFactory implements ExtractorsFactory {

  public static final OggExtractorsFactory INSTANCE = new OggExtractorsFactory();

  @Override
  public Extractor[] createExtractors() {
    return new Extractor[] {new OggExtractor()};
  }
}
