/*
 * Callback that NetworkErrorHandler.resolve passes on; it calls observeViewModel on the splash
 * fragment.
 */
package app.splash.update

internal class FragmentLogoutAction(
    private val owner: NetworkErrorHandler
) : () -> Unit {

    override fun invoke() {
        owner.fragment.observeViewModel()
    }
}
