/*
 * Moshi request body with recCert and certNum strings, which are nullable but have no defaults.
 */
package net.fenvinex.android.network.lastmile.agent.model

import com.squareup.moshi.Json

data class UpdateCertificationReq(
    @Json(name = "recCert")
    val recCert: String?,
    @Json(name = "certNum")
    val certNum: String?
)
