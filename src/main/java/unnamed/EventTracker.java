/*
 * Writes each event's string form to the log at info level under the EventTracker tag; a null
 * event becomes "null".
 */
package unnamed;

/**
 * Analytics stand-in: an event is written to the log, nothing is sent.
 */
public class EventTracker {
    public static void track(Object event) {
        ErrorLogger.tag("EventTracker").info(String.valueOf(event));
    }
}
