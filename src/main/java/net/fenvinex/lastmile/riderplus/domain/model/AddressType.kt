package net.fenvinex.lastmile.riderplus.domain.model

enum class AddressType {
    /**
     * Exactly two constants; ordinal order follows declaration, BUNJI first.
     */
    BUNJI,
    ROAD
}
