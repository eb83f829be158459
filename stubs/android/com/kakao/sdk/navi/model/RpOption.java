// Stand-in for the Kakao SDK v2 navi module (not served by any registry here): the route preference.
package com.kakao.sdk.navi.model;

/**
 * Only SHORTEST here, while the SDK offers several route options.
 */
public enum RpOption {
    SHORTEST
}
