/*
 * Stores a failed update-info lookup's exception as Fail in the splash view model's state.
 */
package app.splash.update

class UpdateFailureListener(val owner: UpdateCheckLambda) : com.google.android.play.core.tasks.OnFailureListener {
    override fun onFailure(e: Exception) {
        owner.viewModel.setStateAction { copy(appUpdateInfoAsync = com.airbnb.mvrx.Fail(e)) }
    }
}
