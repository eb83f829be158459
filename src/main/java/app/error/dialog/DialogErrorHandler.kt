/*
 * Turns errors into an alert dialog shown from a fragment. showError wraps the fragment in a
 * DialogErrorView and hands it to handleError, along with the optional retry and confirm
 * callbacks. Each on* override picks a string resource for its case and passes it to
 * showResourceError, which formats the text and calls showErrorDialog with an ErrorDialogConfig.
 * The unauthorized, invalid app version and invalid app signature cases skip the dialog and go to
 * the shared AppErrorHandler instead.
 */
package app.error.dialog

import androidx.fragment.app.Fragment
import app.auth.session.DirectLogoutHandler
import app.error.RemoteException2.RemoteErrorType
import app.error.remote.AppErrorHandler
import app.error.remote.OrderActionListener
import app.error.remote.RemoteErrorHandler
import net.fenvinex.lastmile.riderplus.R

class DialogErrorHandler(logoutUseCase: DirectLogoutHandler)
    : RemoteErrorHandler<PaymentCallbacks>, OrderActionListener<PaymentCallbacks> {

    /**
     * One AppErrorHandler is built once from the logout use case. It serves the unauthorized, app
     * version and app signature cases for every view this handler receives.
     */
    private val logoutHandler = AppErrorHandler<PaymentCallbacks>(logoutUseCase)

    fun showError(
        fragment: Fragment,
        throwable: Throwable,
        onRetry: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null
    ) {
        // A fresh view adapter is made on each call, so nothing from one fragment is kept between
        // errors.
        val view = DialogErrorView(fragment)
        handleError(view, throwable, onRetry, onConfirm)
    }

    override fun onBadGateway(view: PaymentCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, onConfirm, R.string.error_resolution_network_bad_gateway)

    override fun onSocketTimeout(view: PaymentCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, onConfirm, R.string.error_resolution_network_socket_timeout)

    override fun onUnauthorized(view: PaymentCallbacks) = logoutHandler.onUnauthorized(view)

    override fun onError(view: PaymentCallbacks, throwable: Throwable, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        handleError(view, throwable, onRetry, onConfirm)

    override fun onForbidden(view: PaymentCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, onConfirm, R.string.error_resolution_network_forbidden)

    override fun onInvalidAppVersion(view: PaymentCallbacks) = logoutHandler.onInvalidAppVersion(view)

    override fun onUndefinedNetworkError(
        view: PaymentCallbacks,
        code: Int?,
        message: String?,
        onRetry: (() -> Unit)?,
        onConfirm: (() -> Unit)?
    ) {
        // A missing HTTP code is formatted as -1. For example, code null with message "timeout"
        // gives format args (-1, "timeout"), while code 502 gives (502, "timeout"); the message
        // itself may be null.
        showResourceError(view, onRetry, onConfirm, R.string.error_resolution_network_undefined_error, code ?: -1, message)
    }

    override fun onInternalServerError(view: PaymentCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, onConfirm, R.string.error_resolution_network_internal_server_error)

    override fun onUndefinedError(view: PaymentCallbacks, message: String?, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, onConfirm, R.string.error_resolution_undefined_error, message)

    override fun onInvalidAppSignature(view: PaymentCallbacks) = logoutHandler.onInvalidAppSignature(view)

    override fun onConnectFailure(view: PaymentCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, onConfirm, R.string.error_resolution_network_connect_failure)

    override fun onUnknownHost(view: PaymentCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, onConfirm, R.string.error_resolution_network_unknown_host)

    override fun onBadRequest(view: PaymentCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, onConfirm, R.string.error_resolution_network_bad_request)

    override fun onServiceUnavailable(view: PaymentCallbacks, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        showResourceError(view, onRetry, onConfirm, R.string.error_resolution_network_service_unavailable)

    override fun onRemoteError(
        view: PaymentCallbacks,
        type: RemoteErrorType,
        typeName: String?,
        onRetry: (() -> Unit)?,
        onConfirm: (() -> Unit)?
    ) {
        // Unlike the other cases, the text here is built from the error type and its name through
        // the view's context rather than taken from a fixed resource.
        val message = view.context.getGeneralRemoteErrorMessage(type, typeName)
        view.showErrorDialog(ErrorDialogConfig(message, onConfirm, onRetry))
    }

    fun showResourceError(view: PaymentCallbacks,
                          onRetry: (() -> Unit)?,
                          onConfirm: (() -> Unit)?,
                          resourceId: Int,
                          vararg formatArgs: Any?) {
        // The varargs are spread into getString. When the caller passes no extra args, an empty
        // array is passed; the two undefined-error cases supply values for their placeholders.
        val message = view.getString(resourceId, *formatArgs)
        // ErrorDialogConfig takes confirm before retry, which is the reverse of this method's
        // parameter order.
        view.showErrorDialog(ErrorDialogConfig(message, onConfirm, onRetry))
    }
}
