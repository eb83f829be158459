/*
 * Shows errors as a snackbar instead of a dialog. showError wraps the fragment and its
 * SnackbarHolder in a SnackbarErrorView and passes it to handleError with only a retry callback.
 * Each on* override picks a string resource for its case, formats it through showResourceError and
 * hands the text to showSnackbar. The three session cases go to the shared AppErrorHandler.
 * onConfirm is ignored by every override except onError, which forwards it to handleError.
 */
package app.error.snackbar

import androidx.fragment.app.Fragment
import app.auth.session.DirectLogoutHandler
import app.error.RemoteException2.RemoteErrorType
import app.error.remote.AppErrorHandler
import app.error.remote.OrderActionListener
import app.error.remote.RemoteErrorHandler
import app.ui.click.RetryNoticeSnackbar
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder

class SnackbarErrorHandler(logoutUseCase: DirectLogoutHandler)
    : RemoteErrorHandler<SnackbarCallbacks>, OrderActionListener<SnackbarCallbacks> {

    /**
     * Built once from the logout use case and reused for the unauthorized, invalid app version and
     * invalid app signature cases on every view.
     */
    private val logoutHandler = AppErrorHandler<SnackbarCallbacks>(logoutUseCase)

    override fun onBadGateway(view: SnackbarCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, R.string.error_resolution_network_bad_gateway)

    override fun onSocketTimeout(view: SnackbarCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, R.string.error_resolution_network_socket_timeout)

    override fun onUnauthorized(view: SnackbarCallbacks) = logoutHandler.onUnauthorized(view)

    override fun onError(view: SnackbarCallbacks, throwable: Throwable, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        handleError(view, throwable, onRetry, onConfirm)

    override fun onForbidden(view: SnackbarCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, R.string.error_resolution_network_forbidden)

    override fun onInvalidAppVersion(view: SnackbarCallbacks) = logoutHandler.onInvalidAppVersion(view)

    override fun onUndefinedNetworkError(
        view: SnackbarCallbacks,
        code: Int?,
        message: String?,
        onRetry: (() -> Unit)?,
        onConfirm: (() -> Unit)?
    ) {
        // A null code is formatted as -1; for example, code null with message "reset" gives the
        // args (-1, "reset").
        showResourceError(view, onRetry, R.string.error_resolution_network_undefined_error, code ?: -1, message)
    }

    override fun onInternalServerError(view: SnackbarCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, R.string.error_resolution_network_internal_server_error)

    override fun onUndefinedError(view: SnackbarCallbacks, message: String?, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, R.string.error_resolution_undefined_error, message, onRetry)

    override fun onInvalidAppSignature(view: SnackbarCallbacks) = logoutHandler.onInvalidAppSignature(view)

    override fun onConnectFailure(view: SnackbarCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, R.string.error_resolution_network_connect_failure)

    override fun onUnknownHost(view: SnackbarCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, R.string.error_resolution_network_unknown_host)

    override fun onBadRequest(view: SnackbarCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, R.string.error_resolution_network_bad_request)

    override fun onServiceUnavailable(view: SnackbarCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, R.string.error_resolution_network_service_unavailable)

    override fun onRemoteError(
        view: SnackbarCallbacks,
        type: RemoteErrorType,
        typeName: String?,
        onRetry: (() -> Unit)?,
        onConfirm: (() -> Unit)?
    ) {
        // The text comes from the error type and its name through the view's context, not from a
        // fixed resource. It still goes through showSnackbar, so retry handling matches the other
        // cases.
        val message = view.context.getGeneralRemoteErrorMessage(type, typeName)
        showSnackbar(view, onRetry, message)
    }

    fun showError(fragment: Fragment, snackbarHolder: SnackbarHolder, throwable: Throwable, onRetry: (() -> Unit)?) {
        val view = SnackbarErrorView(fragment, snackbarHolder)
        // Only onRetry is passed by name, so onConfirm keeps handleError's default.
        handleError(view, throwable, onRetry = onRetry)
    }

    fun showResourceError(view: SnackbarCallbacks, onRetry: (() -> Unit)?, resourceId: Int, vararg formatArgs: Any?) {
        // Format args are spread into getString. For example, the undefined network error receives
        // the code and message, while most cases pass none.
        val message = view.getString(resourceId, *formatArgs)
        showSnackbar(view, onRetry, message)
    }

    fun showSnackbar(view: SnackbarCallbacks, onRetry: (() -> Unit)?, message: String) {
        // A retry action is offered only when there is something to retry
        if (onRetry != null) {
            // With a retry callback, the snackbar gets a RetryNoticeSnackbar block built around
            // it; otherwise it shows just the text.
            view.getSnackbarHolder().show(message, block = RetryNoticeSnackbar(onRetry))
        } else {
            view.getSnackbarHolder().show(message)
        }
    }
}
