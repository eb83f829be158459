/*
 * Shows a Throwable through the fragment's snackbar error resolution in snackbarHolder, passing
 * this lambda wrapped in BankAccountInfoClickAction as the action.
 */
package app.mcash.accountinfo

import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

class ErrorSnackbarLambda(val fragment: McashAccountInfoFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        fragment.snackbarErrorResolution.showError(fragment, fragment.snackbarHolder, throwable, BankAccountInfoClickAction(this))
    }
}
