/*
 * Carries the announcement id, and optionally an announcement that is already loaded, into the
 * detail screen through a Parcel. writeToParcel and createFromParcel must keep the same field
 * order, the id first and then the announcement, or the read will go wrong.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail

import android.os.Parcel
import android.os.Parcelable
import net.fenvinex.lastmile.riderplus.domain.model.Announcement

data class AnnouncementDetailArgs(
  val announcementId: Long,
  val announcement: Announcement? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(announcementId)
    parcel.writeParcelable(announcement, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AnnouncementDetailArgs> =
      object : Parcelable.Creator<AnnouncementDetailArgs> {
        override fun createFromParcel(source: Parcel): AnnouncementDetailArgs = source.run {
          AnnouncementDetailArgs(
            announcementId = readLong(),
            announcement = readParcelable(AnnouncementDetailArgs::class.java.classLoader)
          )
        }

        override fun newArray(size: Int): Array<AnnouncementDetailArgs?> = arrayOfNulls(size)
      }
  }
}
