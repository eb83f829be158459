/*
 * Forces a logout through LogoutHandler unless the current session started after the logout was
 * sent. The cause comes straight from Params. handle compares the token's issue time with sentTime
 * and only then delegates to the base handler.
 */
package app.agent.session

import app.auth.session.LogoutHandler
import app.repository.LoggedInUserRepository
import app.repository.TokenUpdater
import net.fenvinex.lastmile.riderplus.domain.model.LogoutCause
import java.util.Date

/**
 * 강제로 로그아웃시키는 로직
 */
class ForceLogoutUseCase(loggedInUserRepository: LoggedInUserRepository, deviceRegistrationWorkerQueue: TokenUpdater) :
  LogoutHandler<ForceLogoutUseCase.Params>(loggedInUserRepository, deviceRegistrationWorkerQueue) {
  data class Params(val cause: LogoutCause, val sentTime: Long)

  override fun toLogoutCause(params: Params) = params.cause

  /**
   * [Params.sentTime] 이후에 로그인했다면 로그아웃하지 않습니다.
   */
  override fun handle(params: Params) {
    // If the user, token or issuedAt is null the check is skipped and the logout goes ahead; equal
    // times also go ahead.
    loggedInUserRepository.loggedInUser?.token?.issuedAt?.let { issuedAt ->
      if (issuedAt.time > params.sentTime) {
        // For example, issuedAt 2000 ms and sentTime 1500 ms throws here, so super.handle never
        // runs.
        throw Exception("ForceLogout sent at ${Date(params.sentTime)} but user logged in at $issuedAt")
      }
    }

    super.handle(params)
  }
}
