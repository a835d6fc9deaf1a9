/*
 * Holds the nested Options type describing what the next recording captures.
 */
package unnamed;

/**
 * Options of the next recording.
 */
public class RecordConfig {
    public static class Options {
        /** The screen region to record; null records the whole screen. */
        public RegionPosition regionPosition;
    }
}
