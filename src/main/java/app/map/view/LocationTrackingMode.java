/*
 * Lists the location tracking modes; None means no tracking.
 */
package app.map.view;

public enum LocationTrackingMode {
    None,
    NoFollow,
    Follow,
    Face
}
