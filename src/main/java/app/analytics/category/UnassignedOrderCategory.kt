/*
 * Builds the same two screens as MainMapCategory, compass-reset and my-location clicks, but logs
 * them under this object's own category string; trackingStatus goes into the payload.
 */
package app.analytics.category

import app.analytics.log.ScreenView

object UnassignedOrderCategory :
    SimpleEventCategory("미배정_오더_상세"),
    ScreenFactory {


    override fun createScreen(): ScreenView = createEvent("클릭")
        .apply { label = "나침반_북쪽_재조정" }

    override fun createScreenById(trackingStatus: String): ScreenView = createEvent("클릭")
        .apply { label = "내위치" }
        .withParams("trackingStatus" to trackingStatus)
}
