/*
 * Navigation targets whose constant names @Keep protects from shrinking and renaming.
 */
package net.fenvinex.lastmile.riderplus.common.navigation

import androidx.annotation.Keep

@Keep
enum class NavigationType {
    KAKAO_NAVI, KAKAO_MAP, TMAP;
}
