/*
 * Button action that calls closeApp on the view held by its RootedDialogBuilder owner.
 */
package app.splash.update

internal class RootedDeviceExitAction(
    private val owner: RootedDialogBuilder
) : () -> Unit {

    override fun invoke() {
        owner.view.closeApp()
    }
}
