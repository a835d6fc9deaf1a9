/*
 * Loads Uri models whose scheme is http or https by rewriting each Uri into a UrlKey built from
 * its string form. It then hands loading to a UrlKey-to-InputStream loader, which the Factory
 * fetches from the registry.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader2 implements ModelLoader<Uri, InputStream> {

    /**
     * Matching is exact and case-sensitive, so a scheme written as "HTTP" is not handled, and a
     * Uri with no scheme gives null, which is not in the set.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<UrlKey, InputStream> delegate;

    public HttpUriLoader2(ModelLoader<UrlKey, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height,
                                               @NonNull Options options) {
        // Only the model is rewritten, and the full string form including any query becomes the
        // key. Width, height and options pass through unchanged.
        return delegate.buildLoadData(new UrlKey(model.toString()), width, height, options);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry2 multiFactory) {
            // The delegate is looked up by its model and data classes, UrlKey to InputStream.
            return new HttpUriLoader2(multiFactory.getFetcher(UrlKey.class, InputStream.class));
        }

    }
}
