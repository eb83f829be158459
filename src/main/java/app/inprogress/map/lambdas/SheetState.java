/*
 * Enumerates three sheet states: expanded, collapsed, or hidden.
 */
package app.inprogress.map.lambdas;

public enum SheetState {
    EXPANDED_VISIBLE,
    COLLAPSED_VISIBLE,
    HIDDEN
}
