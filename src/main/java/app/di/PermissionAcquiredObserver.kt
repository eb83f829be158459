/*
 * On each permission-acquired event, refreshes the persistent service with the logged-in user as
 * read at that moment.
 */
package app.di

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.AgentApplication

class PermissionAcquiredObserver(
    private val application: AgentApplication,
) {

    suspend operator fun invoke() {
        application.permissionAcquiredSubscribeUseCase.channel
            .flow().collect {
                application.run {
                    updatePersistentService(getLoggedInUserUseCase.execute())
                }
            }
    }
}
