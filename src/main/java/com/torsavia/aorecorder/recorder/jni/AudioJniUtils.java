/*
 * Loads the audiomix native library and exposes its audio mixing, volume change and string
 * functions as static native methods. It also offers a call that clears a shared silence flag.
 */
package com.torsavia.aorecorder.recorder.jni;

import unnamed.AudioSilenceFlag;

public class AudioJniUtils {
    /**
     * Set to true only after the library loads; it stays false if loading throws.
     */
    public static boolean mAudioJniLoaded;
    
    static {
        // Catching Throwable lets a missing library just print a stack trace instead of failing
        // class initialization.
        try {
            System.loadLibrary("audiomix");
            mAudioJniLoaded = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The body is empty, but calling it triggers class initialization and so the library load in
     * the static block.
     */
    public static void init() {
    }
    
    public static void notifyAudioUnSilence() {
        AudioSilenceFlag.silent = false;
    }
    
    public static native byte[] audioMix(
            byte[] audioAndBg,
            byte[] mic,
            byte[] soundSp,
            float volume,
            float percent,
            boolean inSitu
    );
    
    
    public static native byte[] audioVolumeChange(
            byte[] audio,
            byte[] head,
            float volume,
            boolean add
    );
    
    public static native String putString(String string);
}
