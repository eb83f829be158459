/*
 * Three agreement kinds that AgreementDto's agreementType field can hold.
 */
package net.fenvinex.android.network.lastmile.common.model

enum class AgreementType {
    REQUIRED,
    OPTIONAL,
    INFORM
}
