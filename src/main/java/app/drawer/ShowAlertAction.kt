package app.drawer

import app.analytics.category.MenuScreen

/**
 * 오더 수행 중 종료 팝업의 클릭 이벤트를 전송합니다.
 */
internal object ShowAlertAction {

    /**
     * Sends the analytics click event for the off-duty error popup's confirm button.
     */
    val instance: (() -> Unit) = {
        MenuScreen.createEvent("클릭").apply {
            label = "오더수행중_종료_팝업"
        }.show()
    }
}
