/*
 * Singleton whose check always reports rating prompts as enabled; getInstance returns the one
 * shared instance.
 */
package unnamed;

/**
 * Whether the app asks for a rating; it does, through its rating dialog.
 */
public class EvaluateConfig {
    private static final EvaluateConfig INSTANCE = new EvaluateConfig();

    public static EvaluateConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEvaluateEnabled() {
        return true;
    }
}
