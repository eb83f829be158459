/*
 * Screen factory for this category: createScreen builds a compass-reset click, and
 * createScreenById builds a my-location click that puts trackingStatus into the JSON payload.
 */
package app.analytics.category

import app.analytics.log.ScreenView

object MainMapCategory :
    EventCategory("메인지도"),
    ScreenFactory {

    override fun createScreen(): ScreenView = createEvent("클릭")
        .apply { label = "나침반_북쪽_재조정" }

    override fun createScreenById(trackingStatus: String): ScreenView = createEvent("클릭")
        .apply { label = "내위치" }
        .withParams("trackingStatus" to trackingStatus)
}
