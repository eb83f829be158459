/*
 * Enumerates four priority levels, from high down to none.
 */
package app.ordermap;

public enum Priority {
    HIGH,
    NORMAL,
    LOW,
    NONE
}
