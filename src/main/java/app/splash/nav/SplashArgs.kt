/*
 * Parcelable holder for the intent that follows the splash screen, written and read as a single
 * Parcelable field through the nested creator.
 */
package app.splash.nav

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class SplashArgs(
  val next: Intent
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(next, flags)
  }

  class SplashArgsCreator : Parcelable.Creator<SplashArgs> {

    @Suppress("DEPRECATION")
    override fun createFromParcel(parcel: Parcel): SplashArgs {
      val next = parcel.readParcelable<Intent>(SplashArgs::class.java.classLoader)
      // A null intent read back throws NullPointerException here, so rebuilt args always hold a
      // non-null next.
      return SplashArgs(next!!)
    }

    override fun newArray(size: Int): Array<SplashArgs?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SplashArgs> = SplashArgsCreator()
  }
}
