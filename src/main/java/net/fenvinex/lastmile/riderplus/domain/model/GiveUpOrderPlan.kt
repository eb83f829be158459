package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * elapsedTime is as of fetchedAt, in ms: 5000 fetched 3000 ms ago reads 8000.
 */
@Parcelize
data class GiveUpOrderPlan(
  val fetchedAt: Date,
  val elapsedTime: Long,
  val freeGiveUpOrderCount: Int,
  val plans: List<Plan>
) : Parcelable {

  /**
   * 서버 제공시간 기준의 현재 시간
   */
  fun calculateElapsedTime(now: Date = Date()) =
    (now.time - fetchedAt.time) + elapsedTime // 서버 제공시간 + 현재-서버 제공시간의 차이
}
