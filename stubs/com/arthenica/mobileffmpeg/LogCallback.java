package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's LogCallback (com.arthenica:mobile-ffmpeg, an Android-only native
 * library that cannot load on the JVM): gets each line ffmpeg logs.
 */
public interface LogCallback {

    void apply(LogMessage logMessage);
}
