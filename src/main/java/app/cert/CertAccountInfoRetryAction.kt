/*
 * Account info mismatch button action: navigates the certification fragment up through the
 * builder's error handler.
 */
package app.cert

internal class CertAccountInfoRetryAction(
    private val parent: CertAccountInfoDialogBuilder
) : () -> Unit {
    override fun invoke() {
        parent.errorHandler.fragment.navigateUp()
    }
}
