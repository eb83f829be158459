/*
 * Converts the agent response into the domain Agent, as an RxJava Function that callers pass
 * straight to map. Partner, address and name certification are rebuilt field by field, while user,
 * contact, bank accounts and assigning mode go through util extension functions. Several fields
 * are forced non-null, so a response missing any of them makes apply throw NullPointerException
 * instead of returning a partial Agent.
 */
package app.sysavio

import app.mapper.model.PickUpDelayLookup
import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.agent.model.GetUserRes
import net.fenvinex.android.network.lastmile.common.model.AgentStatusDto
import net.fenvinex.android.network.lastmile.common.model.McashWithdrawAllowStatusDto
import net.fenvinex.lastmile.riderplus.domain.model.Address
import net.fenvinex.lastmile.riderplus.domain.model.Agent
import net.fenvinex.lastmile.riderplus.domain.model.AgentContractType
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.NameCertification
import net.fenvinex.lastmile.riderplus.domain.model.Partner
import util.toAssigningAllowed
import util.toBankAccount
import util.toContact
import util.toLatLng
import util.toUser

object AgentMapper : Function<GetUserRes, Agent> {
    override fun apply(response: GetUserRes): Agent {
        return with(response) {
            // In depositMcashAmount each amount is cut to a whole number before the subtraction,
            // so a held 1500.7 and a pending 200.2 give 1500 - 200 = 1300, and the result is
            // negative whenever pending exceeds held.
            Agent(
                id = agent.id,
                externalId = agent.externalId,
                user = agent.user.toUser(),
                partner = with(agent.partner) {
                    // The raw pickup delay in minutes is not stored as is;
                    // PickUpDelayLookup.findDelayTime turns it into the value the domain Partner
                    // holds.
                    Partner(
                        id = id,
                        partnerName = partnerName,
                        pickUpDelayTime = PickUpDelayLookup.findDelayTime(pickupDelayAtInMinutes)
                    )
                },
                address = with(agent.address) {
                    // Address fields are copied one to one, except that latLng stays null when the
                    // response has none and zipcode lands in zipCode.
                    Address(
                        buildingFirstNo = buildingFirstNo,
                        buildingSecondNo = buildingSecondNo,
                        bunjiFirstNo = bunjiFirstNo,
                        bunjiSecondNo = bunjiSecondNo,
                        cityDo = cityDo,
                        detailAddress = detailAddress,
                        eupMyunDong = eupMyunDong,
                        guGun = guGun,
                        latLng = latLng?.toLatLng(),
                        ri = ri,
                        roadName = roadName,
                        zipCode = zipcode
                    )
                },
                agentNumber = agent.agentNumber,
                autoAssigningEnabled = agent.assigningType.toAssigningAllowed(),
                contact = agent.contact.toContact(),
                driverLicenseRequired = agent.driverLicenseRequired,
                nameCertification = agent.nameCertification?.let {
                    // Built only when the response has a name certification; certName and certId
                    // must then both be present, or the !! throws.
                    NameCertification(
                        id = it.id,
                        certName = it.certName!!,
                        certId = it.certId!!,
                        dateOfBirth = it.dateOfBirth
                    )
                },
                // Held mcash minus the amount still pending
                depositMcashAmount = response.agent.mcashAmount.amount.toDouble().toLong() - response.pendingMoney.amount.toDouble().toLong(),
                depositBankAccount = agent.virtualAccount?.toBankAccount(),
                withdrawBankAccount = agent.bankAccount.toBankAccount(),
                withdrawAllowed = when (agent.mcashWithdrawAllowStatus) {
                    // There is no else branch, so this when expression compiles only while it
                    // names every constant of the status enum.
                    McashWithdrawAllowStatusDto.ALLOW -> true
                    McashWithdrawAllowStatusDto.NOT_ALLOW -> false
                },
                photoUrl = agent.photoUrl,
                withholdingTaxEnabled = agent.isWithholdingTaxEnabled,
                joinedAt = agent.joinedAt,
                agentStatus = when (agent.status) {
                    AgentStatusDto.ON_DUTY -> AgentStatus.ON_DUTY
                    // REJECTING_ORDERS has no domain status of the same name and becomes
                    // ON_RESTING; the other two statuses keep their names.
                    AgentStatusDto.REJECTING_ORDERS -> AgentStatus.ON_RESTING
                    AgentStatusDto.OFF_DUTY -> AgentStatus.OFF_DUTY
                },
                contractType = AgentContractType(
                    code = agent.contractType.code!!,
                    name = agent.contractType.name!!
                ),
                dailyCompletedOrdersCount = dailyCompletedOrdersCount
            )
        }
    }

}
