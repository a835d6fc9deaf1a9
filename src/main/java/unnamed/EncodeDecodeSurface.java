/*
 * Draws frames that arrive on a SurfaceTexture into an encoder's output Surface through EGL, on a
 * dedicated handler thread. The constructor starts that thread and posts message 1, which runs
 * setup to build the EGL context, the window surface, the external texture and its SurfaceTexture,
 * and then tells the listener. Frames written to the surface field trigger onFrameAvailable, which
 * works only while recording is set. It draws the texture with an optional rotation, can draw the
 * ShadowTexture overlay, stamps a time relative to the first frame and swaps buffers. The frame
 * listener is registered with the same handler, so all GL work stays on that thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 1.SurfaceTexture解码到opengl
 * 2.Surface编码到SurfaceTexture
 */
public class EncodeDecodeSurface implements SurfaceTexture.OnFrameAvailableListener {

    public final AtomicBoolean initialized;
    /**
     * Starts false; until it is set, onFrameAvailable neither draws nor latches frames.
     */
    public final AtomicBoolean recording;

    public final int width;
    public final int height;
    /**
     * When true, onFrameAvailable rotates the frame by 90 degrees if the frame's orientation and
     * the screen's differ.
     */
    public final boolean flipX;
    /**
     * When true, a ShadowTexture is created at init and drawFrame draws it over every frame.
     */
    public final boolean flipY;
    public final Context context;
    /**
     * Refilled from the SurfaceTexture on each frame and passed to the draw as the texture matrix.
     */
    public final float[] transformMatrix;
    public Surface surface;
    public EglCore eglCore;
    public EglSurfaceHolder eglSurface;
    public TextureRenderer program;
    public SurfaceTexture surfaceTexture;
    public ShadowTexture renderer;
    /**
     * Zero until the first recorded frame, then that frame's System.nanoTime, the base for all
     * presentation times.
     */
    public long firstFrameTime;
    public Handler handler;
    /**
     * Encoder input; setup creates the EGL window surface on it.
     */
    public Surface outputSurface;
    public int textureId;
    public EncodeDecodeSurfaceCallback listener;

    public EncodeDecodeSurface(Context context, Surface outputSurface, int width, int height, int frameRate,
                               boolean flipX, boolean flipY) {
        initialized = new AtomicBoolean(false);
        recording = new AtomicBoolean(false);
        transformMatrix = new float[16];

        this.context = context;
        this.outputSurface = outputSurface;
        this.width = width;
        this.height = height;
        this.flipX = flipX;
        this.flipY = flipY;


        // frameRate must be nonzero, or this integer division throws.
        int frameDuration = 1000 / frameRate;
        HandlerThread handlerThread = new HandlerThread("EncodeDecodeSurface");
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 1:
                        BuglyLog.d("EncodeDecodeSurface", "opengl init start");
                        try {
                            // setup makes the EGL context current on this thread, which the later
                            // GL calls in onFrameAvailable depend on.
                            setup(EncodeDecodeSurface.this);
                            if (flipY) {
                                // Created after setup, while the EGL context is current on this
                                // thread.
                                renderer = new ShadowTexture(width, height, context);
                            }
                            // The listener is told only when setup got far enough to create
                            // program.
                            if (listener != null && program != null) {
                                listener.onReady();
                            }
                            BuglyLog.d("EncodeDecodeSurface", "opengl init end");
                        } catch (Exception e) {
                            // Exceptions are reported only if program was already created;
                            // failures before that are swallowed.
                            if (program != null) {
                                CrashReport.postCatchedException(e);
                            }
                        }
                        break;
                }
            }
        };
        this.handler = handler;
        // Init is asynchronous, so the fields set by setup stay null until this message is handled
        // and onReady fires.
        handler.sendEmptyMessage(1);
    }

    /**
     * Builds EGL state in order: context, window surface on outputSurface, making it current, then
     * the program; the GL calls that follow need that current context.
     */
    public static void setup(EncodeDecodeSurface encodeDecodeSurface) {
        EglCore eglCore = encodeDecodeSurface.eglCore = new EglCore();
        EglSurfaceHolder eglSurfaceHolder = encodeDecodeSurface.eglSurface = new EglSurfaceHolder(eglCore,
                encodeDecodeSurface.outputSurface);
        eglSurfaceHolder.makeCurrent();
        TextureRenderer textureRenderer = encodeDecodeSurface.program = new TextureRenderer(
                new GlProgram(GlProgram.ProgramType.TEXTURE_EXT));
        GlProgram glProgram = textureRenderer.owner;
        // create the texture that receives the decoded frames
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        PreviewDirections.checkGlError("glGenTextures");
        int textureId = textures[0];
        GLES20.glBindTexture(glProgram.textureTarget, textureId);
        PreviewDirections.checkGlError("glBindTexture " + textureId);
        // Nearest filtering when minifying, linear when magnifying, and edges clamped on the
        // program's texture target.
        GLES20.glTexParameterf(glProgram.textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(glProgram.textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(glProgram.textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(glProgram.textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        PreviewDirections.checkGlError("glTexParameter");
        encodeDecodeSurface.textureId = textureId;
        encodeDecodeSurface.surfaceTexture = new SurfaceTexture(encodeDecodeSurface.textureId);
        // Buffers written to the surface default to the output width and height.
        encodeDecodeSurface.surfaceTexture.setDefaultBufferSize(encodeDecodeSurface.width, encodeDecodeSurface.height);
        encodeDecodeSurface.surface = new Surface(encodeDecodeSurface.surfaceTexture);
        // Passing handler delivers onFrameAvailable on the GL thread, where the context is
        // current.
        encodeDecodeSurface.surfaceTexture.setOnFrameAvailableListener(encodeDecodeSurface, encodeDecodeSurface.handler);

    }

    /**
     * Draws the ShadowTexture quad with its own program and matrices; it does nothing unless flipY
     * is set, and it needs renderer, which init creates only after setup succeeds.
     */
    public final void drawFrame() {
        if (flipY) {
            ShadowTexture renderer = this.renderer;
            TextureQuadRenderer overlay = renderer.geometry;
            int textureId = renderer.textureId;
            GLES20.glUseProgram(overlay.shader.programHandle);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(overlay.shader.textureLoc, 0);
            PreviewDirections.checkGlError("GL_TEXTURE_2D sTexture");
            int mvpMatrixLoc = overlay.shader.mvpMatrixLoc;
            float[] viewModelMatrix = new float[16];
            // MVP is projection times (view times model), stored in overlay.mvpMatrix before
            // upload.
            Matrix.multiplyMM(viewModelMatrix, 0, overlay.viewMatrix, 0, overlay.modelMatrix, 0);
            float[] mvpMatrix = overlay.mvpMatrix;
            Matrix.multiplyMM(mvpMatrix, 0, overlay.projectionMatrix, 0, viewModelMatrix, 0);
            GLES20.glUniformMatrix4fv(mvpMatrixLoc, 1, false, overlay.mvpMatrix, 0);
            PreviewDirections.checkGlError("glUniformMatrix4fv uMVPMatrixLoc");
            GLES20.glEnableVertexAttribArray(overlay.shader.positionLoc);
            GLES20.glVertexAttribPointer(overlay.shader.positionLoc, overlay.coordsPerVertex, GLES20.GL_FLOAT, false,
                    overlay.vertexStride, overlay.vertexBuffer);
            PreviewDirections.checkGlError("VAO aPositionLoc");
            GLES20.glEnableVertexAttribArray(overlay.shader.textureCoordLoc);
            GLES20.glVertexAttribPointer(overlay.shader.textureCoordLoc, overlay.texCoordsPerVertex, GLES20.GL_FLOAT,
                    false, overlay.texCoordStride, overlay.texCoordBuffer);
            PreviewDirections.checkGlError("VAO aTextureCoordLoc");
            GLES20.glViewport(overlay.viewportX, overlay.viewportY, overlay.viewportWidth, overlay.viewportHeight);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, overlay.vertexCount);
            GLES20.glDisableVertexAttribArray(overlay.shader.positionLoc);
            GLES20.glDisableVertexAttribArray(overlay.shader.textureCoordLoc);
            // Unbinding the texture and program leaves no state from the overlay for the next
            // frame's main draw.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glUseProgram(0);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (recording.get()) {
            try {
                final long t1 = System.currentTimeMillis();
                // The encoder surface must be current before any GL call in this callback.
                eglSurface.makeCurrent();
                // On the first recorded frame, the image is latched before drawing; later frames
                // draw the image latched at the end of the previous call.
                if (firstFrameTime == 0) {
                    firstFrameTime = System.nanoTime();
                    this.surfaceTexture.updateTexImage();
                }
                // Presentation time is in nanoseconds since the first recorded frame, so the first
                // frame gets a value near 0.
                long presentationTime = 0;
                if (firstFrameTime != 0) {
                    presentationTime = System.nanoTime() - firstFrameTime;
                }
                this.surfaceTexture.getTransformMatrix(transformMatrix);
                final TextureRenderer program = this.program;
                final boolean flipX = this.flipX;
                final int width = this.width, height = this.height;
                // The screen counts as landscape only when getRotation() returns 2.
                boolean isLand = PreviewDirections.getRotation() == 2;
                if (flipX) {
                    // rotate the frame by 90 degrees when its orientation differs from the screen's
                    Matrix.setIdentityM(program.mvpMatrix, 0);
                    float h = height;
                    float w = width;
                    float heightRatio = h / w;
                    // This reduces to (w/h)^2: for 1280x720, heightRatio 0.5625 gives scaleY of
                    // about 3.16; scaleX likewise equals (h/w)^2.
                    float scaleY = h / (h * heightRatio * heightRatio);
                    float widthRatio = w / h;
                    float scaleX = w / (w * widthRatio * widthRatio);
                    // A wider frame on a non-landscape screen is stretched in Y and rotated +90; a
                    // square or taller frame on a landscape screen is stretched in X and rotated
                    // -90.
                    if (width > height) {
                        if (!isLand) {
                            Matrix.scaleM(program.mvpMatrix, 0, 1.0f, scaleY, 1.0f);
                            Matrix.rotateM(program.mvpMatrix, 0, 90.0f, 0.0f, 0.0f, 1.0f);
                        }
                    } else if (isLand) {
                        Matrix.scaleM(program.mvpMatrix, 0, scaleX, 1.0f, 1.0f);
                        Matrix.rotateM(program.mvpMatrix, 0, -90.0f, 0.0f, 0.0f, 1.0f);
                    }
                }
                final int textureId = this.textureId;
                final float[] texMatrix = this.transformMatrix;

                synchronized (program.lock) {
                    GlProgram glProgram = program.owner;
                    float[] mvpMatrix = program.mvpMatrix;
                    ScreenQuad mesh = program.drawer;
                    glProgram.draw(mvpMatrix, mesh.vertexArray, 0, mesh.vertexCount, mesh.coordsPerVertex,
                            mesh.vertexStride, texMatrix, TextureRenderer.textureBuffer, textureId, 8);
                }
                // The overlay is drawn after the frame, so it lands on top.
                drawFrame();
                EglSurfaceHolder holder = this.eglSurface;
                // The time is set before the swap, because the swap hands the buffer on with this
                // stamp.
                EGLExt.eglPresentationTimeANDROID(holder.eglCore.display, holder.surface, presentationTime);
                EglSurfaceHolder swapHolder = this.eglSurface;
                // A failed swap is only logged, and the next image is still latched below.
                if (!EGL14.eglSwapBuffers(swapHolder.eglCore.display, swapHolder.surface)) {
                    Log.d("EglSurfaceBase", "WARNING: swapBuffers() failed");
                }
                // Latches the newest pending image for the next callback to draw.
                this.surfaceTexture.updateTexImage();
            } catch (Exception e) {
                // Errors are reported only when EGL is gone (no core, or no display); any other
                // failure is dropped silently.
                if (eglCore == null || eglCore.display == EGL14.EGL_NO_DISPLAY) {
                    BuglyLog.d("EncodeDecodeSurface", "record has Release");
                    Throwable exception = new Throwable("record has Release");
                    CrashReport.postCatchedException(exception);
                }
            }
        }
    }

    /**
     * Called on the GL thread once init has created program.
     */
    public interface EncodeDecodeSurfaceCallback {
        void onReady();
    }
}
