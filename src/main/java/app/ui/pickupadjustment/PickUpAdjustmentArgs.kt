/*
 * Carries the order id into the pickup adjustment dialog as parcelable fragment arguments.
 */
package app.ui.pickupadjustment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PickUpAdjustmentArgs(
    val orderId: Long
) : Parcelable
