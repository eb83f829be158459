/*
 * Registers one new instance of each agent response model's Adapter on a Moshi.Builder the caller
 * supplies, so the Moshi later built from that builder can read and write those response types.
 * The object is itself a function of the builder, so it can be passed anywhere a
 * builder-configuring lambda is accepted and called as AgentAdapterRegistrar(builder). It only
 * changes the builder and keeps no state of its own. It has to run before build(), because a Moshi
 * instance keeps only the adapters that were present when it was built.
 */
package agent.service.injection

import com.squareup.moshi.Moshi
import net.fenvinex.android.network.lastmile.agent.model.AgentSafetyGuidesRes
import net.fenvinex.android.network.lastmile.agent.model.ChangePasswordRes
import net.fenvinex.android.network.lastmile.agent.model.CheckMetaDataRes
import net.fenvinex.android.network.lastmile.agent.model.CheckQrPickupRes
import net.fenvinex.android.network.lastmile.agent.model.ClaimOrderRes
import net.fenvinex.android.network.lastmile.agent.model.DriverLicenseCertificationRes
import net.fenvinex.android.network.lastmile.agent.model.FindActiveYmdsRes
import net.fenvinex.android.network.lastmile.agent.model.FindAnnouncementRes
import net.fenvinex.android.network.lastmile.agent.model.FindAnnouncementsRes
import net.fenvinex.android.network.lastmile.agent.model.FindConfirmRequiredOrderUpdatesRes
import net.fenvinex.android.network.lastmile.agent.model.FindDailyActivityChartRes
import net.fenvinex.android.network.lastmile.agent.model.FindIntervalActivityChartRes
import net.fenvinex.android.network.lastmile.agent.model.FindMcashAdjustmentSchedulersRes
import net.fenvinex.android.network.lastmile.agent.model.FindMcashEntriesRes
import net.fenvinex.android.network.lastmile.agent.model.FindMySchedulesRes
import net.fenvinex.android.network.lastmile.agent.model.FindMyWorkHistoriesRes
import net.fenvinex.android.network.lastmile.agent.model.FindOrderEventsRes
import net.fenvinex.android.network.lastmile.agent.model.FindPickupAdjustmentsRes
import net.fenvinex.android.network.lastmile.agent.model.FindPromotionsRes
import net.fenvinex.android.network.lastmile.agent.model.GetAgentStatsRes
import net.fenvinex.android.network.lastmile.agent.model.GetDeliveredPhotoRes
import net.fenvinex.android.network.lastmile.agent.model.GetInfoRes
import net.fenvinex.android.network.lastmile.agent.model.GetMcashWithdrawAllowStatusRes
import net.fenvinex.android.network.lastmile.agent.model.GetMcashWithdrawalFeeRes
import net.fenvinex.android.network.lastmile.agent.model.GetMyGiveUpPlanRes
import net.fenvinex.android.network.lastmile.agent.model.GetOrderOverloadAndDeliveryGuideRes
import net.fenvinex.android.network.lastmile.agent.model.GetOrderPayHistoryRes
import net.fenvinex.android.network.lastmile.agent.model.GetOrderRegionRes
import net.fenvinex.android.network.lastmile.agent.model.GetUserRes
import net.fenvinex.android.network.lastmile.agent.model.GiveUpMyOrderRes
import net.fenvinex.android.network.lastmile.agent.model.ListMyOrdersRes
import net.fenvinex.android.network.lastmile.agent.model.ListSubmittedOrdersRes
import net.fenvinex.android.network.lastmile.agent.model.MarkAnnouncementReadRes
import net.fenvinex.android.network.lastmile.agent.model.SubmitPaymentTransactionRequestRes
import net.fenvinex.android.network.lastmile.agent.model.UpdateAgentRes
import net.fenvinex.android.network.lastmile.agent.model.UpdateCertificationRes
import net.fenvinex.android.network.lastmile.agent.model.UpdateMcashBankAccountRes
import net.fenvinex.android.network.lastmile.agent.model.UpdateMcashBankAccountWithNameCertRes
import net.fenvinex.android.network.lastmile.agent.model.ValidateAllowToPickUpRes
import net.fenvinex.android.network.lastmile.agent.model.ValidatePasswordRes

/**
 * Declared as an object, so there is one shared instance. Because it has no fields, sharing it
 * across threads or builders carries nothing over from one call to the next.
 */
object AgentAdapterRegistrar : (Moshi.Builder) -> Unit {
    /**
     * Each call creates fresh Adapter instances, so calling it twice on the same builder registers
     * every type twice. Moshi checks registrations in the order they were added, so the first set
     * keeps handling those types and the second set is never reached.
     */
    override fun invoke(builder: Moshi.Builder) {
        // Registration order only matters if two adapters claim the same type. For distinct
        // response types, each lookup finds its single match wherever it sits in this list.
        builder.add(FindConfirmRequiredOrderUpdatesRes.Adapter())
        builder.add(GetMcashWithdrawalFeeRes.Adapter())
        builder.add(SubmitPaymentTransactionRequestRes.Adapter())
        builder.add(MarkAnnouncementReadRes.Adapter())
        builder.add(GetUserRes.Adapter())
        builder.add(GetInfoRes.Adapter())
        builder.add(GetAgentStatsRes.Adapter())
        builder.add(FindAnnouncementRes.Adapter())
        builder.add(FindAnnouncementsRes.Adapter())
        builder.add(CheckMetaDataRes.Adapter())
        builder.add(ValidatePasswordRes.Adapter())
        builder.add(ChangePasswordRes.Adapter())
        builder.add(GetOrderPayHistoryRes.Adapter())
        builder.add(AgentSafetyGuidesRes.Adapter())
        builder.add(FindMcashEntriesRes.Adapter())
        builder.add(FindMcashAdjustmentSchedulersRes.Adapter())
        builder.add(UpdateAgentRes.Adapter())
        builder.add(UpdateMcashBankAccountRes.Adapter())
        builder.add(UpdateMcashBankAccountWithNameCertRes.Adapter())
        builder.add(FindPickupAdjustmentsRes.Adapter())
        builder.add(ClaimOrderRes.Adapter())
        builder.add(FindPromotionsRes.Adapter())
        builder.add(FindActiveYmdsRes.Adapter())
        builder.add(FindDailyActivityChartRes.Adapter())
        builder.add(FindIntervalActivityChartRes.Adapter())
        builder.add(UpdateCertificationRes.Adapter())
        builder.add(FindOrderEventsRes.Adapter())
        builder.add(GetMcashWithdrawAllowStatusRes.Adapter())
        builder.add(GetOrderRegionRes.Adapter())
        builder.add(FindMySchedulesRes.Adapter())
        builder.add(FindMyWorkHistoriesRes.Adapter())
        builder.add(GetMyGiveUpPlanRes.Adapter())
        builder.add(GiveUpMyOrderRes.Adapter())
        builder.add(ListSubmittedOrdersRes.Adapter())
        builder.add(ListMyOrdersRes.Adapter())
        builder.add(ValidateAllowToPickUpRes.Adapter())
        builder.add(GetOrderOverloadAndDeliveryGuideRes.Adapter())
        builder.add(DriverLicenseCertificationRes.Adapter())
        builder.add(GetDeliveredPhotoRes.Adapter())
        // A new response model needs its own line here. Without one, the built Moshi never uses
        // that model's Adapter.
        builder.add(CheckQrPickupRes.Adapter())
    }

}
