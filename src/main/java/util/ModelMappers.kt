/*
 * Converts network DTOs into the app's domain models, mostly as one-line extensions that copy
 * fields across or pick a value. The real logic is in toPlace, which builds a lot-number and a
 * road form of an address with the private bunjiText and roadText. Both of those rely on joinNo to
 * join main and sub numbers. The license status mapping accepts a missing status.
 */
package util

import net.fenvinex.android.network.lastmile.agent.model.AgentDriverLicenseCertificationStatusDto
import net.fenvinex.android.network.lastmile.common.model.AddressDto
import net.fenvinex.android.network.lastmile.common.model.AssigningTypeDto
import net.fenvinex.android.network.lastmile.common.model.BankAccountDto
import net.fenvinex.android.network.lastmile.common.model.ContactDto
import net.fenvinex.android.network.lastmile.common.model.LatLngDto
import net.fenvinex.android.network.lastmile.common.model.LocationDto
import net.fenvinex.android.network.lastmile.common.model.UserDto
import net.fenvinex.lastmile.riderplus.data.entity.TokenEntity
import net.fenvinex.lastmile.riderplus.domain.model.Bank
import net.fenvinex.lastmile.riderplus.domain.model.BankAccount
import net.fenvinex.lastmile.riderplus.domain.model.Contact
import net.fenvinex.lastmile.riderplus.domain.model.DriverLicenseCertificationStatus
import net.fenvinex.lastmile.riderplus.domain.model.LatLng
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.TaskAddress
import net.fenvinex.lastmile.riderplus.domain.model.TaskPlace
import net.fenvinex.lastmile.riderplus.domain.model.Token
import net.fenvinex.lastmile.riderplus.domain.model.User

/*
 * DTO -> domain helpers of the data layer (and the one domain -> entity helper, toTokenEntity).
 */

/** Automatic assigning (AUTO) means the rider accepts assigned orders. */
fun AssigningTypeDto.toAssigningAllowed(): Boolean = this == AssigningTypeDto.AUTO

/**
 * The nested bank DTO is split into a domain Bank made of its code and name.
 */
fun BankAccountDto.toBankAccount(): BankAccount = BankAccount(holderName, number, Bank(bank.code, bank.name))

fun ContactDto.toContact(): Contact = Contact(name, phone1, phone2)

fun LatLngDto.toLatLng(): LatLng = LatLng(latitude, longitude)

/** The server's user name is the display name. */
fun UserDto.toUser(): User = User(id, email, name, username)

/**
 * The only mapping in the other direction: a domain token becomes the stored entity, field for
 * field.
 */
fun Token.toTokenEntity(): TokenEntity = TokenEntity(accessToken, accessTokenExpireAt, refreshToken, issuedAt)

/** A certification without a status yet is still under review. */
fun AgentDriverLicenseCertificationStatusDto?.toDriverLicenseStatus(): DriverLicenseCertificationStatus =
    when (this) {
        AgentDriverLicenseCertificationStatusDto.APPROVED -> DriverLicenseCertificationStatus.APPROVED
        AgentDriverLicenseCertificationStatusDto.REJECTED -> DriverLicenseCertificationStatus.REJECTED
        // The when has no else, so a new DTO constant will not compile until it is mapped here.
        AgentDriverLicenseCertificationStatusDto.PENDING, null -> DriverLicenseCertificationStatus.PENDING
    }

/**
 * An order place (origin or destination): its coordinates, the lot-number (bunji) and road-name
 * forms of its address, and rawAddress, the road form when there is a road name (else the bunji
 * form), each followed by the detail address.
 */
fun LocationDto.toPlace(): TaskPlace = TaskPlace(
    address = TaskAddress(
        latLng = address.latLng.toLatLng(),
        rawAddress = if (address.roadName.isNullOrBlank()) address.bunjiText() else address.roadText(),
        bunjiAddress = address.bunjiText(),
        roadAddress = if (address.roadName.isNullOrBlank()) null else address.roadText()
    ),
    companyName = companyName,
    contact = contact?.toContact(),
    departmentName = departmentName
)

/**
 * Joins a main and a sub number with a dash. A blank main number gives null, and a sub number that
 * is blank or "0" is dropped. E.g. ("12", "3") gives "12-3", ("12", "0") gives "12", and (" ",
 * "3") gives null.
 */
private fun joinNo(first: String?, second: String?): String? =
    first?.takeIf { it.isNotBlank() }?.let { if (second.isNullOrBlank() || second == "0") it else "$it-$second" }

/**
 * Joins cityDo, guGun, eupMyunDong, ri, the joined lot numbers and detailAddress with single
 * spaces, leaving out blank parts. E.g. "A", "B", "C", null, ("12", "0") and "D" give "A B C 12
 * D".
 */
private fun AddressDto.bunjiText(): String =
    listOf(cityDo, guGun, eupMyunDong, ri, joinNo(bunjiFirstNo, bunjiSecondNo), detailAddress)
        .filter { !it.isNullOrBlank() }.joinToString(" ")

/**
 * Joins the same way, with roadName and the joined building numbers in place of eupMyunDong, ri
 * and the lot numbers; a building sub number of "0" is dropped too.
 */
private fun AddressDto.roadText(): String =
    listOf(cityDo, guGun, roadName, joinNo(buildingFirstNo, buildingSecondNo), detailAddress)
        .filter { !it.isNullOrBlank() }.joinToString(" ")

/** The newer copy of an order differs from this one, so the stored state must be replaced. */
fun Order.hasChangedSince(new: Order): Boolean = this != new
