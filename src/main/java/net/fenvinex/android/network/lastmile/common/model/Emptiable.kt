package net.fenvinex.android.network.lastmile.common.model

import com.squareup.moshi.Json

/**
 * Tells "clear this field" (a null [value]) apart from "leave it" (no Emptiable at all) in a request.
 */
data class Emptiable<T>(@Json(name = "value") val value: T?)
