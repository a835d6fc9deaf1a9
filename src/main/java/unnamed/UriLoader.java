/*
 * Glide model loader for Uris with a file, android.resource or content scheme. Each nested factory
 * builds a UriLoader with itself as fetcher factory, so the same loader class produces
 * AssetFileDescriptor, ParcelFileDescriptor or InputStream fetchers depending on which factory
 * built it. buildLoadData keys the load by the Uri and hands fetcher creation to that factory.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader<Data> implements ModelLoader {
    /**
     * Scheme matching is exact and case-sensitive: "http" is not handled, and a Uri with no scheme
     * gives null, which the set simply does not contain.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("file", "android.resource", "content")));
    public final UriFetcherFactory<Data> fetcherFactory;

    public interface UriFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(Uri uri);
    }

    public UriLoader(UriFetcherFactory<Data> factory) {
        this.fetcherFactory = factory;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Object biz, int achievers, int achiever, @NonNull Options greeting) {
        // The cast assumes the model is a Uri, as handles also assumes.
        Uri media2 = (Uri) biz;
        ObjectKey media = new ObjectKey(media2);
        return new ModelLoader.LoadData<>(media, this.fetcherFactory.buildFetcher(media2));
    }

    @Override
    public boolean handles(@NonNull Object tag) {
        Uri user = (Uri) tag;
        // The result comes only from the Uri's scheme; the rest of the Uri is not checked.
        return SCHEMES.contains(user.getScheme());
    }

    /**
     * Supplies fetchers that open the Uri as an AssetFileDescriptor through the content resolver.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri model) {
            return new FileDescriptorFetcher(this.contentResolver, model);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(LoaderFactoryRegistry unused) {
            return new UriLoader<>(this);
        }
    }

    /**
     * Supplies fetchers that open the Uri as a ParcelFileDescriptor through the content resolver.
     */
    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri model) {
            return new ParcelFileDescriptorFetcher(this.contentResolver, model);
        }

        @Override
        @NonNull
        public ModelLoader<Uri, ParcelFileDescriptor> build(LoaderFactoryRegistry multiFactory) {
            return new UriLoader<>(this);
        }
    }

    /**
     * Supplies fetchers that open the Uri as an InputStream through the content resolver.
     */
    public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, UriFetcherFactory<InputStream> {
        public final ContentResolver contentResolver;

        public StreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri model) {
            return new InputStreamFetcher(this.contentResolver, model);
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(LoaderFactoryRegistry multiFactory) {
            return new UriLoader<>(this);
        }
    }
}
