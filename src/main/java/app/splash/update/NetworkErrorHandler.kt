/*
 * Turns categorized remote failures during the splash into user-facing reactions on an ErrorHost.
 * resolve wraps the fragment with ErrorHost.create and hands the throwable to handleError, which
 * dispatches to the callbacks below. Most callbacks build an error dialog through
 * showResourceError, which passes along the retry callback they receive. Unauthorized, invalid app
 * version and invalid app signature go to logoutHandler instead. onRemoteError takes its text from
 * the context rather than a fixed string resource.
 */
package app.splash.update

import androidx.annotation.StringRes
import app.auth.session.DirectLogoutHandler
import app.error.RemoteException2
import app.error.remote.AppErrorHandler
import app.error.remote.ErrorHost
import app.error.remote.OrderActionListener
import app.error.remote.RemoteErrorHandler
import net.fenvinex.lastmile.riderplus.R

class NetworkErrorHandler(
    internal val fragment: SplashFragment,
    logoutUseCase: DirectLogoutHandler
) : RemoteErrorHandler<ErrorHost>, OrderActionListener<ErrorHost> {

    /**
     * Built once from the logout use case; only the three delegating callbacks use it, so those
     * cases never show this class's error dialog.
     */
    private val logoutHandler: AppErrorHandler<ErrorHost> = AppErrorHandler(logoutUseCase)

    /**
     * Shows the splash's failure on the fragment; retrying runs the splash again.
     */
    fun resolve(throwable: Throwable) =
        handleError(ErrorHost.create(fragment), throwable, FragmentLogoutAction(this), null)

    /**
     * The bad gateway, socket timeout, forbidden, internal server error, connect failure, unknown
     * host, bad request and service unavailable cases differ only in their string resource, and
     * they pass no format arguments.
     */
    override fun onBadGateway(
        view: ErrorHost,
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = view,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_bad_gateway
        )
    }

    override fun onSocketTimeout(
        view: ErrorHost,
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = view,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_socket_timeout
        )
    }

    override fun onUnauthorized(view: ErrorHost) {
        logoutHandler.onUnauthorized(view)
    }

    override fun onForbidden(
        view: ErrorHost,
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = view,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_forbidden
        )
    }

    /**
     * Routed to logoutHandler.onInvalidAppVersion rather than to an error dialog.
     */
    override fun onInvalidAppVersion(view: ErrorHost) {
        logoutHandler.onInvalidAppVersion(view)
    }

    override fun onUndefinedNetworkError(
        view: ErrorHost,
        errorCode: Int?,
        detail: String?,
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        // The arguments fill the resource's placeholders in order. A null errorCode becomes -1 and
        // detail passes through unchanged, so a null code with detail "x" yields the arguments -1
        // and "x".
        showResourceError(
            errorView = view,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_undefined_error,
            errorCode ?: -1,
            detail
        )
    }

    override fun onInternalServerError(
        view: ErrorHost,
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = view,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_internal_server_error
        )
    }

    override fun onUndefinedError(
        view: ErrorHost,
        detail: String?,
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        // detail is the only format argument; when it is null, a one-element array holding null is
        // passed.
        showResourceError(
            errorView = view,
            onRetry = onRetry,
            resId = R.string.error_resolution_undefined_error,
            detail
        )
    }

    /**
     * Routed to logoutHandler.onInvalidAppSignature rather than to an error dialog.
     */
    override fun onInvalidAppSignature(view: ErrorHost) {
        logoutHandler.onInvalidAppSignature(view)
    }

    override fun onConnectFailure(
        view: ErrorHost,
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = view,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_connect_failure
        )
    }

    override fun onUnknownHost(
        view: ErrorHost,
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = view,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_unknown_host
        )
    }

    override fun onBadRequest(
        view: ErrorHost,
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = view,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_bad_request
        )
    }

    override fun onServiceUnavailable(
        view: ErrorHost,
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        showResourceError(
            errorView = view,
            onRetry = onRetry,
            resId = R.string.error_resolution_network_service_unavailable
        )
    }

    override fun onRemoteError(
        view: ErrorHost,
        type: RemoteException2.RemoteErrorType,
        detail: String?,
        onRetry: (() -> Unit)?,
        onTerminate: (() -> Unit)?
    ) {
        // The text depends on both the remote error type and the detail, so this case builds its
        // dialog directly instead of going through showResourceError.
        val message = view.context.getGeneralRemoteErrorMessage(type, detail)

        view.showErrorDialog(
            dialog = ErrorDialogBuilder(
                view = view,
                message = message,
                onRetry = onRetry
            )
        )
    }

    /**
     * Resolves resId with args through getString, then shows it via ErrorDialogBuilder. A retry
     * button appears only when onRetry is non-null.
     */
    private fun showResourceError(
        errorView: ErrorHost,
        onRetry: (() -> Unit)?,
        @StringRes resId: Int,
        vararg args: Any?
    ) {
        // The spread operator passes each vararg element as its own format argument; without it
        // the whole array would arrive as a single argument.
        errorView.getString(resId, *args)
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
