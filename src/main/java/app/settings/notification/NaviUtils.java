/*
 * Declares no fields or methods and carries no state.
 */
package app.settings.notification;

public final class NaviUtils {}
