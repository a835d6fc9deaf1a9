package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

/**
 * getBitmap may return null; getBuffer never does, per the annotations.
 */
public interface BitmapFrameSource {
    @Nullable Bitmap getBitmap();//返回当前的bitmap
    @NonNull ByteBuffer getBuffer();//返回帧数据
    int getFrameCount();//返回总帧数
    int getFrameIndex();//返回当前帧的索引
    int getNextDelay();//返回下一帧的延时(毫秒)
    int getWidth();//返回图片宽度
    int getHeight();//返回图片高度

    void clear();//重置
    void recycle();//回收资源
    void advance();//前进到下一帧

    interface FrameMarker {}
}
