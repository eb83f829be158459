package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history

import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import kotlinx.android.parcel.Parcelize
import q1.e.a.d.h0.h

@Parcelize
data class McashHistoryArgs constructor(
    val from: Date = h.x1(
        Calendar.getInstance().apply {
            add(Calendar.DATE, -6)
        }.time
    ),
    val to: Date = h.i1(Calendar.getInstance().time)
) : Parcelable
