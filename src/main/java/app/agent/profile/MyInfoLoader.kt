package app.agent.profile

import app.repository.DriverApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.MyInfo

/**
 * Use-case responsible for loading "My Info" details for rider (agent)
 * - Retrieves agent from the user repository
 * - Retrieves driver license certification from the user repository
 * - Composes into MyInfo domain model
 */
class MyInfoLoader(
    private val userRepository: DriverApi
) {
    /**
     * The certification request starts only after the agent arrives, because the async block is
     * awaited at once. If either request fails, the error propagates and no partial MyInfo is
     * built.
     */
    suspend fun loadMyInfo(): MyInfo {
        val agent = userRepository.getAgent(null).await()

        val certification = coroutineScope {
            async { userRepository.getDriverLicense(null).await() }.await()
        }

        // A null contact leaves both phone numbers null.
        val contact = agent.contact
        return MyInfo(
            agent.user.username,
            agent.user.displayName,
            agent.agentNumber,
            agent.partner.partnerName,
            contact?.phone1,
            contact?.phone2,
            agent.user.email,
            agent.photoUrl,
            agent.withholdingTaxEnabled,
            agent.address,
            certification,
            agent.nameCertification,
            agent.joinedAt,
            agent.contractType,
        )
    }
}
