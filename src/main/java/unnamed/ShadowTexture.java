/*
 * Prepares a shadow sprite for OpenGL ES. From the target width and height it derives a unit size,
 * a shadow radius and a placement, then sets these as the viewport of a new TextureQuadRenderer.
 * It then uploads a shadow bitmap resource as a mipmapped 2D texture. The constructor makes GL
 * calls, so it must run on a thread with a current GL context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;
import android.util.TypedValue;

import com.pridelor.recorder.R;

public class ShadowTexture {
    public Context context;
    public TextureQuadRenderer geometry;
    public int shadowOffset;
    public int shadowRadius;
    public int textureId;
    public int contentSize;
    public int height;
    public int unit;
    public int width;

    public ShadowTexture(int width, int height, Context context) {
        this.width = width;
        this.height = height;
        this.context = context;
        // For 1080 x 1920 the unit is 360, and the shadow radius is 360 * 30 / 140 = 77 after
        // integer division.
        this.unit = Math.min(width, height) / 3;
        this.shadowRadius = (this.unit * 30) / 140;
        // Unit 1 is density-independent pixels, so 11 dp becomes 33 px and the 8 dp offset becomes
        // 24 px at density 3.
        int applyDimension = (int) TypedValue.applyDimension(1, (float) 11, Resources.getSystem().getDisplayMetrics());
        this.shadowOffset = (int) TypedValue.applyDimension(1, (float) 8, Resources.getSystem().getDisplayMetrics());
        // With width 1080, unit 360 and a 33 px margin, contentSize is 687; it becomes the
        // viewport x, which puts the quad near the right edge.
        this.contentSize = (this.width - this.unit) - applyDimension;
        TextureQuadRenderer textureQuadRenderer = new TextureQuadRenderer();
        this.geometry = textureQuadRenderer;
        textureQuadRenderer.viewportX = this.contentSize;
        textureQuadRenderer.viewportY = this.shadowOffset;
        textureQuadRenderer.viewportWidth = this.unit;
        textureQuadRenderer.viewportHeight = this.shadowRadius;
        // Each instance gets its own new ShaderProgram for the renderer.
        textureQuadRenderer.shader = new ShaderProgram();

        // Load the shadow bitmap into a mipmapped texture; the id stays 0 on failure.
        int resourceId = R.mipmap.ic_galvonor_record_shadow;
        int[] textureHandles = new int[1];
        int loadedTexture = 0;
        // glGenTextures writes the new handle into the array; a handle of 0 means no texture
        // object was created.
        GLES20.glGenTextures(1, textureHandles, 0);
        if (textureHandles[0] == 0) {
            Log.e("TextureHelper", "Could not generate a new OpenGL texture object!");
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Turning off inScaled keeps the bitmap at its native pixel size instead of scaling it
            // to the screen density.
            options.inScaled = false;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, options);
            if (bitmap == null) {
                Log.e("TextureHelper", "Resource ID " + resourceId + "could not be decode");
                // Deletes the generated handle so that a failed decode leaves no texture object
                // behind.
                GLES20.glDeleteTextures(1, textureHandles, 0);
            } else {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandles[0]);
                // This minification filter samples mipmaps, which exist only after
                // glGenerateMipmap runs below.
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                // The bitmap can be recycled here because texImage2D has already copied its pixels
                // into the texture.
                bitmap.recycle();
                GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
                // Unbinding leaves GL_TEXTURE_2D unbound for whatever GL code runs next.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                loadedTexture = textureHandles[0];
            }
        }
        this.textureId = loadedTexture;
    }
}
