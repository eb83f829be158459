/*
 * Enumerates order fields by name only: pickup and delivery details, notes, times, fee parts,
 * distance, client charge and billing, plus ETC.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class OrderField {
    PICKUP_COMPANY_NAME,
    PICKUP_ADDRESS,
    PICKUP_CONTACT_PHONE,
    DELIVERY_ADDRESS,
    DELIVERY_CONTACT_PHONE,
    NOTES,
    REQUESTED_PICKUP_AT,
    PICKUP_AVAILABLE_AT,
    AGENT_FEE,
    MANAGEMENT_FEE,
    MONITORING_FEE,
    EXTRA_CHARGE,
    DIST_PICKUP_TO_DELIVERY,
    CLIENT_CHARGE,
    BILLING_AMOUNT,
    BILLING_AMOUNT_PAY_METHOD,
    ETC
}
