/*
 * Checked exception carrying only a message string, so callers must catch or declare it.
 */
package unnamed;

public class ConfigException2 extends Exception {

    public ConfigException2(String str) {
        super(str);
    }
}
