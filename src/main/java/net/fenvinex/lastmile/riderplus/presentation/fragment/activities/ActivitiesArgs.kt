/*
 * Parcelable arguments for the activities screen, with a default date range that ends with today.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.activities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import util.ViewUtils.endOfDay
import util.ViewUtils.startOfDay
import java.util.Calendar
import java.util.Date

@Parcelize
data class ActivitiesArgs(
    val from: Date = Calendar.getInstance().run {
        /**
         * Steps the calendar back six days before taking its start-of-day value as the default
         * start.
         */
        add(Calendar.DATE, -6)
        startOfDay(time)
    },
    val to: Date = endOfDay(Calendar.getInstance().time)
) : Parcelable
