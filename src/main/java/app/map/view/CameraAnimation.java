/*
 * Lists the camera animation modes that a CameraUpdate can carry.
 */
package app.map.view;

public enum CameraAnimation {
    None,
    Linear,
    Easing,
    Fly
}
