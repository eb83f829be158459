package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 유저 (모델)
 */
data class User(
    // 유저 ID
    val id: Long,
    // 이메일 주소
    val email: String?,
    // 유저 이름
    val displayName: String,
    // 유저 아이디
    val username: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(email)
        dest.writeString(displayName)
        dest.writeString(username)
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(p: Parcel) = User(p.readLong(), p.readString(), p.readString()!!, p.readString()!!)
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
