package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 위경도
 */
@Parcelize
data class LatLng(val latitude: Double, val longitude: Double) : Parcelable
