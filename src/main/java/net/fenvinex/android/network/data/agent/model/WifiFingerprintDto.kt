package net.fenvinex.android.network.data.agent.model

import q1.i.a.q

/**
 * mac may be null, but rssi is a non-null Long.
 */
data class WifiFingerprintDto(
  @q(name = "mac") val mac: String?,
  @q(name = "rssi") val rssi: Long
)
