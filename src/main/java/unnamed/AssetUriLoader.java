/*
 * Turns file URIs under the android_asset path into load data whose fetcher reads the named asset.
 * The generic loader only checks and cuts the URI, and the kind of fetcher comes from an
 * AssetFetcherFactory. Each nested factory builds the loader, passing itself in as that factory,
 * and makes its own fetcher kind: one gives an InputStream, the other a ParcelFileDescriptor. The
 * AssetManager held by a factory is handed to the loader and then to each fetcher it creates.
 */
package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;

public class AssetUriLoader<Data> implements ModelLoader {
    public final AssetManager assetManager;
    public final AssetFetcherFactory<Data> fetcherFactory;

    /**
     * Creates the fetcher for one asset path, given relative to the asset root.
     */
    public interface AssetFetcherFactory<Data> {
        DataFetcher<Data> fetch(AssetManager assetManager, String str);
    }

    @Override
    public boolean handles(@NonNull Object obj) {
        Uri uri = (Uri) obj;
        // Both the scheme and the first path segment must match; the emptiness check keeps get(0)
        // from throwing on a URI that has no path.
        if ("file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0))) {
            return true;
        }
        return false;
    }

    public AssetUriLoader(AssetManager assetManager2, AssetFetcherFactory<Data> assetFetcherFactory) {
        this.assetManager = assetManager2;
        this.fetcherFactory = assetFetcherFactory;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Object obj, int i, int i2, @NonNull Options loadOptions) {
        Uri uri = (Uri) obj;
        // strips the "file:///android_asset/" prefix
        String substring = uri.toString().substring(22);
        // The full URI, not the cut path, becomes the key for this load.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), this.fetcherFactory.fetch(this.assetManager, substring));
    }

    public static class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager2) {
            this.assetManager = assetManager2;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override
        public DataFetcher<InputStream> fetch(AssetManager assetManager2, String str) {
            return new StreamAssetPathFetcher(assetManager2, str);
        }
    }

    public static class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, AssetFetcherFactory<ParcelFileDescriptor> {
        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager2) {
            this.assetManager = assetManager2;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory registry) {
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> fetch(AssetManager assetManager2, String str) {
            return new FileDescriptorAssetPathFetcher(assetManager2, str);
        }
    }
}
