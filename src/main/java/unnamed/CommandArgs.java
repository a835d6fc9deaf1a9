/*
 * Builds ffmpeg argument lists by chaining append calls, each of which returns the same list, and
 * turns a finished list into an array with build.
 */
package unnamed;

import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;

/**
 * An ffmpeg argument list. It starts with -y, so an output that exists is overwritten instead of
 * prompting; clearCommands empties it for use as a fragment that is added to another list.
 */
public class CommandArgs extends ArrayList<String> {

    public CommandArgs() {
        add("-y");
    }

    /**
     * After this call the list no longer holds -y, so it suits being added to a list that still
     * has it.
     */
    public CommandArgs clearCommands() {
        clear();
        return this;
    }

    public CommandArgs append(String arg) {
        add(arg);
        return this;
    }

    /**
     * With log set, the arguments are logged joined by spaces.
     */
    public String[] build(boolean log) {
        if (log) {
            BuglyLog.d(FfmpegCommand.TAG, "cmd: " + String.join(" ", this));
        }
        // The array holds the same arguments in the same order, with -y first unless the list was
        // cleared.
        return toArray(new String[0]);
    }
}
