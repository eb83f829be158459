/*
 * Reports a throwable through the fragment's snackbar error resolution, together with the dialog
 * coordinator and a retry callback. When the retry callback runs, it sends a labelled
 * PaymentSelectScreen analytics event and then asks the view model to refetch payment histories.
 */
package app.payment.selector

import app.analytics.category.PaymentSelectScreen

class ErrorSnackbarHandler(private val fragment: PaymentFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.snackbarErrorResolution.showError(
            fragment,
            fragment.dialogCoordinatorLazy.value,
            throwable
        ) {
            // Log the retry click before reloading the payment histories.
            val event = PaymentSelectScreen.createEvent("\ud074\ub9ad")
            event.label = "\uc2a4\ub0b5\ubc14_\uacb0\uc81c\uc815\ubcf4_\uac31\uc2e0_\uc7ac\uc2dc\ub3c4"
            event.show()
            fragment.viewModel.fetchPaymentHistoriesIfNeeded()
        }
    }
}
