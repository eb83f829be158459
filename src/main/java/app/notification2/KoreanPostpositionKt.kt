/*
 * Appends one of two Korean particle forms, choosing by whether the text's last syllable ends in a
 * final consonant.
 */
package app.notification2

@Throws(IllegalArgumentException::class)
fun attachPostposition(text: String, first: String, second: String): String {
    // Empty text throws IllegalArgumentException before the last character is read.
    require(text.isNotEmpty()) { "text length is 0" }
    val charValue = text.last()
    // Only precomposed Hangul syllables pass; text ending in a digit, Latin letter or bare jamo
    // throws.
    require(charValue in '가'..'힣') { "character $charValue is not korean"}

    // Each syllable is 0xAC00 + (initial × 21 + medial) × 28 + final, so the remainder by 28 is
    // the final consonant index.
    val unicode = charValue.toInt() - 0xAC00
    val jongsungIndex = unicode % 28

    // Index 0 means no final consonant and 8 is ㄹ; both take the first form. '사' gives 5292 % 28 =
    // 0 and '길' gives 568 % 28 = 8, while '집' gives 7633 % 28 = 17 and takes the second.
    if (jongsungIndex == 0 || jongsungIndex == 8) {
        return "$text$first"
    } else {
        return "$text$second"
    }
}
