package app.passwordchange

internal class PasswordChangeClickHandler(
    private val target: RequestPasswordChangeFragment
) : (Unit) -> Unit {

    /**
     * The click payload is ignored; every invocation opens the success dialog on the target
     * fragment.
     */
    override fun invoke(unit: Unit) {
        showDialog(target, SuccessDialogBuilder(this))
    }
}
