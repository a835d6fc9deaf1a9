/*
 * Supplies the stream-specific steps the AssetFetcher base class calls: it opens an asset path
 * through AssetManager as an InputStream, reports InputStream as its data type, and closes the
 * stream again.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetFetcher {
    public AssetStreamFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    public Object open(AssetManager assetManager, String str) throws IOException {
        return assetManager.open(str);
    }

    @Override
    @NonNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }
}
