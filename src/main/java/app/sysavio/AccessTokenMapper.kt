package app.sysavio

import app.network.auth.Token as Token2
import app.network.auth.TokenManager
import io.reactivex.functions.Function
import java.util.Calendar
import java.util.GregorianCalendar
import net.fenvinex.android.network.lastmile.common.model.GetTokenRes

/**
 * Turns a token-endpoint answer into the session token the way TokenManager does for a refreshed
 * one (its toToken is private): the access token carries its type prefix ("Bearer abc"), and the
 * expiry is the device's now plus expiresIn seconds.
 */
class AccessTokenMapper(private val tokenManager: TokenManager) : Function<GetTokenRes, Token2> {

    override fun apply(res: GetTokenRes): Token2 {
        val calendar = GregorianCalendar.getInstance()
        calendar.add(Calendar.SECOND, res.expiresIn)
        return Token2("${res.tokenType} ${res.accessToken}", calendar.time, res.refreshToken, res.issuedAt)
    }
}
