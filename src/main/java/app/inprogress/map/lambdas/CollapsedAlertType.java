/*
 * Enumerates three alert kinds as plain constants without fields or behavior.
 */
package app.inprogress.map.lambdas;

public enum CollapsedAlertType {
    PICK_UP_DELAY_OCCURRED,
    MCASH_NOT_ENOUGH,
    WORKING_ON_RETURN_ORDER
}
