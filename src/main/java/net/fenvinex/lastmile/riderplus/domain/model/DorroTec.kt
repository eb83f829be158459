package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize requires AgreementType and each AgreementContent to be parcelable types as well.
 */
@Parcelize
data class DorroTec(
  val id: Long,
  val title: String,
  val description: String,
  val certificationRequired: Boolean, // 인증 필요 여부
  val historyRequired: Boolean, // 이력 필요 여부
  val agreed: Boolean, // 동의 여부
  val type: AgreementType,
  val contents: List<AgreementContent>
) : Parcelable
