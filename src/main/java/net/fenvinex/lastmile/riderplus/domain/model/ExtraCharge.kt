package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 기타 요금 항목.
 *
 * @param title 타이틀
 * @param chargeAmount 추가금액
 */
@Parcelize
data class ExtraCharge(val title: String, val chargeAmount: Long) : Parcelable
