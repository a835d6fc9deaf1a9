/*
 * Supplies its content-fetch base class with an AssetFileDescriptor opened read-only for a content
 * Uri, names that class as its data type, and closes the descriptor when it is handed back.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens an {@link AssetFileDescriptor} for a content {@link Uri}.
 */
public final class FileDescriptorFetcher extends ContentFetcher {
    
    public FileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }
    
    @Override
    public Object openFile(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        final AssetFileDescriptor afd = contentResolver.openAssetFileDescriptor(uri, "r");
        // The resolver can return null instead of throwing, so null is turned into
        // FileNotFoundException.
        if (afd == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return afd;
    }
    
    @NonNull
    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
    
    /**
     * data must be the object openFile returned, because it is cast back.
     */
    @Override
    public void closeData(Object data) throws IOException {
        ((AssetFileDescriptor) data).close();
    }
    
}
