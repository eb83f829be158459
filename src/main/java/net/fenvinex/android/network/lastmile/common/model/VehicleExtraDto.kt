/*
 * Vehicle extras: four named values plus an EMPTY value.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class VehicleExtraDto {

    REFRIGERATOR,
    FREEZER,
    MEDICINE,
    NO_VIBRATION,

    EMPTY;

}
