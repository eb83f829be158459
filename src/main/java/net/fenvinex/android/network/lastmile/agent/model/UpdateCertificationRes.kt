/*
 * Moshi reads the envelope into Raw, and Adapter.fromJson unwraps it to the certId. It throws
 * RemoteErrorException on a reported error or when certId is missing.
 */
package net.fenvinex.android.network.lastmile.agent.model

import app.network.auth.RemoteErrorException
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import net.fenvinex.android.network.lastmile.common.model.ErrorDto

data class UpdateCertificationRes(
	val certId: String?
) {
	data class Raw(
		@Json(name = "error")
		val error: ErrorDto? = null,
		@Json(name = "success")
		val success: Boolean? = null,
		@Json(name = "certId")
		val certId: String? = null
	)
	
	class Adapter {
		@FromJson
		fun fromJson(raw: Raw): UpdateCertificationRes {
			if (raw.success != true && raw.error != null) {
				throw RemoteErrorException(raw.error)
			}
			
			// For example, success=true with certId=null throws here with raw.error, which may
			// itself be null.
			return UpdateCertificationRes(
				certId = raw.certId ?: throw RemoteErrorException(raw.error)
			)
		}
	}
}
