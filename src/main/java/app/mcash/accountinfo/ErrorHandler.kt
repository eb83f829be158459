/*
 * Shows a throwable through the fragment's snackbar error handling, passing along a lambda that
 * logs an analytics event on CacheAccountInfoScreen and then calls reloadBankList.
 */
package app.mcash.accountinfo

import app.analytics.category.CacheAccountInfoScreen
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

class ErrorHandler(private val fragment: McashAccountInfoFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.snackbarErrorResolution.showError(fragment, fragment.snackbarHolder, throwable) {
            CacheAccountInfoScreen.createEvent("클릭").apply {
                label = "스낵바_은행리스트_갱신"
            }.show()
            fragment.reloadBankList()
        }
    }
}
