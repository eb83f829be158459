/*
 * Converts the network auth token into the domain Token; refreshToken and issuedAt must be present
 * or the conversion throws, while the access token fields pass through as they are.
 */
package app.sysavio

import app.network.auth.Token as Token2
import io.reactivex.functions.Function
import net.fenvinex.lastmile.riderplus.domain.model.Token

object ToToken : Function<Token2, Token> {

    override fun apply(tokenResponse: Token2): Token {
        return Token(
                tokenResponse.accessToken,
                tokenResponse.accessTokenExpireAt,
                tokenResponse.refreshToken!!,
                tokenResponse.issuedAt!!
        )
    }
}
