/*
 * Compiles and links one shader pair for drawing an external OES texture and caches its uniform
 * and attribute locations. The constructor must run on a thread with a current GL context, and so
 * must draw. draw binds the texture, uploads both matrices and points the attributes at the
 * caller's buffers. It then draws a triangle strip and restores the bindings it changed.
 */
package unnamed;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Draws an external (SurfaceTexture) texture with a model-view-projection and a texture matrix.
 */
public class GlProgram {
    /**
     * The vertex shader multiplies each position by uMVPMatrix and transforms the texture
     * coordinate by uTexMatrix, keeping its xy; the fragment shader samples through
     * samplerExternalOES, which needs the GL_OES_EGL_image_external extension line.
     */
    public static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\nuniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\n"
            + "void main() {\n    gl_Position = uMVPMatrix * aPosition;\n    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n}\n";
    public static final String FRAGMENT_SHADER_EXT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\nvarying vec2 vTextureCoord;\nuniform samplerExternalOES sTexture;\n"
            + "void main() {\n    gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n";
    public int programHandle;
    public final int textureTarget;
    public final int mvpMatrixLoc;
    public final int texMatrixLoc;
    public final int positionLoc;
    public final int textureCoordLoc;

    /**
     * The type argument is not read; TEXTURE_EXT is the only value, and the external texture
     * target is always used.
     */
    public GlProgram(ProgramType type) {
        textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        programHandle = createProgram(VERTEX_SHADER, FRAGMENT_SHADER_EXT);
        // A zero handle means linking failed, and createProgram has already deleted the program.
        if (programHandle == 0) {
            throw new RuntimeException("Unable to create program");
        }
        // Locations are looked up once by the names in the shader source; a name that is missing
        // from the source gives -1.
        mvpMatrixLoc = GLES20.glGetUniformLocation(programHandle, "uMVPMatrix");
        texMatrixLoc = GLES20.glGetUniformLocation(programHandle, "uTexMatrix");
        positionLoc = GLES20.glGetAttribLocation(programHandle, "aPosition");
        textureCoordLoc = GLES20.glGetAttribLocation(programHandle, "aTextureCoord");
    }

    /**
     * A shader that fails to compile makes the link fail, and then the program is deleted and 0 is
     * returned.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        // GL reports the link status through a one-element output array.
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount, int coordsPerVertex,
                     int vertexStride, float[] texMatrix, FloatBuffer texBuffer, int textureId, int texStride) {
        GLES20.glUseProgram(programHandle);
        // Texture unit 0 is made active before binding, and the sampler uniform keeps its default
        // of unit 0, so the two agree.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glUniformMatrix4fv(mvpMatrixLoc, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(texMatrixLoc, 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(positionLoc);
        // vertexStride is the byte distance between vertices; for tightly packed 2D positions it
        // is 2 × 4 = 8, while texture coordinates are always read as 2 floats.
        GLES20.glVertexAttribPointer(positionLoc, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordLoc);
        GLES20.glVertexAttribPointer(textureCoordLoc, 2, GLES20.GL_FLOAT, false, texStride, texBuffer);
        // A strip of 4 vertices starting at firstVertex 0 draws 2 triangles, which make a full
        // quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount);
        // The attributes, the texture and the program are unbound afterwards so that later GL code
        // does not inherit them.
        GLES20.glDisableVertexAttribArray(positionLoc);
        GLES20.glDisableVertexAttribArray(textureCoordLoc);
        GLES20.glBindTexture(textureTarget, 0);
        GLES20.glUseProgram(0);
    }

    public enum ProgramType {
        TEXTURE_EXT
    }
}
