/*
 * Four callbacks; only progress carries a value, so an error reports no detail.
 */
package unnamed;

/**
 * Receives the outcome of a queued FFmpeg run: progress in percent, then exactly one of finish,
 * error or cancel.
 */
public interface EditCallback {
    void onError();

    void onProgress(int progress);

    void onCancel();

    void onFinish();
}
