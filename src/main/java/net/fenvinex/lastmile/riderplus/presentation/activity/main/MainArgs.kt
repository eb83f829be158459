/*
 * Carries an optional deep-link URI in the intent that opens MainActivity.
 */
package net.fenvinex.lastmile.riderplus.presentation.activity.main

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MainArgs(
    val linkUri: Uri? = null
) : Parcelable
