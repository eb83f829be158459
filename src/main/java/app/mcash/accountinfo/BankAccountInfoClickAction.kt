/*
 * Logs a click event labelled for the account-info refresh snackbar, then has the parent's
 * fragment reload account info.
 */
package app.mcash.accountinfo

import app.analytics.category.CacheAccountInfoScreen
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

/**
 * 은행 계좌 정보 클릭 액션 핸들러
 */
class BankAccountInfoClickAction(private val parent: ErrorSnackbarLambda) : () -> Unit {

    override fun invoke() {
        CacheAccountInfoScreen
            .createEvent("클릭")
            .apply { label = "스낵바_계좌정보_갱신" }
            .show()

        parent.fragment.reloadAccountInfo()
    }
}
