package com.arthenica.mobileffmpeg;

import android.util.Log;

import org.bytedeco.javacpp.Loader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


/**
 * Stand-in for mobile-ffmpeg's Config (com.arthenica:mobile-ffmpeg, an Android-only native library
 * that cannot load on the JVM): runs the ffmpeg executable that org.bytedeco:ffmpeg serves with the
 * given arguments, hands each line it logs to the listener and returns its exit code; cancel ends
 * the running process.
 */
public class Config {

    /** The log listener, set by the callers before a run. */
    public static LogCallback logCallbackFunction;

    private static final Map<Long, Process> running = new ConcurrentHashMap<>();

    /** Runs ffmpeg with these arguments and returns its exit code (255 when cancelled). */
    public static int nativeFFmpegExecute(long executionId, String[] arguments) {
        // Unlike mobile-ffmpeg, which runs ffmpeg inside the app through its native library, this
        // starts a separate ffmpeg process for every call and blocks until it ends, with its
        // output and errors merged and read line by line.
        String ffmpeg = Loader.load(org.bytedeco.ffmpeg.ffmpeg.class);
        List<String> command = new ArrayList<>();
        command.add(ffmpeg);
        command.addAll(Arrays.asList(arguments));
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
        builder.environment().put("LD_LIBRARY_PATH", new File(ffmpeg).getParent());
        Process process;
        try {
            process = builder.start();
        } catch (IOException e) {
            Log.e("mobile-ffmpeg", "ffmpeg failed to start", e);
            return 1;
        }
        running.put(executionId, process);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                LogCallback listener = logCallbackFunction;
                if (listener == null) continue;
                try {
                    // Each message here is one whole output line, where mobile-ffmpeg calls back
                    // once for every native log message.
                    listener.apply(new LogMessage(line));
                } catch (Exception e) {
                    Log.e("mobile-ffmpeg", "Exception thrown inside LogCallback block", e);
                }
            }
        } catch (IOException e) {
            // the output closes when the run is cancelled
        }
        try {
            return process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return 255;
        } finally {
            running.remove(executionId, process);
        }
    }

    /** Ends the run of this execution id, if one is running. */
    public static void nativeFFmpegCancel(long executionId) {
        Process process = running.get(executionId);
        if (process != null) process.destroy();
    }
}
