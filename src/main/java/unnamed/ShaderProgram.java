/*
 * Compiles and links a textured-quad program when built and caches its uniform and attribute
 * locations. Drawing code can then bind the matrix, positions, texture coordinates and sampler by
 * handle. The constructor issues GL calls, so it must run on a thread with a current GL context.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * Program that draws a 2D texture with a model-view-projection matrix (the watermark overlay).
 */
public class ShaderProgram {
    public static final String VERTEX_SHADER = "uniform mat4 uMVPMatrix;\nattribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\n"
            + "void main() {\n    gl_Position = uMVPMatrix * aPosition;\n    vTextureCoord = aTextureCoord.xy;\n}\n";
    public static final String FRAGMENT_SHADER = "precision mediump float;\nvarying vec2 vTextureCoord;\n"
            + "uniform sampler2D sTexture;\nvoid main() {\n    gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n";
    public final int programHandle;
    public final int textureLoc;
    public final int mvpMatrixLoc;
    public final int positionLoc;
    public final int textureCoordLoc;

    public ShaderProgram() {
        programHandle = GlProgram.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        // GL returns -1 for a name the linked program lacks or that the shader compiler dropped as
        // unused.
        textureLoc = GLES20.glGetUniformLocation(programHandle, "sTexture");
        mvpMatrixLoc = GLES20.glGetUniformLocation(programHandle, "uMVPMatrix");
        positionLoc = GLES20.glGetAttribLocation(programHandle, "aPosition");
        textureCoordLoc = GLES20.glGetAttribLocation(programHandle, "aTextureCoord");
    }
}
