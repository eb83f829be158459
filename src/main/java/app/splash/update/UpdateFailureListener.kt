package app.splash.update

/**
 * Runs when the update-info task fails; the exception is stored into appUpdateInfoAsync.
 */
class UpdateFailureListener(val owner: UpdateCheckLambda) : q1.e.a.e.a.h.a {
    override fun a(e: Exception) {
        owner.viewModel.setStateAction { copy(appUpdateInfoAsync = q1.a.a.n(e)) }
    }
}
