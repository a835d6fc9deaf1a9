/*
 * Shared ExtractorsFactory that supplies only a FLAC extractor, so media read through it is parsed
 * as FLAC alone.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

public final class FlacExtractorsFactory implements ExtractorsFactory {

  public static final FlacExtractorsFactory INSTANCE = new FlacExtractorsFactory();

  @Override
  public final Extractor[] createExtractors() {
    // Builds a new extractor on each call, so separate loads never share one instance.
    return new Extractor[] {new FlacExtractor()};
  }
}
