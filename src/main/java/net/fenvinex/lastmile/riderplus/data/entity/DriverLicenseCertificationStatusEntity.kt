/*
 * Outcomes of driver license certification: approved, pending, or rejected.
 */
package net.fenvinex.lastmile.riderplus.data.entity

enum class DriverLicenseCertificationStatusEntity {
    APPROVED, PENDING, REJECTED;
}
