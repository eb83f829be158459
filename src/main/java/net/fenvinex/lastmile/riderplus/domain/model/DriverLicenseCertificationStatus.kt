/*
 * Lists the three states a driver license certification can have.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class DriverLicenseCertificationStatus {
    APPROVED, PENDING, REJECTED
}
