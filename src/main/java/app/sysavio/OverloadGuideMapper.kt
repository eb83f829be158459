/*
 * Extracts the overload-and-delivery guide text, and a missing guide becomes an empty string, so
 * it does not fail the call.
 */
package app.sysavio

import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.agent.model.GetOrderOverloadAndDeliveryGuideRes

internal object OverloadGuideMapper : Function<GetOrderOverloadAndDeliveryGuideRes, String> {

    override fun apply(res: GetOrderOverloadAndDeliveryGuideRes): String {
        return res.overloadAndDeliveryGuide ?: ""
    }
}
