/*
 * Declares an empty final class with no members or behavior.
 */
package app.order.pending.detail;

public final class EmptyHolder {
}
