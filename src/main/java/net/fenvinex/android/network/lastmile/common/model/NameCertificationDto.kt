/*
 * Holds a name-certification record decoded by Moshi: an id plus nullable name, certificate id and
 * birth date.
 */
package net.fenvinex.android.network.lastmile.common.model

import java.io.Serializable
import java.util.Date

import com.squareup.moshi.Json

data class NameCertificationDto(
    @Json(name = "id") val id: Long,
    @Json(name = "certName") val certName: String?,
    @Json(name = "certId") val certId: String?,
    @Json(name = "dateOfBirth") val dateOfBirth: Date?,
) : Serializable {
    /**
     * Builds the same text as the generated data-class toString, listing all four properties.
     */
    override fun toString(): String {
        return "NameCertificationDto(" +
                "id=${id}, " +
                "certName=${certName}, " +
                "certId=${certId}, " +
                "dateOfBirth=${dateOfBirth})"
    }
}
