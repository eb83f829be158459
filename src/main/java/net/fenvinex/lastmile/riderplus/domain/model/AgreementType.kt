/*
 * Enumerates three agreement categories: required, optional and inform.
 */
package net.fenvinex.lastmile.riderplus.domain.model

enum class AgreementType {
    REQUIRED, OPTIONAL, INFORM
}
