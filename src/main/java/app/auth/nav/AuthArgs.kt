/*
 * Carries a single Intent, next, through a Parcel; writeToParcel and AuthArgsCreator must write
 * and read that one field in the same order.
 */
package app.auth.nav

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class AuthArgs(
  val next: Intent
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(next, flags)
  }

  companion object {
    @JvmField
    val CREATOR = AuthArgsCreator()
  }

  class AuthArgsCreator : Parcelable.Creator<AuthArgs> {
    /**
     * Throws if the parcel held null, since next is non-null.
     */
    override fun createFromParcel(source: Parcel): AuthArgs = AuthArgs(
      next = source.readParcelable(AuthArgs::class.java.classLoader)!!
    )

    override fun newArray(size: Int): Array<AuthArgs?> = arrayOfNulls(size)
  }
}
