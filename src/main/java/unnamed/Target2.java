package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 目标为加载资源的监听接口
 * @param <R> 资源，如 Bitmap
 */
public interface Target2<R> extends Lifecycle {


    /**
     * 资源加载前调用
     * @param placeholder 资源加载前占位
     */
    void onLoadStarted(@Nullable Drawable placeholder);

    /**
     * 资源加载失败
     *
     * @param errorDrawable The current error drawable (may be null).
     */
    void onLoadFailed(@Nullable Drawable errorDrawable);

    /**
     * 资源加载完成
     *
     * @param resource The loaded resource.
     * @param transition    May be null.
     */
    void onResourceReady(@NonNull R resource,
                         @Nullable Producer<? super R> transition);

    /**
     * 资源加载被清除
     * @param placeholder 占位图
     */
    void onLoadCleared(@Nullable Drawable placeholder);

    /**
     * 获取待加载的资源大小
     *
     * @param cb The callback that will be called when the size is determined.
     */
    void getSize(@NonNull IntPairCallback cb);

    /**
     * Removes a previously added {@link IntPairCallback}.
     *
     * @see #getSize(IntPairCallback)
     */
    void removeCallback(@NonNull IntPairCallback cb);

    /**
     * Sets the {@link Request2} for this target.
     *
     * @see #getRequest()
     */
    void setRequest(@Nullable Request2 request);

    /**
     * Returns the {@link Request2} for this target.
     *
     * @see #setRequest(Request2)
     */
    @Nullable
    Request2 getRequest();
}
