/*
 * Holds the fixed geometry for drawing one textured quad that covers clip space from -1 to 1 on
 * both axes. The constructor copies the vertex and texture coordinates into direct float buffers
 * and sets all four matrices to identity. The shader, the attribute and uniform handles, the
 * viewport and the texture id are left at their defaults.
 */
package unnamed;

import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TextureQuadRenderer {

    /**
     * Four corners as x, y pairs: bottom-left, bottom-right, top-left, top-right.
     */
    public static final float[] vertexCoords = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

    /**
     * The v axis is flipped against the vertices: vertex y -1 pairs with v 1, and y 1 pairs with v
     * 0.
     */
    public static final float[] textureCoords = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    public final FloatBuffer vertexBuffer;
    public final FloatBuffer texCoordBuffer;
    public final int coordsPerVertex = 2;
    public final int texCoordsPerVertex = 2;
    /**
     * 8 floats / 2 per vertex = 4 vertices.
     */
    public final int vertexCount = vertexCoords.length / coordsPerVertex;
    /**
     * Byte distance between vertices: 2 floats * 4 bytes = 8.
     */
    public final int vertexStride = coordsPerVertex * 4;
    public final int texCoordStride = texCoordsPerVertex * 4;
    public ShaderProgram shader;
    public int viewportX, viewportY, viewportWidth, viewportHeight;
    public int positionHandle;
    public int textureCoordHandle;
    public int mvpMatrixHandle;
    public int textureId;

    public float[] mvpMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    public float[] modelMatrix = new float[16];
   public TextureQuadRenderer() {
        vertexBuffer = createBuffer(vertexCoords);
        texCoordBuffer = createBuffer(textureCoords);
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.setIdentityM(projectionMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(modelMatrix, 0);
    }

    public final FloatBuffer createBuffer(float[] coords) {
        // 4 bytes per float; a direct buffer keeps the data outside the Java heap where native GL
        // calls can read it.
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
        // GL reads the raw bytes, so they must be in the platform's own byte order.
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        // After put the position sits at the end of the data, so it is rewound to 0 below so that
        // reads start at the first float.
        fb.put(coords);
        ((Buffer) fb).position(0);
        return fb;
    }
}
