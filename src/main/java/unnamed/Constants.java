/*
 * Groups string constants in nested holder classes. Other code sends or matches these values
 * exactly as written, so changing one changes what that code reads or receives.
 */
package unnamed;

/**
 * The record screen's constants: the event types it reports and puts on its broadcasts, the
 * remote config's hide switches (as the app's pages read them) and the feedback sources.
 */
public final class Constants {
    public static final class EventType {
        public static final String RECORD_CLICK = "record_click";
        public static final String ACTION = "action";
    }

    public static final class HideSwitch {
        public static final String ISSUE = "titleTeamAndHelp";
        public static final String FEEDBACK = "myFeedBack";
    }

    public static final class FeedbackSource {
        public static final String MENU = "menu";
    }
}
