/*
 * Holds the state for drawing a texture on a full-rectangle quad: fixed texture coordinates in a
 * shared FloatBuffer, a lock object, an owning GlProgram, and an MVP matrix that starts as the
 * identity. The rotation defaults to VERTICAL.
 */
package unnamed;

import android.opengl.Matrix;

import java.nio.FloatBuffer;

public class TextureRenderer {
    /**
     * Four (s,t) pairs that give the texture corners (0,0), (1,0), (0,1) and (1,1).
     */
    public static final float TEXTURE_COORDS[] = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    public static final FloatBuffer textureBuffer = PreviewDirections.createFloatBuffer(TEXTURE_COORDS);
    public final ScreenQuad drawer = new ScreenQuad(ScreenQuad.Shape.FULL_RECTANGLE);
    public final Object lock = new Object();
    public final float[] mvpMatrix = new float[16];
    public GlProgram owner;
    public Rotation rotation = Rotation.VERTICAL;

    public TextureRenderer(GlProgram owner) {
        this.owner = owner;
        Matrix.setIdentityM(this.mvpMatrix, 0);
    }

    public enum Rotation {
        LANDSCAPE, VERTICAL, UPSIDEDOWN_LANDSCAPE, UPSIDEDOWN_VERTICAL
    }
}
