/*
 * A category object that only holds PlaceType, whose toString gives Korean place labels.
 */
package app.analytics.category

object FoldedOrderCardCategory :
    EventCategory("접힌_오더_카드") {

    enum class PlaceType {
        PICKUP_PLACE {
            override fun toString() = "픽업 장소"
        },
        DELIVERY_PLACE {
            override fun toString() = "도착 장소"
        }
    }
}
