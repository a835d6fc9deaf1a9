/*
 * Contract for a request that can be checked and cancelled, plus a listener told of a load's
 * failure, its success (with the object, fetcher, source and a second key), or its cancellation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface Request {

    boolean isRunning();

    void cancel();

    public interface RequestListener {
        void onLoadFailed(Key key, Exception exc, DataFetcher<?> dataFetcher, DataSource dataSource);

        void onLoadSucceeded(Key key, @Nullable Object obj, DataFetcher<?> dataFetcher, DataSource dataSource, Key key2);

        void onRequestCancelled();
    }
}
