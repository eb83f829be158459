/*
 * Declares an empty final class with no members or behavior.
 */
package app.ui.completed.detail;

public final class CompletedOrderDetailHelper {
}
