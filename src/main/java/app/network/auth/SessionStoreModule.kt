/*
 * DaggerAgreementComponent calls sessionStore only when its token interceptor is first built.
 */
package app.network.auth

/**
 * Hands out the app's SessionStore to the network components built before the app component.
 */
interface SessionStoreModule {
    fun sessionStore(): SessionStore
}
