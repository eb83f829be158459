/*
 * Signs a driver in and builds the session's LoggedInUser, then optionally registers the device.
 * login first obtains a token, then uses it to run four requests concurrently and merges their
 * results into one LoggedInUser. That user is stored and announced under a lock on the logged-in
 * user repository. Bad-request, forbidden and unauthorized network failures become
 * InvalidAuthenticationException. registerDevice sends a fetched value with the prefixed device
 * id, and on any failure hands the user and token to the TokenUpdater with ADD.
 */
package app.auth.session

import app.base.DeviceId
import app.channel.LoggedInEvent
import app.error.InvalidAuthenticationException
import app.error.NetworkException
import app.repository.AgreementApi
import app.repository.DriverApi
import app.repository.LoggedInUserRepository
import app.repository.ReportApi
import app.repository.TokenApi
import app.repository.TokenUpdater
import app.repository.VersionApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import net.fenvinex.lastmile.riderplus.domain.model.Token

class LoginUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val tokenRepository: TokenApi,
    private val userRepository: DriverApi,
    private val agreementRepository: AgreementApi,
    private val deviceRepository: ReportApi,
    private val deviceRegistrationWorkerQueue: TokenUpdater,
    private val fcmTokenRepository: VersionApi,
    private val deviceIdProvider: DeviceId
) {
    suspend fun login(username: String, password: String): LoggedInUser {
        try {
            // The token is fetched first because every later request needs it, so a failure here
            // throws before anything runs concurrently.
            val token = (tokenRepository.login(username, password)).await()

            // coroutineScope cancels the other requests if one fails and rethrows that failure,
            // which the catch below handles when it is a NetworkException.
            val user = coroutineScope {
                val getAgentAsync = async { (userRepository.getAgent(token)).await() }
                val getPasswordStatusAsync = async { (userRepository.getPasswordStatus(token)).await() }
                val getDriverLicenseAsync = async { (userRepository.getDriverLicense(token)).await() }
                val getLoginAgreementsAsync = async { (agreementRepository.listLoginAgreements(token)).await() }

                // The four requests are already running, so awaiting them in this order still
                // takes about as long as the slowest one.
                val agent = getAgentAsync.await()
                val passwordStatus = getPasswordStatusAsync.await()
                val driverLicense = getDriverLicenseAsync.await()
                val loginAgreements = getLoginAgreementsAsync.await()

                // nameCertificationRequired is true only when nameCertification is null, and
                // hasProfilePhoto is false for a null or empty photoUrl.
                LoggedInUser(
                    token = token,
                    userId = agent.user.id,
                    username = agent.user.username,
                    partnerId = agent.partner.id,
                    agentId = agent.id,
                    agentExternalId = agent.externalId,
                    displayName = agent.user.displayName,
                    autoAssigningEnabled = agent.autoAssigningEnabled,
                    passwordRenewalStatus = passwordStatus.renewalStatus,
                    loginAgreements = loginAgreements,
                    nameCertificationRequired = agent.nameCertification == null,
                    driverLicenseRequired = agent.driverLicenseRequired,
                    driverLicenseCertificationStatus = driverLicense?.status,
                    hasProfilePhoto = !agent.photoUrl.isNullOrEmpty(),
                    agentStatus = agent.agentStatus,
                    phoneNumber = agent.contact?.phone1
                )
            }

            loggedInUserRepository.let {
                // The user is stored before the event is sent, so listeners that read dataSource
                // see the new user, and both steps are serialized with other code locking this
                // repository.
                synchronized(it){
                    it.dataSource.setUser(user)
                    it.loggedInChannel.send(LoggedInEvent(user))
                }
                
            }

            return user
        } catch (e: NetworkException) {
            when (e.type) {
                // Any of these three statuses means the credentials were rejected, so each is
                // reported as InvalidAuthenticationException with the original as its cause.
                NetworkException.NetworkErrorType.BAD_REQUEST, NetworkException.NetworkErrorType.FORBIDDEN -> {
                    throw InvalidAuthenticationException(e)
                }

                NetworkException.NetworkErrorType.UNAUTHORIZED -> {
                    throw InvalidAuthenticationException(e)
                }

                else -> {
                    // Other network errors are rethrown unchanged, and exceptions that are not
                    // NetworkException are never caught here.
                    throw e
                }
            }
        }
    }

    suspend fun registerDevice(userId: Long, userToken: Token) {
        try {
            val fcmToken = (fcmTokenRepository.fetchVersion()).await()

            (deviceRepository.sendReport(deviceIdProvider.prefixedId, fcmToken)).await()
        } catch (e: Throwable) {
            // Any failure in fetching or sending is swallowed here, and the work is passed on to
            // updateToken instead of reaching the caller.
            deviceRegistrationWorkerQueue.updateToken(userId, userToken, TokenUpdater.Action.ADD)
        }
    }

    suspend fun loginAndRegisterDevice(username: String, password: String): LoggedInUser {
        val loggedInUser = login(username, password)
        // Registration runs only after login succeeds, since a login exception skips it.
        registerDevice(loggedInUser.userId, loggedInUser.token)
        return loggedInUser
    }
}
