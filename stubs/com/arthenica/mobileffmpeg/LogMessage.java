package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's LogMessage (com.arthenica:mobile-ffmpeg, an Android-only native
 * library that cannot load on the JVM): one line ffmpeg logged.
 */
public class LogMessage {

    /**
     * A public field here, where mobile-ffmpeg's LogMessage keeps the text private behind getText
     * and also carries the execution id and log level.
     */
    public final String text;

    public LogMessage(String text) {
        this.text = text;
    }
}
