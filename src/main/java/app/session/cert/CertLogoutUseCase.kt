/*
 * Sends an id and code to VerificationApi, then marks name certification as no longer required for
 * the logged-in user.
 */
package app.session.cert

import app.repository.LoggedInUserRepository
import app.repository.VerificationApi
import kotlinx.coroutines.rx2.await

/**
 * 인증 요청 결과를 받은 뒤 로그인 사용자의 인증 여부를 초기화합니다.
 */
class CertLogoutUseCase(private val loggedInUserRepository: LoggedInUserRepository, private val certRepository: VerificationApi) {
  suspend fun loginWithCert(id: String?, code: String?):String {

    // await suspends until the Rx result arrives. If the request fails, it throws here and the
    // flag is left unchanged.
    val ret = certRepository.requestCode(id, code).await()
    loggedInUserRepository.updateLoggedInUser{
      copy(nameCertificationRequired = false)
    }
    return ret
  }
}
