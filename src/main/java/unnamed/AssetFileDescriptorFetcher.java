/*
 * Specialises the asset fetcher so that an asset opens as the ParcelFileDescriptor behind the
 * AssetManager's file descriptor. It reports that type as its data class and closes it when done.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

public class AssetFileDescriptorFetcher extends AssetFetcher {
    public AssetFileDescriptorFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public Object openAsset(AssetManager assetManager, String assetPath) throws IOException {
        // openFd only works for assets stored uncompressed in the package; compressed assets make
        // it throw instead.
        return assetManager.openFd(assetPath).getParcelFileDescriptor();
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }
}
