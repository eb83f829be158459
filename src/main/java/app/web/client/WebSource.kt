/*
 * Describes web content to load, either as a URL with a method, parameters and cookies or as
 * inline data with a MIME type and encoding. It is Serializable so WebArgs can parcel it.
 */
package app.web.client

import java.io.Serializable

sealed class WebSource() : Serializable {
    data class FromUrl(
        val url: String,
        val method: HttpMethod = HttpMethod.GET,
        val params: Map<String, String> = emptyMap(),
        val cookie: Map<String, String> = emptyMap()
    ) : WebSource() {
        enum class HttpMethod {
            GET, POST
        }
    }

    data class FromData(
        val data: String,
        val mimeType: String = "text/html",
        val encoding: String = "UTF-8"
    ) : WebSource()
}
