/*
 * Model loader that accepts Uri models with an http or https scheme and turns them into UrlKey
 * models for a wrapped loader, which does the actual fetching. The nested Factory builds an
 * InputStream variant by asking the registry for the UrlKey-to-InputStream loader.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
    public final ModelLoader<UrlKey, Data> urlLoader;

    public HttpUriLoader(ModelLoader<UrlKey, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // Schemes are matched exactly as getScheme returns them, so the match is case-sensitive; a
        // Uri with no scheme gives null, which the set does not contain.
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public LoadData<Data> buildLoadData(
            @NonNull Uri uri, int width, int height, @NonNull Options options) {
        // The whole Uri string becomes the UrlKey, while width, height and options pass through
        // unchanged.
        return urlLoader.buildLoadData(new UrlKey(uri.toString()), width, height, options);
    }

    /**
     * Factory for loading {@link InputStream}s from Http urls.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(
                ModelLoaderRegistry2 multiFactory) {
            return new HttpUriLoader<>(multiFactory.getFetcher(UrlKey.class, InputStream.class));
        }
    }
}
