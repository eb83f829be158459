/*
 * Tracking modes; both tracking states count as on track.
 */
package net.fenvinex.lastmile.riderplus.presentation.common.model

enum class TrackingStatus {
    NOT_TRACKING,
    TRACKING,
    TRACKING_WITH_BEARING;

    val isOnTrack: Boolean
        get() = this != NOT_TRACKING
}
