/*
 * One read-write session slot, which DaggerAgreementComponent obtains through SessionStoreModule.
 */
package app.network.auth

/**
 * Holds the session token of the logged-in rider: TokenAuthInterceptor reads it and stores a
 * refreshed one back.
 */
interface SessionStore {
    var session: Token
}
