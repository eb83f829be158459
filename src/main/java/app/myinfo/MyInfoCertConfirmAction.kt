/*
 * Confirm handler for the re-certification dialog: it logs the click, then opens the certification
 * screen on the fragment held by its builder.
 */
package app.myinfo

import app.analytics.category.InnerInfoScreen

class MyInfoCertConfirmAction(
    val dialog: CertConfirmDialogBuilder
) : Function0<Unit> {

    override fun invoke() {
        InnerInfoScreen.createEvent("클릭")
            .apply { label = "본인인증_재인증_확인" }
            .show()
        dialog.fragment.openCertFragment()
    }
}
