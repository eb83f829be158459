/*
 * Pick-up delay steps, each carrying its minute count; OFF carries 0, and the stepped values run
 * from 10 to 90 minutes.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class PickUpDelayTime(val minutes: Int) {
    OFF(0),
    AT_LEAST_10(10),
    AT_LEAST_15(15),
    AT_LEAST_20(20),
    AT_LEAST_25(25),
    AT_LEAST_30(30),
    AT_LEAST_35(35),
    AT_LEAST_40(40),
    AT_LEAST_50(50),
    AT_LEAST_60(60),
    AT_LEAST_70(70),
    AT_LEAST_80(80),
    AT_LEAST_90(90),
    NOT_AVAILABLE(999)
}
