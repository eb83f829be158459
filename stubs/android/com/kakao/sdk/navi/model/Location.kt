// Stand-in for the Kakao SDK v2 navi module (not served by any registry here): a named place, x =
// longitude and y = latitude as text. Kotlin, because callers build it with named arguments.
package com.kakao.sdk.navi.model

data class Location(
    val name: String,
    val x: String,
    val y: String
)
