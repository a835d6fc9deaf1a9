/*
 * Builds a direct float buffer for a four-corner triangle strip in normalized device coordinates.
 */
package unnamed;

import java.nio.FloatBuffer;

/**
 * Vertices of a shape drawn as a triangle strip, two floats per vertex.
 */
public class ScreenQuad {
    public final FloatBuffer vertexArray;
    public final int coordsPerVertex = 2;
    /**
     * The stride is in bytes: 2 floats of 4 bytes each gives 8.
     */
    public final int vertexStride = coordsPerVertex * 4;
    public final int vertexCount;

    public ScreenQuad(Shape shape) {
        // FULL_RECTANGLE covers the whole viewport.
        float[] coords = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
        this.vertexArray = PreviewDirections.createFloatBuffer(coords);
        // 8 floats at 2 per vertex gives a vertex count of 4.
        this.vertexCount = coords.length / coordsPerVertex;
    }

    public enum Shape {
        FULL_RECTANGLE
    }
}
