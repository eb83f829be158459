// Stand-in for the Kakao SDK v2 navi module (not served by any registry here): route options; unset
// ones are left to the navigation app. Kotlin, because callers build it with named arguments.
package com.kakao.sdk.navi.model

/**
 * Only three fields here; the SDK's NaviOption takes more route settings than these.
 */
data class NaviOption(
    val coordType: CoordType? = null,
    val vehicleType: VehicleType? = null,
    val rpOption: RpOption? = null
)
