// Stand-in for the Naver Map SDK (not served by any registry here): how a camera move would be
// animated. The stand-in moves the camera at once and only reports whether an animation was asked for.
package com.naver.maps.map;

/**
 * The SDK also has a Fly animation, which is missing here.
 */
public enum CameraAnimation {
    None,
    Linear,
    Easing
}
