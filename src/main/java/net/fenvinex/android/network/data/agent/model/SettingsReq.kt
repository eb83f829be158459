/*
 * Carries a single flat record of a user's and device's app settings, which Moshi converts to or
 * from a JSON object with one key per property. Identity fields come first, then order and map
 * options, display, alarm and navigation choices. Three blocks of nine Boolean flags follow, for
 * pending, inprogress and completed orders, and each block repeats the same nine suffixes in the
 * same order. No methods are declared; the data class supplies equality, hashing and copy, so copy
 * can change one setting while keeping the rest.
 */
package net.fenvinex.android.network.data.agent.model

import com.squareup.moshi.Json

data class SettingsReq(
    @Json(name = "userId") val userId: Long,
    @Json(name = "deviceId") val deviceId: String?,
    @Json(name = "deviceName") val deviceName: String?,
    @Json(name = "sdkVersion") val sdkVersion: Int,
    @Json(name = "appVersionCode") val appVersionCode: Int,
    @Json(name = "networkProvider") val networkProvider: List<String>?,

    @Json(name = "orderClaimMethod") val orderClaimMethod: String?,
    @Json(name = "orderListSortType") val orderListSortType: String?,
    @Json(name = "mainAddressType") val mainAddressType: String?,
    @Json(name = "mapType") val mapType: String?,
    @Json(name = "mapGeofencingEnabled") val mapGeofencingEnabled: Boolean,
    @Json(name = "mapDisplayAccidentFrequencyZones") val mapDisplayAccidentFrequencyZones: Boolean,
    @Json(name = "orderDetailEntries") val orderDetailEntries: List<String>?,

    @Json(name = "fontSize") val fontSize: String?,
    @Json(name = "theme") val theme: String?,

    @Json(name = "alarmEnabled") val alarmEnabled: Boolean,
    @Json(name = "alarmVibrateEnabled") val alarmVibrateEnabled: Boolean,
    @Json(name = "alarmSoundEnabled") val alarmSoundEnabled: Boolean,
    @Json(name = "alarmSoundType") val alarmSoundType: String?,
    @Json(name = "moveToListWhenSubmittedNotificationClicked") val moveToListWhenSubmittedNotificationClicked: Boolean,
    @Json(name = "orderSubmittedAlarmFilter") val orderSubmittedAlarmFilter: String?,

    @Json(name = "preferredNavigation") val preferredNavigation: String?,

    @Json(name = "pendingOrderDistanceFromMyLocationExpose") val pendingOrderDistanceFromMyLocationExpose: Boolean,
    @Json(name = "pendingOrderDestCustomerAddressExpose") val pendingOrderDestCustomerAddressExpose: Boolean,
    @Json(name = "pendingOrderDestOldAddressExpose") val pendingOrderDestOldAddressExpose: Boolean,
    @Json(name = "pendingOrderDestNewAddressExpose") val pendingOrderDestNewAddressExpose: Boolean,
    @Json(name = "pendingOrderPaymentMethodExpose") val pendingOrderPaymentMethodExpose: Boolean,
    @Json(name = "pendingOrderPaymentAmountExpose") val pendingOrderPaymentAmountExpose: Boolean,
    @Json(name = "pendingOrderAgentFeeExpose") val pendingOrderAgentFeeExpose: Boolean,
    @Json(name = "pendingOrderOriginToDistanceExpose") val pendingOrderOriginToDistanceExpose: Boolean,
    @Json(name = "pendingOrderNoteExpose") val pendingOrderNoteExpose: Boolean,

    @Json(name = "inprogressOrderDistanceFromMyLocationExpose") val inprogressOrderDistanceFromMyLocationExpose: Boolean,
    @Json(name = "inprogressOrderDestCustomerAddressExpose") val inprogressOrderDestCustomerAddressExpose: Boolean,
    @Json(name = "inprogressOrderDestOldAddressExpose") val inprogressOrderDestOldAddressExpose: Boolean,
    @Json(name = "inprogressOrderDestNewAddressExpose") val inprogressOrderDestNewAddressExpose: Boolean,
    @Json(name = "inprogressOrderPaymentMethodExpose") val inprogressOrderPaymentMethodExpose: Boolean,
    @Json(name = "inprogressOrderPaymentAmountExpose") val inprogressOrderPaymentAmountExpose: Boolean,
    @Json(name = "inprogressOrderAgentFeeExpose") val inprogressOrderAgentFeeExpose: Boolean,
    @Json(name = "inprogressOrderOriginToDistanceExpose") val inprogressOrderOriginToDistanceExpose: Boolean,
    @Json(name = "inprogressOrderNoteExpose") val inprogressOrderNoteExpose: Boolean,

    @Json(name = "completedOrderDistanceFromMyLocationExpose") val completedOrderDistanceFromMyLocationExpose: Boolean,
    @Json(name = "completedOrderDestCustomerAddressExpose") val completedOrderDestCustomerAddressExpose: Boolean,
    @Json(name = "completedOrderDestOldAddressExpose") val completedOrderDestOldAddressExpose: Boolean,
    @Json(name = "completedOrderDestNewAddressExpose") val completedOrderDestNewAddressExpose: Boolean,
    @Json(name = "completedOrderPaymentMethodExpose") val completedOrderPaymentMethodExpose: Boolean,
    @Json(name = "completedOrderPaymentAmountExpose") val completedOrderPaymentAmountExpose: Boolean,
    @Json(name = "completedOrderAgentFeeExpose") val completedOrderAgentFeeExpose: Boolean,
    @Json(name = "completedOrderOriginToDistanceExpose") val completedOrderOriginToDistanceExpose: Boolean,
    @Json(name = "completedOrderNoteExpose") val completedOrderNoteExpose: Boolean,
)
