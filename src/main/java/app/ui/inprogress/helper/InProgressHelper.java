/*
 * Declares an empty final class with no members or behavior.
 */
package app.ui.inprogress.helper;

public final class InProgressHelper {
}
