/*
 * Extends the surface encoder for screen capture. Once the codec exists, it wraps the codec's
 * input surface in an EncodeDecodeSurface built from the config's size, frame rate and flags. When
 * that surface reports ready, the listener's VirtualDisplayEncoder session sets its recording flag
 * and points its virtual display at the render surface, so captured frames reach the encoder.
 * release tears down the GL program, EGL objects, surface texture, surfaces, handler looper, input
 * surface and codec, clearing most references as it goes.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.view.Surface;

import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

/**
 * 屏幕录制需要在 SurfaceEncoder 基础上做下附加处理
 *
 */
public class ScreenRecordEncoder extends SurfaceEncoder {
    public final Context context;
    public final boolean withAudio;
    public boolean recording;
    public final int width;
    public final int height;
    public final int frameRate;

    /**
     * When set, it must be a WrapperListener, because onReady casts it to reach the session.
     */
    public RecordingListener listener;
    public EncodeDecodeSurface encodeSurface;

    public ScreenRecordEncoder(Context context, EncoderConfig config) {
        super(config);
        this.context = context;
        this.width = config.width;
        this.height = config.height;
        this.frameRate = config.frameRate;
        this.recording = config.recording;
        this.withAudio = config.withAudio;
    }

    @Override
    public void onCodecCreated(MediaCodec codec) {
        super.onCodecCreated(codec);

        // The input surface must already exist when the codec is created; otherwise requireNonNull
        // throws with the message "doesn't prepare()".
        encodeSurface = new EncodeDecodeSurface(context, Objects.requireNonNull(inputSurface, "doesn't prepare()"), width, height, frameRate, recording, withAudio);
        encodeSurface.listener = new EncodeDecodeSurface.EncodeDecodeSurfaceCallback() {
            @Override
            public void onReady() {
                // 编码器准备完成后开始录屏，并把渲染 Surface 交给录屏会话
                if(listener != null) {
                    // The cast throws ClassCastException for any other RecordingListener
                    // implementation.
                    VirtualDisplayEncoder session = ((WrapperListener) listener).virtualDisplayEncoder;
                    String tag = VirtualDisplayEncoder.TAG;
                    BuglyLog.d(tag, "startRecordScreen");
                    // Reads the surface from the session's own helper, not from this encoder's
                    // field.
                    EncodeDecodeSurface surface = session.encoderHelper.encodeSurface;
                    if(surface != null) {
                        BuglyLog.d("EncodeDecodeSurface", "start");
                        surface.recording.set(true);
                    }
                    BuglyLog.d(tag, "prepareRecord : " + Thread.currentThread().getName());
                    Surface renderSurface = session.encoderHelper.encodeSurface.surface;
                    BuglyLog.d(tag, "eglRenderSurface : " + renderSurface);
                    // The virtual display gets its target surface only after the encoder side
                    // reports ready.
                    session.virtualDisplay.setSurface(renderSurface);
                }
            }
        };
    }

    public void release() {
        if(encodeSurface != null) {
            // The GL program is handled first: its handle is deleted and set to -1, and the owner
            // link is cleared.
            TextureRenderer frameRenderer = encodeSurface.program;
            if(frameRenderer != null) {
                GlProgram program = frameRenderer.owner;
                if(program != null) {
                    GLES20.glDeleteProgram(program.programHandle);
                    program.programHandle = -1;
                    frameRenderer.owner = null;
                }
                encodeSurface.program = null;
            }
            // The EGL core is released, but the field still holds it.
            EglCore eglEnvironment = encodeSurface.eglCore;
            if(eglEnvironment != null) {
                eglEnvironment.release();
            }
            SurfaceTexture surfaceTexture = encodeSurface.surfaceTexture;
            if(surfaceTexture != null) {
                surfaceTexture.release();
                encodeSurface.surfaceTexture = null;
            }
            // The EGL surface is destroyed on its core's display before the Surface it draws into
            // is released; that Surface is released only when an EGL holder exists.
            EglSurfaceHolder windowSurface = encodeSurface.eglSurface;
            if(windowSurface != null) {
                EglCore windowEnvironment = windowSurface.eglCore;
                EGLSurface eglSurface = windowSurface.surface;
                EGL14.eglDestroySurface(windowEnvironment.display, eglSurface);
                windowSurface.surface = EGL14.EGL_NO_SURFACE;
                Surface surface = encodeSurface.surface;
                if(surface != null) {
                    surface.release();
                    encodeSurface.surface = null;
                }
            }
            Handler handler = encodeSurface.handler;
            if(handler != null) {
                // Pending messages with code 1 are dropped before the handler's looper quits.
                if(handler.hasMessages(1)) {
                    encodeSurface.handler.removeMessages(1);
                }
                encodeSurface.handler.getLooper().quit();
            }
        }
        // The input surface and codec are released last, after the GL objects that draw into the
        // input surface.
        if(inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        if(codec != null) {
            codec.release();
            codec = null;
        }
    }

    /**
     * Empty type; onReady expects the WrapperListener implementation.
     */
    public interface RecordingListener {
    }

}
