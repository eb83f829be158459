/*
 * Lists the activity kinds that ActivityScoreDto.type can hold.
 */
package net.fenvinex.android.network.data.agent.model

enum class ActivityTypeDto {
    IN_VEHICLE,
    ON_BICYCLE,
    ON_FOOT,
    RUNNING,
    STILL,
    TILTING,
    UNKNOWN,
    WALKING
}
