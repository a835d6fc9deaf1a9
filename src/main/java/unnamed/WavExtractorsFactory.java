/*
 * ExtractorsFactory that offers exactly one extractor, a new WavExtractor on each call, through a
 * shared INSTANCE.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

/** Factory for {@link WavExtractor} instances. */
public final class WavExtractorsFactory implements ExtractorsFactory {

  public static final WavExtractorsFactory INSTANCE = new WavExtractorsFactory();

  @Override
  public final Extractor[] createExtractors() {
    // A new array and extractor on each call, so separate callers never share one.
    return new Extractor[] {new WavExtractor()};
  }
}
