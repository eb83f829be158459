package net.fenvinex.lastmile.riderplus.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 유저 (모델)
 */
@Parcelize
data class User(
    // 유저 ID
    val id: Long,
    // 이메일 주소
    val email: String?,
    // 유저 이름
    val displayName: String,
    // 유저 아이디
    val username: String
) : Parcelable
