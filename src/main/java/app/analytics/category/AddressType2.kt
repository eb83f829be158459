/*
 * Address kinds whose toString returns a Korean display label, not the constant name.
 */
package app.analytics.category

enum class AddressType2 {
    BUNJI {
        override fun toString() = "지번 주소"
    },
    ROAD {
        override fun toString() = "도로명 주소"
    },
}
