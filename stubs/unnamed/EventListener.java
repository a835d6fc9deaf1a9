package unnamed;

/**
 * Stand-in for mobile-ffmpeg's LogCallback (com.arthenica:mobile-ffmpeg, an Android-only native
 * library that cannot load on the JVM), under the name its callers use: gets each line ffmpeg logs.
 */
public interface EventListener {

    void onLog(LogMessage logMessage);
}
