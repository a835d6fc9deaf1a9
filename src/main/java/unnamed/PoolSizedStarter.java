/*
 * Base starter that picks its executor from an integer option.
 */
package unnamed;

public abstract class PoolSizedStarter extends ProtectedBase {
    public Marker executor = null;

    @Override
    public void start() {
        String option = getOption();
        if (option != null) {
            try {
                int parseInt = Integer.parseInt(option);
                // For example, "4" gives Tag(4) and "0" gives PlaceholderBase. A negative,
                // non-numeric or null option leaves executor unchanged, null unless it was set
                // earlier.
                if (parseInt == 0) {
                    this.executor = new PlaceholderBase();
                } else if (parseInt > 0) {
                    this.executor = new Tag(parseInt);
                }
            } catch (NumberFormatException unused) {
            }
        }
    }
}
