/*
 * Agreement mismatch button action: navigates the certification fragment up through the builder's
 * error handler.
 */
package app.cert

internal class CertAgreementRetryAction(
    private val parent: CertMismatchDialogBuilder
) : () -> Unit {
    override fun invoke() {
        parent.errorHandler.fragment.navigateUp()
    }
}
