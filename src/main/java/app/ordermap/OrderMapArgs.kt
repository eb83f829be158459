/*
 * Parcelable arguments for the order map, holding the OrderTab given as callBy.
 */
package app.ordermap

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderMapArgs(
  val callBy: OrderTab,
) : Parcelable
