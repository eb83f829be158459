/*
 * Resolves a base URL on each call, so setting the system property later changes every URL
 * resolved after that.
 */
package app.network.client

/**
 * The one setting that points every server the app calls at another host: when the system property
 * [PROPERTY] is set (e.g. "http://127.0.0.1:8080/"), each base URL is replaced by it.
 */
object ServerUrl {
    const val PROPERTY = "riderplus.server.url"

    @JvmStatic
    fun of(url: String): String = System.getProperty(PROPERTY) ?: url
}
