/*
 * Parcelable certification screen arguments: the step being served, and the request code used when
 * delivering the result.
 */
package app.cert

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CertArgs(
    val usage: CertificationStep,
    val requestCode: Int
) : Parcelable
