package net.fenvinex.android.network.data.agent.model

import q1.i.a.q

/**
 * Every Boolean, Int and Long here is non-null with no default, so each flag and number must be
 * passed explicitly on every construction; only the String and List fields accept null. The order
 * and message fields come in three groups, pending, inprogress and completed, each with the same
 * nine Expose flags in the same order, so a flag added to one group should be added to all three.
 * Each `q` name string is spelled exactly like its property, and renaming a property leaves its
 * string unchanged, so the two must be kept in step by hand. As a data class, equality and copy()
 * cover all fifty-odd fields, so two requests differing in a single flag are unequal.
 */
data class SettingsReq(
    @q(name = "userId") val userId: Long,
    @q(name = "deviceId") val deviceId: String?,
    @q(name = "deviceName") val deviceName: String?,
    @q(name = "sdkVersion") val sdkVersion: Int,
    @q(name = "appVersionCode") val appVersionCode: Int,
    @q(name = "networkProvider") val networkProvider: List<String>?,

    @q(name = "orderClaimMethod") val orderClaimMethod: String?,
    @q(name = "orderListSortType") val orderListSortType: String?,
    @q(name = "mainAddressType") val mainAddressType: String?,
    @q(name = "mapType") val mapType: String?,
    @q(name = "mapGeofencingEnabled") val mapGeofencingEnabled: Boolean,
    @q(name = "mapDisplayAccidentFrequencyZones") val mapDisplayAccidentFrequencyZones: Boolean,
    @q(name = "orderDetailEntries") val orderDetailEntries: List<String>?,

    @q(name = "fontSize") val fontSize: String?,
    @q(name = "theme") val theme: String?,

    @q(name = "alarmEnabled") val alarmEnabled: Boolean,
    @q(name = "alarmVibrateEnabled") val alarmVibrateEnabled: Boolean,
    @q(name = "alarmSoundEnabled") val alarmSoundEnabled: Boolean,
    @q(name = "alarmSoundType") val alarmSoundType: String?,
    @q(name = "moveToListWhenSubmittedNotificationClicked") val moveToListWhenSubmittedNotificationClicked: Boolean,
    @q(name = "orderSubmittedAlarmFilter") val orderSubmittedAlarmFilter: String?,

    @q(name = "preferredNavigation") val preferredNavigation: String?,

    @q(name = "pendingOrderDistanceFromMyLocationExpose") val pendingOrderDistanceFromMyLocationExpose: Boolean,
    @q(name = "pendingOrderDestCustomerAddressExpose") val pendingOrderDestCustomerAddressExpose: Boolean,
    @q(name = "pendingOrderDestOldAddressExpose") val pendingOrderDestOldAddressExpose: Boolean,
    @q(name = "pendingOrderDestNewAddressExpose") val pendingOrderDestNewAddressExpose: Boolean,
    @q(name = "pendingOrderPaymentMethodExpose") val pendingOrderPaymentMethodExpose: Boolean,
    @q(name = "pendingOrderPaymentAmountExpose") val pendingOrderPaymentAmountExpose: Boolean,
    @q(name = "pendingOrderAgentFeeExpose") val pendingOrderAgentFeeExpose: Boolean,
    @q(name = "pendingOrderOriginToDistanceExpose") val pendingOrderOriginToDistanceExpose: Boolean,
    @q(name = "pendingOrderNoteExpose") val pendingOrderNoteExpose: Boolean,

    @q(name = "inprogressOrderDistanceFromMyLocationExpose") val inprogressOrderDistanceFromMyLocationExpose: Boolean,
    @q(name = "inprogressOrderDestCustomerAddressExpose") val inprogressOrderDestCustomerAddressExpose: Boolean,
    @q(name = "inprogressOrderDestOldAddressExpose") val inprogressOrderDestOldAddressExpose: Boolean,
    @q(name = "inprogressOrderDestNewAddressExpose") val inprogressOrderDestNewAddressExpose: Boolean,
    @q(name = "inprogressOrderPaymentMethodExpose") val inprogressOrderPaymentMethodExpose: Boolean,
    @q(name = "inprogressOrderPaymentAmountExpose") val inprogressOrderPaymentAmountExpose: Boolean,
    @q(name = "inprogressOrderAgentFeeExpose") val inprogressOrderAgentFeeExpose: Boolean,
    @q(name = "inprogressOrderOriginToDistanceExpose") val inprogressOrderOriginToDistanceExpose: Boolean,
    @q(name = "inprogressOrderNoteExpose") val inprogressOrderNoteExpose: Boolean,

    @q(name = "completedOrderDistanceFromMyLocationExpose") val completedOrderDistanceFromMyLocationExpose: Boolean,
    @q(name = "completedOrderDestCustomerAddressExpose") val completedOrderDestCustomerAddressExpose: Boolean,
    @q(name = "completedOrderDestOldAddressExpose") val completedOrderDestOldAddressExpose: Boolean,
    @q(name = "completedOrderDestNewAddressExpose") val completedOrderDestNewAddressExpose: Boolean,
    @q(name = "completedOrderPaymentMethodExpose") val completedOrderPaymentMethodExpose: Boolean,
    @q(name = "completedOrderPaymentAmountExpose") val completedOrderPaymentAmountExpose: Boolean,
    @q(name = "completedOrderAgentFeeExpose") val completedOrderAgentFeeExpose: Boolean,
    @q(name = "completedOrderOriginToDistanceExpose") val completedOrderOriginToDistanceExpose: Boolean,
    @q(name = "completedOrderNoteExpose") val completedOrderNoteExpose: Boolean,
)
