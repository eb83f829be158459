/*
 * Gives each app-wide font size a scale factor. For example, LARGE turns 10 into 12.
 */
package net.fenvinex.lastmile.riderplus.domain.model

/**
 * 앱 전역 폰트크기
 */
enum class FontSize {
  SMALL,
  NORMAL,
  LARGE;

  val multiplyFactor: Float
    get() = when (this) {
      SMALL -> 0.8f
      NORMAL -> 1f
      LARGE -> 1.2f
    }
}
