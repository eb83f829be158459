/*
 * Holds one location report: coordinates and accuracy, measured and estimated speed and bearing,
 * charging state, Wi-Fi readings and detected activities, tagged with agent, user and device.
 * Moshi maps each property to the JSON key in its @Json annotation.
 */
package net.fenvinex.android.network.data.agent.model

import java.util.Date
import com.squareup.moshi.Json

/**
 * Only lat, lng and charging are non-nullable. Some property names differ from their keys, such as
 * charging for isCharging and activities for detectedActivities.
 */
data class TraceReq(
  @Json(name = "externalId")             val agentExternalId: String?,
  @Json(name = "username")               val username: String?,
  @Json(name = "deviceId")               val deviceId: String?,
  @Json(name = "locationCredit")         val locationCredit: LocationCreditDto?,
  @Json(name = "locationCreditDeterminants")  val locationCreditDeterminants: List<LocationDto>?,
  @Json(name = "horizontalAccuracyMeters")       val horizontalAccuracyMeters: Double?,
  @Json(name = "lat") val lat: Double,
  @Json(name = "lng") val lng: Double,
  @Json(name = "timestamp")             val timestamp: Date?,
  @Json(name = "locationProvider")       val locationProvider: String?,
  @Json(name = "isCharging")         val charging: Boolean,
  @Json(name = "speed")                 val speed: Double?,
  @Json(name = "estimatedSpeed")       val estimatedSpeed: Double?,
  @Json(name = "bearing")               val bearing: Double?,
  @Json(name = "estimatedBearing")    val estimatedBearing: Double?,
  @Json(name = "wifiFingerprint")     val wifiFingerprint: List<WifiFingerprintDto>?,
  @Json(name = "detectedActivities")  val activities: List<ActivityScoreDto>?,
)
