/*
 * Region codes with nine values. Unlike the other enums here, it has no EMPTY value.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class ZoneCodeDto {

    SEOUL,
    INCHEON_GYUNGGI,
    PUSAN_GYUNGNAM,
    DAEGU_GYUNGBUK,
    DAEJUN_CHUNGCHUNG,
    GWANGJU_JUNRA,
    ULSAN,
    GANGWON,
    JEJU;

}
