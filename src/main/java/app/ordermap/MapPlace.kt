/*
 * Describes a map place: its position, an optional name, a priority and whether it is new.
 */
package app.ordermap

import net.fenvinex.lastmile.riderplus.domain.model.LatLng

data class MapPlace(
    val latLng: LatLng,
    val displayName: String?,
    val importance: Priority,
    val markAsNew: Boolean
)
