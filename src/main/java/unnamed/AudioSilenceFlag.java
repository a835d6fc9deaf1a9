/*
 * Keeps one process-wide flag in a static field, false until something sets it.
 */
package unnamed;

/**
 * Whether the recorded audio is taken as silent; AudioJniUtils.notifyAudioUnSilence clears it.
 */
public final class AudioSilenceFlag {
    public static boolean silent;
}
