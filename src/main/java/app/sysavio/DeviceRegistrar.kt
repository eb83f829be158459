/*
 * Maps a token add or remove request onto the matching device registration worker action and hands
 * it to the worker's enqueueWork with the agent id and converted token.
 */
package app.sysavio

import android.content.Context
import app.repository.TokenUpdater
import net.fenvinex.lastmile.riderplus.data.DeviceRegistrationWorker
import net.fenvinex.lastmile.riderplus.domain.model.Token
import util.toTokenEntity

class DeviceRegistrar(private val context: Context) : TokenUpdater {
    override fun updateToken(agentId: Long, token: Token, action: TokenUpdater.Action) {
        // The when has no else branch, so a new TokenUpdater action will not compile until it is
        // mapped here.
        val workerAction = when (action) {
            TokenUpdater.Action.ADD -> DeviceRegistrationWorker.RegistrationAction.ADD
            TokenUpdater.Action.REMOVE -> DeviceRegistrationWorker.RegistrationAction.REMOVE
        }
        DeviceRegistrationWorker.Companion.enqueueWork(context, agentId, token.toTokenEntity(), workerAction)
    }
}
