/*
 * Names the order fields that can be modified, covering pickup times, destination and origin
 * addresses and phones, notes, billing, distance and fees.
 */
package net.fenvinex.android.network.lastmile.common.model

/**
 * Sorting by priority puts ETC last, since 9999 exceeds 19, the highest other value.
 */
enum class ModifiableOrderFieldDto(val priority: Int) {
    REQUESTED_PICKUP_AT(0),

    PICKUP_AVAILABLE_AT(1),

    DEST_ROAD_ADDRESS(2),
    DEST_BUNJI_ADDRESS(3),
    DEST_BASE_ADDRESS(4),
    DEST_CONTACT_PHONE(5),

    NOTES(6),

    BILLING_AMOUNT(7),
    BILLING_AMOUNT_PAY_METHOD(8),

    ORIGIN_COMPANY_NAME(9),
    ORIGIN_ROAD_ADDRESS(10),
    ORIGIN_BUNJI_ADDRESS(11),
    ORIGIN_BASE_ADDRESS(12),
    ORIGIN_CONTACT_PHONE(13),

    DIST_ORIGIN_TO_DEST(14),

    CLIENT_CHARGE(15),
    AGENT_FEE(16),
    EXTRA_CHARGE(17),
    MANAGEMENT_FEE(18),
    MONITORING_FEE(19),

    ETC(9999)
}
