/*
 * An empty configuration type that HttpClientFactory's builder creates when none is supplied.
 */
package app.network.client

class NetworkConfig {
    companion object
}
