/*
 * Shared ExoPlayer extractor factory limited to AMR; the no-argument call builds the list, and the
 * Uri-and-headers call defers to ExtractorsFactoryDefaults.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

import java.util.Map;

public final class AmrExtractorsFactory implements ExtractorsFactory {
	  public static final AmrExtractorsFactory INSTANCE = new AmrExtractorsFactory();
	  
	  @Override
	  public final Extractor[] createExtractors() {
			// Built fresh on each call, because ExoPlayer extractors keep per-stream parsing
			// state.
			return new Extractor[] { new AmrExtractor() };
	  }
	  
	  @Override
	  public Extractor[] createExtractors(Uri uri, Map map) {
			return ExtractorsFactoryDefaults.$default$createExtractors(this, uri, map);
	  }
}
