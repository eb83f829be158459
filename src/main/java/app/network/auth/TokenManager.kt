/*
 * Turns token responses into Token values and decides when to refresh. getValidToken returns the
 * same token while more than 300000 ms (five minutes) remain before expiry; with four minutes
 * left, or when force is set, it calls the refresh endpoint.
 */
package app.network.auth

import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import net.fenvinex.android.network.lastmile.common.model.GetTokenRes
import retrofit2.Retrofit

class TokenManager constructor(retrofit: Retrofit) {

    val internalService: InternalService = retrofit.create(InternalService::class.java)

    fun toToken(res: GetTokenRes): Token {
        // The stored accessToken is the full header value, with the token type and token joined by
        // a space, such as "Bearer abc".
        val tokenType = "${res.tokenType} ${res.accessToken}"
        val refreshToken = res.refreshToken
        val calendar = GregorianCalendar.getInstance()
        // Expiry is measured from the local clock, so an expiresIn of 3600 means one hour from
        // now.
        calendar.add(Calendar.SECOND, res.expiresIn)
        val expDate = calendar.time
        val issuedAt = res.issuedAt
        return Token(tokenType, expDate, refreshToken, issuedAt)
    }

    fun getValidToken(token: Token, force: Boolean = false): Single<Token> {
        return if (!force && token.accessTokenExpireAt.time - Date().time > 1000 * 60 * 5) {
            Single.just(token)
        } else {
            internalService.refreshAccessToken(token.refreshToken, "refresh_token")
                    .map { res ->
                        toToken(res)
                    }
        }
    }
}
