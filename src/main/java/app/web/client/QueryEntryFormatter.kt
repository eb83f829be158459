/*
 * Turns a map entry into "key=value" text without any URL encoding.
 */
package app.web.client

object QueryEntryFormatter : (Map.Entry<String, String>) -> String {
    override fun invoke(params: Map.Entry<String, String>): String = "${params.key}=${params.value}"
}
