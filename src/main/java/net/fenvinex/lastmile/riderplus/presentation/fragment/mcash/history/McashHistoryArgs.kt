/*
 * Parcelable date range for the history screen, which defaults to the last seven days including
 * today.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history

import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import kotlinx.android.parcel.Parcelize
import util.ViewUtils

@Parcelize
data class McashHistoryArgs constructor(
    val from: Date = ViewUtils.startOfDay(
        Calendar.getInstance().apply {
            /**
             * Going back six days and counting today gives seven days: opened on the 10th, the
             * range runs from the start of the 4th to the end of the 10th.
             */
            add(Calendar.DATE, -6)
        }.time
    ),
    val to: Date = ViewUtils.endOfDay(Calendar.getInstance().time)
) : Parcelable
