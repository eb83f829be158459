/*
 * Converts the server's give-up fee table into Plans. Each Plan ends where the next entry starts.
 * The Plans are wrapped in a GiveUpOrderPlan stamped with the time of mapping.
 */
package app.sysavio

import io.reactivex.functions.Function
import java.util.Date
import net.fenvinex.android.network.lastmile.agent.model.GetMyGiveUpPlanRes
import net.fenvinex.lastmile.riderplus.domain.model.GiveUpOrderPlan
import net.fenvinex.lastmile.riderplus.domain.model.Plan

internal object GiveUpPlanMapper : Function<GetMyGiveUpPlanRes, GiveUpOrderPlan> {

    override fun apply(res: GetMyGiveUpPlanRes): GiveUpOrderPlan {
        val plans = arrayListOf<Plan>()

        // Example: free at 0, free at 300 and 1000 at 600 give Plan(0, 600, 0.0) and then
        // Plan(600, null, 1000). A free entry that follows a paid one fails the check.
        res.agentGiveUpOrderPricingList!!.forEachIndexed { i, current ->
            val next = res.agentGiveUpOrderPricingList!!.getOrNull(i + 1)

            if (current.giveUpFee!!.amount <= 0) {

                // 다음 plan도 무료이면 현재 plan은 건너뜀
                if (next != null && next.giveUpFee!!.amount <= 0) return@forEachIndexed

                // 배차 포기 수수료 내역에 무료배차 항목이 1개 이상이면 예외
                check(plans.isEmpty()) { "Free plan should exist only one in list" }

                plans.add(Plan(startTime = 0, endTime = next?.startTime, giveUpFee = 0.0))
            } else {
                plans.add(Plan(current.startTime, next?.startTime, current.giveUpFee!!.amount))
            }

        }

        // An empty fee table leaves plans empty and throws IllegalStateException here.
        check(plans.isNotEmpty()) { "Plans should not be empty" }

        return GiveUpOrderPlan(
            fetchedAt = Date(),
            elapsedTime = res.elapsedTime,
            freeGiveUpOrderCount = res.freeGiveUpOrderCount,
            plans = plans
        )
    }
}
