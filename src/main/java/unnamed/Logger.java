/*
 * Logging contract with one method per level plus a way to read the logger's name.
 */
package unnamed;

public interface Logger {
    void debug(String str);

    void error(String str);

    String getName();

    void info(String str);

    void warn(String str);
}
