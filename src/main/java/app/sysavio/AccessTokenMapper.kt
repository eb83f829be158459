/*
 * Wraps TokenManager's token conversion in an RxJava Function so it can serve as a map step.
 */
package app.sysavio

import app.network.auth.Token as Token2
import app.network.auth.TokenManager
import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.common.model.GetTokenRes

/**
 * Turns a token-endpoint answer into the session token, as TokenManager does for a refreshed one.
 */
class AccessTokenMapper(private val tokenManager: TokenManager) : Function<GetTokenRes, Token2> {
    /**
     * Delegates entirely and holds no state beyond the manager.
     */
    override fun apply(res: GetTokenRes): Token2 = tokenManager.toToken(res)
}
