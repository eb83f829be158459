/*
 * Parcelable navigation argument that carries the agreement the detail screen displays and signs.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import net.fenvinex.lastmile.riderplus.domain.model.DorroTec

@Parcelize
data class DorroTecDetailArgs(
    val agreement: DorroTec
) : Parcelable
