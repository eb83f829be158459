/*
 * Enumerates the API servers a build can target. baseUrl goes through ServerUrl.of on every read,
 * so a set override property replaces any entry's URL.
 */
package app.network.auth

import app.network.client.ServerUrl

/**
 * The lastmile API server of each build flavor. Every URL ends with '/', as Retrofit requires.
 */
enum class Environment2(private val url: String) {
    DEV1("https://api.dev1.devhost.example/"),
    QA1("https://api.qa1.devhost.example/"),
    QA2("https://api.qa2.devhost.example/"),
    QA3("https://api.qa3.devhost.example/"),
    QA4("https://api.qa4.devhost.example/"),
    DEMO1("https://api.demo1.devhost.example/"),
    STAGING1("https://api.staging1.devhost.example/"),
    PROD("https://api.lastmile.example/");

    val baseUrl: String get() = ServerUrl.of(url)
}
