/*
 * Lets callers that cannot suspend publish values, by send or +=, to every active collector of one
 * broadcast channel with buffer capacity one. Each send launches its own coroutine in the given
 * scope. Under BroadcastChannel rules, a collector only receives values sent after it subscribes.
 * The flow property, flow(), asFlow() and collect all read from that same channel.
 */
package app.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

class EventChannel<T>(
    private val scope: CoroutineScope
) {

    private val channel: BroadcastChannel<T> = BroadcastChannel(1)

    val flow: kotlinx.coroutines.flow.Flow<T>
        get() = channel.asFlow()

    fun flow(): Flow<T> = flow

    fun asFlow(): Flow<T> = flow

    suspend fun collect(action: suspend (T) -> Unit) = flow.collect(action)

    fun send(value: T) {
        scope.launch { channel.send(value) }
    }

    operator fun plusAssign(value: T) = send(value)
}
