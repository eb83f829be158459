/*
 * Carries the intent to launch after the requirement flow, packed into a Parcel so it can travel
 * inside an Intent, and the nested creator rebuilds it on the reading side.
 */
package app.requirement.nav

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class RequirementArgs(
  val next: Intent
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(next, flags)
  }

  class RequirementArgsCreator : Parcelable.Creator<RequirementArgs> {

    @Suppress("DEPRECATION")
    override fun createFromParcel(parcel: Parcel): RequirementArgs {
      val next = parcel.readParcelable<Intent>(RequirementArgs::class.java.classLoader)
      // A parcel without the intent fails here with NullPointerException instead of yielding empty
      // args.
      return RequirementArgs(next!!)
    }

    override fun newArray(size: Int): Array<RequirementArgs?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RequirementArgs> = RequirementArgsCreator()
  }
}
