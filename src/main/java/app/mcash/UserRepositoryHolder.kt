/*
 * Registers a bank account for M-cash withdrawals through DriverApi, suspending until the server
 * answers; a server error surfaces as an exception from await.
 */
package app.mcash

import app.repository.DriverApi
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.BankAccount

/**
 * Sets the rider's M-cash withdraw account; the server checks the rider's password with it.
 */
class UserRepositoryHolder(private val userRepository: DriverApi) {
    suspend operator fun invoke(account: BankAccount, password: String) {
        userRepository.registerBankAccount(account, password).await()
    }
}
