package app.order.detail

class ThrowableHandler(private val viewModel: OrderCommonDetailFragment) : (Throwable) -> Unit {

    /**
     * The retry action gets this handler, so reload errors can come back here.
     */
    override fun invoke(throwable: Throwable) {
        viewModel.snackbarErrorResolution.showError(
            context = viewModel,
            snackbarHolder = viewModel.snackbarHolder,
            throwable = throwable,
            retryAction = ReloadOrderAction(this)
        )
    }
}
