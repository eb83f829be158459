/*
 * Turns a failure into on-screen handling for a view of type T. handleError sorts the throwable by
 * its class and, for network and remote errors, by its type enum. It then calls a matching
 * callback with the view and the optional retry and confirm actions, and logs the throwable last.
 * getGeneralRemoteErrorMessage turns a remote error type into a localized string using the
 * caller's Context. An implementer must supply onUndefinedError and the members of the three
 * inherited callback interfaces.
 */
package app.error.remote

import android.content.Context
import app.error.LocalError
import app.error.NetworkException
import app.error.RemoteException2
import app.error.RemoteException2.RemoteErrorType
import app.error.RemoteException2.RemoteErrorType.*
import net.fenvinex.lastmile.riderplus.R

/**
 * T is bounded by ErrorHost and is passed unchanged to every callback, so one implementation
 * serves one kind of view.
 */
interface RemoteErrorHandler<T : ErrorHost> : OrderStatusCallbacks<T>, OrderActionListener<T>,
    OrderDialogCallbacks<T> {

    /**
     * Extension on Context so each string resolves against the caller's resources. The response
     * message is read only for CUSTOM and unmapped types; every mapped type ignores it.
     */
    fun Context.getGeneralRemoteErrorMessage(
        type: RemoteErrorType,
        responseMessage: String?,
    ): String {
        // Each mapped branch resolves a string resource on the receiver Context. An enum value
        // added later with no branch of its own lands in the else branch instead of failing to
        // compile.
        return when (type) {
            DATA_ACCESS_EXCEPTION -> {
                getString(R.string.error_resolution_remote_data_access_exception)
            }
            ORDER_NOT_FOUND -> {
                getString(R.string.error_resolution_remote_order_not_found)
            }
            AGENT_NOT_FOUND -> {
                getString(R.string.error_resolution_remote_agent_not_found)
            }
            USER_NOT_USING_VALID_APP -> {
                getString(R.string.error_resolution_remote_user_not_using_valid_app)
            }
            PARTNER_NOT_FOUND -> {
                getString(R.string.error_resolution_remote_partner_not_found)
            }
            INVALID_ORDER_STATUS -> {
                getString(R.string.error_resolution_remote_invalid_order_status)
            }
            INVALID_ACTION -> {
                getString(R.string.error_resolution_remote_invalid_action)
            }
            INVALID_NAME_CERTIFICATION -> {
                getString(R.string.error_resolution_remote_invalid_name_cert)
            }
            TRANSFER_ALREADY_FINALIZED -> {
                getString(R.string.error_resolution_remote_transfer_already_finalized)
            }
            CANNOT_PUT_SUITABLE_PRICE -> {
                getString(R.string.error_resolution_remote_cannot_put_suitable_price)
            }
            PARTNER_DELETED -> {
                getString(R.string.error_resolution_remote_partner_deleted)
            }
            AGENT_DELETED -> {
                getString(R.string.error_resolution_remote_agent_deleted)
            }
            ORDER_ALREADY_ASSIGNED -> {
                getString(R.string.error_resolution_remote_order_already_assigned)
            }
            AGENT_HAS_PENDING_TRANSFER -> {
                getString(R.string.error_resolution_remote_agent_has_pending_transfer)
            }
            NOT_ENOUGH_AGENT_MCASH -> {
                getString(R.string.error_resolution_remote_not_enough_agent_mcash)
            }
            AGENT_UNEMPLOYED -> {
                getString(R.string.error_resolution_remote_agent_unemployed)
            }
            AGENT_LEAVE_OF_ABSENCE -> {
                getString(R.string.error_resolution_remote_agent_leave_of_absence)
            }
            EXCEED_STORE_PAIRING_LIMIT -> {
                getString(R.string.error_resolution_remote_exceed_store_pairing_limit)
            }
            INVALID_ORDER_STATUS_IS_DELIVERED -> {
                getString(R.string.error_resolution_remote_invalid_order_status_is_delivered)
            }
            INVALID_ORDER_STATUS_IS_CANCELED -> {
                getString(R.string.error_resolution_remote_invalid_order_status_is_canceled)
            }
            PAYMENT_TRANSACTION_NOT_FOUND -> {
                getString(R.string.error_resolution_remote_payment_transaction_not_found)
            }
            DUPLICATE_PAYMENT_RESPONSE -> {
                getString(R.string.error_resolution_remote_duplicate_payment_response)
            }
            DUPLICATE_PAYMENT_HISTORY -> {
                getString(R.string.error_resolution_remote_duplicate_payment_history)
            }
            DUPLICATE_CASH_RECEIPT -> {
                getString(R.string.error_resolution_remote_duplicate_cash_receipt)
            }
            NOT_ENOUGH_PAYMENT_BALANCE -> {
                getString(R.string.error_resolution_remote_not_enough_payment_balance)
            }
            PAYMENT_ALREADY_CANCELED -> {
                getString(R.string.error_resolution_remote_payment_already_canceled)
            }
            PAYMENT_NOT_FOUND -> {
                getString(R.string.error_resolution_remote_payment_not_found)
            }
            FAIL_NAME_CERTIFICATE_DESERIALIZE -> {
                getString(R.string.error_resolution_remote_fail_certificate_deserialize)
            }
            PAYMENT_NOT_COMPLETED -> {
                getString(R.string.error_resolution_remote_payment_not_completed)
            }
            ORDER_IS_CHANGED -> {
                getString(R.string.error_resolution_remote_order_is_changed)
            }
            PAYMENT_CANNOT_CANCEL -> {
                getString(R.string.error_resolution_remote_payment_cannot_cancel)
            }
            NOT_ALLOW_PICKUP_DELAY_ORDER_SETTING -> {
                getString(R.string.error_resolution_remote_not_allow_pickup_delay_order_setting)
            }
            IP_NOT_ALLOWED -> {
                getString(R.string.error_resolution_remote_ip_not_allowed)
            }
            GIVE_UP_ORDER_FEE_MISMATCHED -> {
                getString(R.string.error_resolution_remote_give_up_order_fee_mismatched)
            }
            ILLEGAL_DELETION -> {
                getString(R.string.error_resolution_remote_illegal_deletion)
            }
            PERMISSION_DENIED -> {
                getString(R.string.error_resolution_remote_permission_denied)
            }
            // handleError sends INVALID_APP_VERSION and INVALID_APP_SIGNATURE to their own
            // callbacks and never passes them to onRemoteError. This branch and the next are
            // therefore reached only when a caller passes those types here directly.
            INVALID_APP_VERSION -> {
                getString(R.string.error_resolution_remote_invalid_app_version)
            }
            INVALID_APP_SIGNATURE -> {
                getString(R.string.error_resolution_remote_invalid_app_signature)
            }
            FAILED -> {
                getString(R.string.error_resolution_remote_failed)
            }
            // Example: with responseMessage "Store closed" the result is "Store closed". With null
            // the result is the undefined-error string alone, with no trailing line.
            CUSTOM -> {
                responseMessage
                    ?: getString(R.string.error_resolution_remote_undefined_error)
            }
            else -> {
                // Unmapped types show the generic message followed by the server's message
                listOfNotNull(
                    getString(R.string.error_resolution_remote_undefined_error),
                    responseMessage,
                ).joinToString("\n")
            }
        }
    }

    /**
     * Routes the failure to the callback for its kind: each network error type, the two fatal
     * remote errors, any other remote error, and anything else as an undefined error.
     */
    fun handleError(
        view: T,
        throwable: Throwable,
        onRetry: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null,
    ) {
        // Branches are tried in order, so a LocalError matches first and triggers no callback,
        // even if it also has the type of a later branch. It is still logged below.
        when (throwable) {
            is LocalError -> Unit
            is NetworkException -> when (throwable.type) {
                // UNAUTHORIZED is the only network case that gets just the view; its handler
                // cannot offer retry or confirm.
                NetworkException.NetworkErrorType.UNAUTHORIZED -> onUnauthorized(view)
                NetworkException.NetworkErrorType.CONNECT_FAILURE -> onConnectFailure(view, onRetry, onConfirm)
                NetworkException.NetworkErrorType.SOCKET_TIMEOUT -> onSocketTimeout(view, onRetry, onConfirm)
                NetworkException.NetworkErrorType.UNKNOWN_HOST -> onUnknownHost(view, onRetry, onConfirm)
                NetworkException.NetworkErrorType.BAD_REQUEST -> onBadRequest(view, onRetry, onConfirm)
                NetworkException.NetworkErrorType.FORBIDDEN -> onForbidden(view, onRetry, onConfirm)
                NetworkException.NetworkErrorType.INTERNAL_SERVER_ERROR -> onInternalServerError(view, onRetry, onConfirm)
                NetworkException.NetworkErrorType.BAD_GATEWAY -> onBadGateway(view, onRetry, onConfirm)
                NetworkException.NetworkErrorType.SERVICE_UNAVAILABLE -> onServiceUnavailable(view, onRetry, onConfirm)
                // The status code and the message of the underlying cause are forwarded. The
                // message is null when the exception has no cause or the cause has no message.
                NetworkException.NetworkErrorType.UNDEFINED ->
                    onUndefinedNetworkError(view, throwable.code, throwable.cause?.message, onRetry, onConfirm)
            }
            is RemoteException2 -> when (throwable.type) {
                // Only these two remote types bypass onRemoteError and get handlers that take just
                // the view, with no retry or confirm.
                INVALID_APP_VERSION -> onInvalidAppVersion(view)
                INVALID_APP_SIGNATURE -> onInvalidAppSignature(view)
                else -> onRemoteError(view, throwable.type, throwable.detail, onRetry, onConfirm)
            }
            else -> onUndefinedError(view, throwable.message, onRetry, onConfirm)
        }
        // The log call runs after the callback for every kind of throwable, including LocalError.
        // If a callback throws, the log call is skipped.
        android.util.Log.w("RemoteErrorHandler", throwable)
    }

    /**
     * onError is a plain pass-through whose parameters have no defaults, so callers of onError
     * must pass both actions, even if they pass null.
     */
    fun onError(view: T, throwable: Throwable, onRetry: (() -> Unit)?, onConfirm: (() -> Unit)?) =
        handleError(view, throwable, onRetry, onConfirm)

    /**
     * This is the only abstract member declared directly here. It receives throwable.message,
     * which can be null, so implementations must provide their own fallback text.
     */
    fun onUndefinedError(
        view: T,
        message: String?,
        onRetry: (() -> Unit)?,
        onConfirm: (() -> Unit)?,
    )
}
