/*
 * Static pass-throughs to android.util.Log at three levels. d, log and debug write at debug level,
 * i and info at info level, and e and error at error level. Each call goes straight to Log, so
 * nothing is buffered or filtered here.
 */
package com.pridelor.qlog;

import android.util.Log;

/**
 * The app's static logger: a tag and a message at each level.
 */
public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * The only method with a fixed tag: every message goes under "Logger", whatever class calls
     * it.
     */
    public static void debug(String msg) {
        Log.d("Logger", msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
