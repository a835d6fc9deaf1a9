/*
 * Fetches the content behind a Uri as a ParcelFileDescriptor. The resolver and Uri go to the
 * ContentFetcher base, loadData opens the content read-only, and close releases the descriptor
 * that loadData returned.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorFetcher extends ContentFetcher<ParcelFileDescriptor> {

    public ParcelFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public ParcelFileDescriptor loadData(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        // openAssetFileDescriptor can return null, so that case becomes a FileNotFoundException
        // naming the Uri, the same type it throws for missing content.
        if (assetFileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }

        // Returns the underlying descriptor, which is what close later releases, rather than the
        // asset wrapper.
        return assetFileDescriptor.getParcelFileDescriptor();
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void close(ParcelFileDescriptor assetFileDescriptor) throws IOException {
        assetFileDescriptor.close();
    }
}
