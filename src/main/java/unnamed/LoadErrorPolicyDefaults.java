/*
 * Static bodies for LoadErrorHandlingPolicy defaults. The LoadErrorInfo overloads unpack data
 * type, load duration, exception and error count and hand them to the policy's four-argument
 * deprecated methods; the bodies for those four-argument methods here throw
 * UnsupportedOperationException, so a policy has to override one of the two forms.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

public final class LoadErrorPolicyDefaults {
    @Deprecated
    public static long $default$getBlacklistDurationMsFor(LoadErrorHandlingPolicy loadErrorHandlingPolicy, int i, long j, IOException iOException, int i2) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static long $default$getRetryDelayMsFor(LoadErrorHandlingPolicy loadErrorHandlingPolicy, int i, long j, IOException iOException, int i2) {
        throw new UnsupportedOperationException();
    }

    public static long $default$getBlacklistDurationMsFor(LoadErrorHandlingPolicy loadErrorHandlingPolicy, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        // A third failed attempt passes errorCount 3 together with that load's loadDurationMs.
        return loadErrorHandlingPolicy.getBlacklistDurationMsFor(loadErrorInfo.mediaLoadData.dataType, loadErrorInfo.loadEventInfo.loadDurationMs, loadErrorInfo.exception, loadErrorInfo.errorCount);
    }

    public static long $default$getRetryDelayMsFor(LoadErrorHandlingPolicy loadErrorHandlingPolicy, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        return loadErrorHandlingPolicy.getRetryDelayMsFor(loadErrorInfo.mediaLoadData.dataType, loadErrorInfo.loadEventInfo.loadDurationMs, loadErrorInfo.exception, loadErrorInfo.errorCount);
    }

    /**
     * Does nothing, so a policy that keeps no per-task state can ignore task conclusion.
     */
    public static void $default$onLoadTaskConcluded(LoadErrorHandlingPolicy loadErrorHandlingPolicy, long j) {
    }
}
