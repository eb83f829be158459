package net.fenvinex.android.network.data.agent.model

import java.util.Date
import q1.i.a.q

/**
 * Only lat, lng and charging are non-null; every other field may be null. Three annotation names
 * differ from their properties (externalId, isCharging, detectedActivities), so renaming a
 * property leaves the name in its annotation unchanged.
 */
data class TraceReq(
  @q(name = "externalId")             val agentExternalId: String?,
  @q(name = "username")               val username: String?,
  @q(name = "deviceId")               val deviceId: String?,
  @q(name = "locationCredit")         val locationCredit: LocationCreditDto?,
  @q(name = "locationCreditDeterminants")  val locationCreditDeterminants: List<LocationDto>?,
  @q(name = "horizontalAccuracyMeters")       val horizontalAccuracyMeters: Double?,
  @q(name = "lat") val lat: Double,
  @q(name = "lng") val lng: Double,
  @q(name = "timestamp")             val timestamp: Date?,
  @q(name = "locationProvider")       val locationProvider: String?,
  @q(name = "isCharging")         val charging: Boolean,
  @q(name = "speed")                 val speed: Double?,
  @q(name = "estimatedSpeed")       val estimatedSpeed: Double?,
  @q(name = "bearing")               val bearing: Double?,
  @q(name = "estimatedBearing")    val estimatedBearing: Double?,
  @q(name = "wifiFingerprint")     val wifiFingerprint: List<WifiFingerprintDto>?,
  @q(name = "detectedActivities")  val activities: List<ActivityScoreDto>?,
)
