/*
 * Asks McashApi whether M-cash schedulers are available and returns its Boolean answer, suspending
 * until the Rx result arrives.
 */
package app.mcash

import app.repository.McashApi
import kotlinx.coroutines.rx2.await

class McashSchedulerCheckUseCase(private val mcashRepository: McashApi) {
    suspend fun checkMcashSchedulers(): Boolean {
        return mcashRepository.isAvailable().await()
    }
}
