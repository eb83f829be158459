/*
 * Finishes the host activity and those below it with the same affinity.
 */
package app.inprogress.map.lambdas

class ExitAppAction(val controller: ErrorDialogBuilder): Function0<Unit> {
    override fun invoke() {
        controller.controller.fragment.requireActivity().finishAffinity()
    }
}
