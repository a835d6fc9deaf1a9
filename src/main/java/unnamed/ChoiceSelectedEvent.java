/*
 * An immutable event whose title is set once, when the event is created.
 */
package unnamed;

/**
 * Posted when an option of the single-choice overlay is tapped; title is the option's text.
 */
public final class ChoiceSelectedEvent {
    public final String title;

    public ChoiceSelectedEvent(String title) {
        this.title = title;
    }
}
