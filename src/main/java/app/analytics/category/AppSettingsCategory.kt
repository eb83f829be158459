/*
 * Builds a labelled click event with addressType as a JSON param; nothing is sent until show() is
 * called.
 */
package app.analytics.category

import app.analytics.log.ScreenView

object AppSettingsCategory : EventCategory("앱_사용_설정") {

    fun addressChangeEvent(addressType: AddressType2): ScreenView {
        return EnvironmentSettingsScreen.createEvent("클릭")
            .apply { label = "주_사용주소_변경" }
            .withParams("addressType" to addressType)
    }
}
