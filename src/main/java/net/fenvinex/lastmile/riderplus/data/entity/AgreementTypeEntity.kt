/*
 * Kinds of agreement: required, optional, or information only.
 */
package net.fenvinex.lastmile.riderplus.data.entity

enum class AgreementTypeEntity {
    REQUIRED, OPTIONAL, INFORM;
}
