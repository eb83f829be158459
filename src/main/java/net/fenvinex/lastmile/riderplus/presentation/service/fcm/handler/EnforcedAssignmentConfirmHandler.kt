/*
 * Turns an enforced-assignment push into an EnforcedAssignmentConfirmEvent sent on the agent event
 * channel. handle decodes the JSON in "modifiedBy" into a user and the JSON array in "orders" into
 * id/name pairs, trying the origin-place shape first and the origin-name shape second. Any
 * decoding failure, a null user or an empty order list becomes an IllegalArgumentException, so no
 * event is sent for malformed data.
 */
package net.fenvinex.lastmile.riderplus.presentation.service.fcm.handler

import app.agent.session.AgentEventChannelHolder
import app.base.AppLog
import app.channel.EnforcedAssignmentConfirmEvent
import app.media.PreferenceStore
import app.event.handler.EventHandler
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import javax.inject.Inject
import net.fenvinex.android.network.lastmile.common.model.UserDto
import net.fenvinex.lastmile.riderplus.domain.model.TaskPlace
import util.getFormatName
import com.squareup.moshi.Types
import util.ViewUtils
import util.toUser

class EnforcedAssignmentConfirmHandler @Inject constructor(
    private val enforcedAssignmentConfirmUseCase: AgentEventChannelHolder,
    private val moshi: Moshi,
    private val appConfig: PreferenceStore
) : EventHandler {

    companion object {
        const val TAG = "EnforcedAssignmentConfirmHandler"

        const val EXTRA_MODIFIED_BY = "modifiedBy"
        const val EXTRA_ORDERS = "orders"
    }

    override fun handle(data: Map<String, String>, sentTime: Long) {
        data.run {

            // Any exception from decoding is rethrown wrapped, and a null result also throws, so
            // modifiedBy is never null below.
            val modifiedBy = try {
                ViewUtils.getObject(this, EXTRA_MODIFIED_BY, moshi, UserDto::class.java)
                    ?.toUser()
            } catch (e: Exception) {
                throw IllegalArgumentException(e)
            } ?: throw IllegalArgumentException("modifiedBy is null")

            // First shape: each order has an origin TaskPlace, whose display name is built with
            // the configured main address type, using "" when none results.
            val orders = try {
                val listType = Types.newParameterizedType(
                    List::class.java,
                    OrderIdWithOriginPlace::class.java
                )
                // getValue throws if "orders" is absent; that, a JSON error or a null parse all
                // drop into the fallback.
                requireNotNull(
                    moshi.adapter<List<OrderIdWithOriginPlace>>(listType)
                        .fromJson(getValue(EXTRA_ORDERS))
                )
                    .map { originPlace ->
                        EnforcedAssignmentConfirmEvent.SimpleOrder(
                            id = originPlace.id,
                            name = originPlace.origin.getFormatName(
                                appConfig.mainAddressType
                            ) ?: ""
                        )
                    }
            } catch (e: Exception) {
                // Orders that carry only the origin name instead of the origin place.
                try {
                    // Second shape: each order carries only an originName, and null names become
                    // "".
                    val listType =
                        Types.newParameterizedType(List::class.java, OrderIdWithName::class.java)
                    requireNotNull(
                        moshi.adapter<List<OrderIdWithName>>(listType).fromJson(getValue(EXTRA_ORDERS))
                    )
                        .map { originName ->
                            EnforcedAssignmentConfirmEvent.SimpleOrder(
                                id = originName.id,
                                name = originName.name ?: ""
                            )
                        }
                } catch (fallbackError: Exception) {
                    // Both shapes failed; the attached cause is the first attempt's error, and the
                    // fallback's error is not kept.
                    throw IllegalArgumentException("orders is null", e)
                }
            }
            // Parsing "[]" succeeds in either shape, so an empty list is rejected here.
            if (orders.isEmpty()) throw IllegalArgumentException("orders is empty")

            enforcedAssignmentConfirmUseCase.channel.send(
                EnforcedAssignmentConfirmEvent(
                    modifiedBy = modifiedBy,
                    orders = orders,
                    sentTime = sentTime
                )
            )
            // Logged only after send returns, so a send failure skips it.
            AppLog.verbose(TAG, "data = $data, sentTime = $sentTime")
        }
    }

    data class OrderIdWithName(
        @Json(name = "id") val id: Long,
        @Json(name = "originName") val name: String?
    )

    data class OrderIdWithOriginPlace(
        @Json(name = "id") val id: Long,
        @Json(name = "origin") val origin: TaskPlace
    )
}
