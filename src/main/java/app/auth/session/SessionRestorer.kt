/*
 * Restores a stored logged-in user at startup and refreshes it from several remote calls made at
 * the same time. prepareSession runs dismiss, waits for logout() and then for observeProgress
 * (whose progress reports are ignored), and only then calls restoreSession. restoreSession returns
 * null when nothing is stored and otherwise hands the user to refreshUser. That method merges the
 * results into a copy of the user, saves it and returns it.
 */
package app.auth.session

import app.kis.di.Dismissible
import app.kis.di.ProgressReporter
import app.error.NetworkException
import app.repository.AgreementApi
import app.repository.DriverApi
import app.repository.LoggedInUserRepository
import app.repository.LogoutApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import net.fenvinex.lastmile.riderplus.domain.model.LogoutCause

class SessionRestorer(
    private val rootingChecker: Dismissible,
    private val migrator: ProgressReporter,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val versionRepository: LogoutApi,
    private val userRepository: DriverApi,
    private val agreementRepository: AgreementApi,
) {
    /**
     * rootingChecker 를 실행하고 versionRepository 와 migrator 작업이 끝나기를 순서대로 기다린 뒤
     * 저장된 세션을 복원한다.
     */
    suspend fun prepareSession(): LoggedInUser? {
        rootingChecker.dismiss()
        versionRepository.logout().await()
        migrator.observeProgress(NoOpCallback).await()
        return restoreSession()
    }

    suspend fun restoreSession(): LoggedInUser? {
        val user = loggedInUserRepository.loggedInUser ?: return null
        return refreshUser(user)
    }

    /**
     * 사용자 관련 정보를 병렬로 다시 받아 저장된 사용자를 갱신한다. 인증이 거부되면 로그아웃하고
     * null 을 반환한다.
     */
    suspend fun refreshUser(user: LoggedInUser): LoggedInUser? {
        return try {
            // coroutineScope makes one failed fetch cancel the other three and rethrow its
            // exception here, so the catch below sees it.
            val updatedUser = coroutineScope {
                val agent = async { userRepository.getAgent(null).await() }
                val passwordStatus = async { userRepository.getPasswordStatus(null).await() }
                val driverLicense = async { userRepository.getDriverLicense(null).await() }
                val loginAgreements = async { agreementRepository.listLoginAgreements(null).await() }
                // All four requests are already running, so awaiting them in this order does not
                // make them run one after another.
                val agentFetched = agent.await()
                val passwordStatusFetched = passwordStatus.await()
                val driverLicenseFetched = driverLicense.await()
                val loginAgreementsFetched = loginAgreements.await()

                // nameCertificationRequired is true when the agent has no nameCertification, and
                // hasProfilePhoto is false for both a null and an empty photoUrl.
                user.copy(
                    userId = agentFetched.user.id,
                    username = agentFetched.user.username,
                    partnerId = agentFetched.partner.id,
                    agentId = agentFetched.id,
                    agentExternalId = agentFetched.externalId,
                    displayName = agentFetched.user.displayName,
                    autoAssigningEnabled = agentFetched.autoAssigningEnabled,
                    passwordRenewalStatus = passwordStatusFetched.renewalStatus,
                    loginAgreements = loginAgreementsFetched,
                    nameCertificationRequired = agentFetched.nameCertification == null,
                    driverLicenseRequired = agentFetched.driverLicenseRequired,
                    driverLicenseCertificationStatus = driverLicenseFetched?.status,
                    hasProfilePhoto = !agentFetched.photoUrl.isNullOrEmpty(),
                )
            }
            // The store changes only after all four fetches succeed, so a failure leaves the saved
            // user as it was.
            loggedInUserRepository.updateLoggedInUser { updatedUser }
            updatedUser
        } catch (t: NetworkException) {
            // Only UNAUTHORIZED logs out and returns null. Other network errors are rethrown, and
            // other exception types are not caught here.
            if (t.type == NetworkException.NetworkErrorType.UNAUTHORIZED) {
                loggedInUserRepository.logout(LogoutCause.UNAUTHORIZED_FROM_SPLASH)
                null
            } else {
                throw t
            }
        }
    }
}
