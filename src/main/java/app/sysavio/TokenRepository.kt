/*
 * Logs in by requesting a token from the token manager's internal service. The reply goes through
 * AccessTokenMapper, built with the same manager, and then ToToken. The request runs on the pair's
 * primary source with results on its main thread.
 */
package app.sysavio

import app.network.auth.TokenManager
import app.repository.TokenApi
import app.kis.di.DataSourcePair
import io.reactivex.Single
import net.fenvinex.lastmile.riderplus.domain.model.Token
import util.toRxCall

class TokenRepository(private val tokenInfraService: TokenManager,
                      private val schedulerProvider: DataSourcePair) : TokenApi {
    override fun login(username: String, password: String): Single<Token> {
        return tokenInfraService.internalService.getToken(username, password, "password")
                .map(AccessTokenMapper(tokenInfraService)).map(ToToken)
                .subscribeOn(schedulerProvider.primarySource()).observeOn(schedulerProvider.mainThread).toRxCall()
    }
}
