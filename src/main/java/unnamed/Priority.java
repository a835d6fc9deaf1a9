/*
 * IMMEDIATE has ordinal 0 and LOW ordinal 3, so natural enum order runs IMMEDIATE, HIGH, NORMAL,
 * LOW.
 */
package unnamed;

public enum Priority {
    IMMEDIATE,

    HIGH,

    NORMAL,

    LOW
}
