// Stand-in for the Kakao SDK v2 navi module (not served by any registry here): the vehicle a route is
// planned for.
package com.kakao.sdk.navi.model;

/**
 * Only TWO_WHEEL here, while the SDK has several vehicle types.
 */
public enum VehicleType {
    TWO_WHEEL
}
