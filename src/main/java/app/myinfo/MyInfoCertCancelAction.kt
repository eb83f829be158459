/*
 * Cancel handler for the re-certification dialog that only logs the cancel click as an analytics
 * event.
 */
package app.myinfo

import app.analytics.category.InnerInfoScreen

object MyInfoCertCancelAction : Function0<Unit> {
    override fun invoke() {
        InnerInfoScreen.createEvent("클릭")
            .apply { label = "본인인증_재인증_취소" }
            .show()
    }
}
