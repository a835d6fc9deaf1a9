/*
 * Glide bitmap transformation that center-crops an image to the requested size and draws it into
 * an ARGB_8888 bitmap with rounded corners. The radius is converted from dp to pixels once, at
 * construction. equals, hashCode and the disk cache key all depend only on that pixel radius, so
 * transforms with the same radius share cached results.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation {
    public static final byte[] idBytes = "com.ym.screenrecorder.view.GlideRoundTransform".getBytes(Key.CHARSET);
    public final Context context;
    public int radius;

    public RoundedCornersTransform(Context context, int dp) {
        super();
        this.context = context;
        // Rounds to the nearest pixel: at density 1.5 and 5 dp, 7.5 + 0.5 truncates to 8.
        this.radius = (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransform) {
            RoundedCornersTransform other = (RoundedCornersTransform) o;
            return this.radius == other.radius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (this.radius + 527) * 31 + 1406997905;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest m) {
        m.update(idBytes);
        // Four bytes in big-endian order, so each radius adds a distinct suffix after the fixed id
        // bytes.
        byte[] radiusData = ByteBuffer.allocate(Integer.SIZE / 8).putInt(this.radius).array();
        m.update(radiusData);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // reuse bitmap
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // Falls back to a fresh allocation when the pool yields no bitmap.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        // start painting
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP repeats edge pixels if drawing reached past the source; here the rect matches the
        // source size exactly.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return result;
    }
}
