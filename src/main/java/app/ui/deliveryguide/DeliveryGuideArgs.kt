/*
 * Parcelable arguments carrying the id of the order whose delivery guide the dialog shows.
 */
package app.ui.deliveryguide

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeliveryGuideArgs(
  val orderId: Long
) : Parcelable
