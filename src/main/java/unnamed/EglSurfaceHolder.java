/*
 * Creates a window surface from an EglCore and binds it with that core's context.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * EGL window surface drawing into the given Surface (the encoder's input surface).
 */
public class EglSurfaceHolder {
    public final EglCore eglCore;
    public EGLSurface surface;

    /**
     * eglCore must be initialized and not yet released, since its display and config are read
     * here.
     */
    public EglSurfaceHolder(EglCore eglCore, Surface outputSurface) {
        this.eglCore = eglCore;
        this.surface = EGL14.eglCreateWindowSurface(eglCore.display, eglCore.config, outputSurface,
                new int[]{EGL14.EGL_NONE}, 0);
    }

    /**
     * Uses the same surface for drawing and reading; it must be called on the thread that issues
     * the GL calls.
     */
    public void makeCurrent() {
        if (!EGL14.eglMakeCurrent(eglCore.display, surface, surface, eglCore.context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }
}
