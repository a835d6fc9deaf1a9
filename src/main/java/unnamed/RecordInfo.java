package unnamed;

/**
 * State of the last recording: handled once its result was shown.
 */
public class RecordInfo {
    public boolean handled;
}
