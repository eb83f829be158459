package app.splash.update

import androidx.annotation.StringRes
import app.auth.session.DirectLogoutHandler
import app.error.RemoteException2
import app.error.remote.AppErrorHandler
import app.error.remote.ErrorHost
import app.error.remote.OrderActionListener
import app.error.remote.RemoteErrorHandler
import net.fenvinex.lastmile.riderplus.R

/**
 * Turns each remote error into a blocking error dialog on the ErrorHost. Unauthorized, invalid app
 * version and invalid app signature go to logoutHandler instead.
 */
class NetworkErrorHandler(
    internal val fragment: SplashFragment,
    logoutUseCase: DirectLogoutHandler
) : RemoteErrorHandler<ErrorHost>, OrderActionListener<ErrorHost> {

    /**
     * Created once per handler and shared by every session-level error below.
     */
    private val logoutHandler: AppErrorHandler<ErrorHost> = AppErrorHandler(logoutUseCase)

    override fun ErrorHost.onBadGateway(
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = this,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_bad_gateway
        )
    }

    override fun ErrorHost.onSocketTimeout(
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = this,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_socket_timeout
        )
    }

    /**
     * No dialog is shown here; AppErrorHandler decides what happens on unauthorized.
     */
    override fun ErrorHost.onUnauthorized() {
        logoutHandler.onUnauthorized(this)
    }

    override fun ErrorHost.onForbidden(
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = this,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_forbidden
        )
    }

    /**
     * Routed to logoutHandler.onApprove rather than to an error dialog.
     */
    override fun ErrorHost.onInvalidAppVersion() {
        logoutHandler.onApprove(this)
    }

    override fun ErrorHost.onUndefinedNetworkError(
        errorCode: Int?,
        detail: String?,
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        // A null errorCode becomes -1, so the resource always gets a non-null code as its first
        // argument and detail as its second.
        showResourceError(
            errorView = this,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_unknown_host,
            errorCode ?: -1,
            detail
        )
    }

    override fun ErrorHost.onInternalServerError(
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = this,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_internal_server_error
        )
    }

    override fun ErrorHost.onUndefinedError(
        detail: String?,
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        // detail may be null and is passed as the only argument.
        showResourceError(
            errorView = this,
            onRetry = onRetry,
            resId = R.string.error_resolution_undefined_error,
            detail
        )
    }

    /**
     * Routed to logoutHandler.onDecline rather than to an error dialog.
     */
    override fun ErrorHost.onInvalidAppSignature() {
        logoutHandler.onDecline(this)
    }

    override fun ErrorHost.onConnectFailure(
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = this,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_connect_failure
        )
    }

    override fun ErrorHost.onUnknownHost(
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = this,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_unknown_host
        )
    }

    override fun ErrorHost.onBadRequest(
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = this,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_bad_request
        )
    }

    override fun ErrorHost.onServiceUnavailable(
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = this,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_service_unavailable
        )
    }

    override fun ErrorHost.onRemoteError(
        type: RemoteException2.RemoteErrorType,
        detail: String?,
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        // The text comes from the error type and detail, not from a fixed string resource.
        val message = context.getGeneralRemoteErrorMessage(type, detail)

        showErrorDialog(
            dialog = ErrorDialogBuilder(
                view = this,
                message = message,
                onRetry = onRetry
            )
        )
    }

    /**
     * Resolves resId with args through getString2, then shows it via ErrorDialogBuilder. A retry
     * button appears only when onRetry is non-null.
     */
    private fun showResourceError(
        errorView: ErrorHost,
        onRetry: (() -> Unit)?,
        @StringRes resId: Int,
        vararg args: Any?
    ) {
        errorView.getString2(resId, *args)
            .also { message ->
                errorView.showErrorDialog(
                    dialog = ErrorDialogBuilder(
                        view = errorView,
                        message = message,
                        onRetry = onRetry
                    )
                )
            }
    }
}
