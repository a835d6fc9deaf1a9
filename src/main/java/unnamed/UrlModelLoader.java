/*
 * Lets the loader registry accept java.net.URL models. Each URL is wrapped in a GlideUrl, and the
 * load is handed to the registry's GlideUrl-to-InputStream loader. The Factory wires this delegate
 * in when it builds the loader.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<GlideUrl, InputStream> delegate;

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handles(@NonNull URL url) {
        // Accepts every URL, so whether a URL can actually be loaded is decided by the delegate.
        return true;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL model, int width, int height, @NonNull Options options) {
        return delegate.buildLoadData(new GlideUrl(model), width, height, options);
    }

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(ModelLoaderRegistry2 multiFactory) {
            // The delegate is looked up once, when the loader is built, and not on each request.
            return new UrlModelLoader(multiFactory.getFetcher(GlideUrl.class, InputStream.class));
        }
    }
}
