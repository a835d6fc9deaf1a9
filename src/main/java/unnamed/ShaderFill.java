/*
 * Fill for doodle strokes that paints either a solid color or a bitmap shader with tile modes and
 * an optional local matrix. The constructor that is called sets sourceType. applyToPaint uses it
 * to configure a Paint, and copy builds a new instance of the same kind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public class ShaderFill implements DoodleColor {

    public ShaderSource sourceType;
    public int color;
    public Matrix localMatrix;
    public int alpha = 1;
    public Bitmap bitmap;
    public Shader.TileMode tileX;
    /**
     * Chained assignment gives both tile modes MIRROR by default.
     */
    public Shader.TileMode tileY = tileX = Shader.TileMode.MIRROR;

    public ShaderFill(int color) {
        this.sourceType = ShaderSource.COLOR;
        this.color = color;
    }

    public ShaderFill(Bitmap bitmap) {
        this(bitmap, null, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
    }

    public ShaderFill(Bitmap bitmap, Matrix localMatrix, Shader.TileMode tileX, Shader.TileMode tileY) {
        this.sourceType = ShaderSource.BITMAP;
        this.localMatrix = localMatrix;
        this.bitmap = bitmap;
        this.tileX = tileX;
        this.tileY = tileY;
    }

    public void applyToPaint(Paint paint) {
        if (sourceType == ShaderSource.COLOR) {
            paint.setColor(color);
            // Clears any earlier shader, which would otherwise take precedence over the plain
            // color.
            paint.setShader(null);
        } else if (sourceType == ShaderSource.BITMAP) {
            // A new shader is built on every call, so changes to the bitmap, tiles or matrix take
            // effect on the next apply.
            Shader bitmapShader = new BitmapShader(bitmap, tileX, tileY);
            bitmapShader.setLocalMatrix(localMatrix);
            paint.setShader(bitmapShader);
        }
    }
    public DoodleColor copy() {
        ShaderFill shaderFill;

        if (sourceType == ShaderSource.COLOR)
            shaderFill = new ShaderFill(color);
        else
            shaderFill = new ShaderFill(bitmap);

        shaderFill.tileX = tileX;
        shaderFill.tileY = tileY;
        // Its own Matrix copy, so editing the copy's matrix leaves the original alone; the bitmap
        // itself is shared.
        shaderFill.localMatrix = new Matrix(localMatrix);
        shaderFill.alpha = alpha;

        return shaderFill;
    }

    public enum ShaderSource {
        COLOR, BITMAP
    }
}
