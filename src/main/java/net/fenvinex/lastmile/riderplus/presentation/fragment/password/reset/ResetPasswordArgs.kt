package net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset

import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * The rider the authentication number was sent to, and when that number expires.
 */
@Parcelize
data class ResetPasswordArgs(
    val username: String,
    val phoneNumber: String,
    val expiredAt: Date
) : Parcelable
