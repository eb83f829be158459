/*
 * Bridges the network layer's session token to the token kept on the logged-in user in
 * LoggedInUserRepository, copying the four token fields in each direction.
 */
package app.sysavio

import app.error.LocalError
import app.network.auth.SessionStore
import app.network.auth.Token as Token2
import app.repository.LoggedInUserRepository

class LoggedInUserTokenStore(
    private val loggedInUserRepository: LoggedInUserRepository
) : SessionStore {

    override var session: Token2

    set(token) {
        // The domain token needs refreshToken and issuedAt, so setting a session without them
        // throws before the repository is touched.
        val loggedInUserToken = net.fenvinex.lastmile.riderplus.domain.model.Token(
            accessToken = token.accessToken,
            accessTokenExpireAt = token.accessTokenExpireAt,
            refreshToken = token.refreshToken!!,
            issuedAt = token.issuedAt!!
        )

        loggedInUserRepository.updateLoggedInUser {
            copy(token = loggedInUserToken)
        }
    }

    get() {
        // Reading the session with no logged-in user throws LocalError rather than returning an
        // empty token.
        val loggedInUser = loggedInUserRepository.loggedInUser
            ?: throw LocalError()

        return with(loggedInUser.token) {
            Token2(
                accessToken = accessToken,
                accessTokenExpireAt = accessTokenExpireAt,
                refreshToken = refreshToken,
                issuedAt = issuedAt
            )
        }
    }
}
