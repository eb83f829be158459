package app.error.remote

import android.content.Context
import app.error.LocalError
import app.error.NetworkException
import app.error.RemoteException
import app.error.RemoteException.RemoteErrorType
import app.error.RemoteException.RemoteErrorType.*
import net.fenvinex.lastmile.riderplus.R

/**
 * Routes a failure to the status, action or dialog callback it inherits; T is the view the error
 * is shown on.
 */
interface RemoteErrorHandler<T : ErrorHost> : OrderStatusCallbacks<T>, OrderActionListener<T>,
    OrderDialogCallbacks<T> {

    /**
     * Extension on Context so each string resolves against the caller's resources. The response
     * message is read only for OTHER and unmapped types; every mapped type ignores it.
     */
    fun Context.getGeneralRemoteErrorMessage(
        type: RemoteErrorType,
        responseMessage: String?,
    ): String {
        return when (type) {
            DATA_ACCESS_EXCEPTION -> {
                getString(R.string.error_resolution_remote_data_access_exception)
            }
            ORDER_NOT_FOUND -> {
                getString(R.string.error_resolution_remote_order_not_found)
            }
            RECEPTION_USER_NOT_FOUND -> {
                getString(R.string.error_resolution_remote_agent_not_found)
            }
            RECEPTION_USER_IS_WITHDRAWAL -> {
                getString(R.string.error_resolution_remote_user_not_using_valid_app)
            }
            RECEPTION_COOPERATOR_NOT_FOUND -> {
                getString(R.string.error_resolution_remote_partner_not_found)
            }
            FAIL_PROCEED_ORDER_STATE -> {
                getString(R.string.error_resolution_remote_invalid_order_status)
            }
            FAIL_PROCEED_ORDER_ACTION -> {
                getString(R.string.error_resolution_remote_invalid_action)
            }
            FAIL_PROCEED_ORDER_INVALID_CERT -> {
                getString(R.string.error_resolution_remote_invalid_name_cert)
            }
            FAIL_FINALIZE_TRANSFER -> {
                getString(R.string.error_resolution_remote_transfer_already_finalized)
            }
            FAIL_PUT_SUITABLE_PRICE -> {
                getString(R.string.error_resolution_remote_cannot_put_suitable_price)
            }
            RECEPTION_COOPERATOR_IS_WITHDRAWAL -> {
                getString(R.string.error_resolution_remote_partner_deleted)
            }
            RECEPTION_COOPERATOR_IS_WITHDRAWAL_ORDER_AGENT -> {
                getString(R.string.error_resolution_remote_agent_deleted)
            }
            RECEPTION_ORDER_ALREADY_ASSIGNED -> {
                getString(R.string.error_resolution_remote_order_already_assigned)
            }
            RECEPTION_TRANSFER_PENDING -> {
                getString(R.string.error_resolution_remote_agent_has_pending_transfer)
            }
            RECEPTION_NOT_ENOUGH_AGENT_MCASH -> {
                getString(R.string.error_resolution_remote_not_enough_agent_mcash)
            }
            RECEPTION_AGENT_NOT_APPROVED -> {
                getString(R.string.error_resolution_remote_agent_unemployed)
            }
            RECEPTION_AGENT_ABSENCE -> {
                getString(R.string.error_resolution_remote_agent_leave_of_absence)
            }
            FAIL_PAIR_STORE_LIMIT_EXCEED -> {
                getString(R.string.error_resolution_remote_exceed_store_pairing_limit)
            }
            FAIL_PROCEED_ORDER_STATE_IS_DELIVERED -> {
                getString(R.string.error_resolution_remote_invalid_order_status_is_delivered)
            }
            FAIL_PROCEED_ORDER_STATE_IS_CANCELED -> {
                getString(R.string.error_resolution_remote_invalid_order_status_is_canceled)
            }
            RECEPTION_FAIL_PAYMENT_TRANSACTION_NOT_FOUND -> {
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
            SHORTAGE_PAYMENT_BALANCE -> {
                getString(R.string.error_resolution_remote_not_enough_payment_balance)
            }
            PAYMENT_ALREADY_CANCELED -> {
                getString(R.string.error_resolution_remote_payment_already_canceled)
            }
            PAYMENT_NOT_FOUND -> {
                getString(R.string.error_resolution_remote_payment_not_found)
            }
            FAIL_CERTIFICATE_DESERIALIZE -> {
                getString(R.string.error_resolution_remote_fail_certificate_deserialize)
            }
            FAIL_PAYMENT_REQUEST_NOT_COMPLETED -> {
                getString(R.string.error_resolution_remote_payment_not_completed)
            }
            FAIL_ORDER_IS_CHANGED -> {
                getString(R.string.error_resolution_remote_order_is_changed)
            }
            FAIL_PAYMENT_CANNOT_CANCEL -> {
                getString(R.string.error_resolution_remote_payment_cannot_cancel)
            }
            FAIL_NOT_ALLOW_PICKUP_DELAY_ORDER_SETTING -> {
                getString(R.string.error_resolution_remote_not_allow_pickup_delay_order_setting)
            }
            FAIL_IP_NOT_ALLOWED -> {
                getString(R.string.error_resolution_remote_ip_not_allowed)
            }
            FAIL_GIVE_UP_ORDER_FEE_MISMATCHED -> {
                getString(R.string.error_resolution_remote_give_up_order_fee_mismatched)
            }
            FAIL_ILLEGAL_DELETION -> {
                getString(R.string.error_resolution_remote_illegal_deletion)
            }
            PERMISSION_DENIED -> {
                getString(R.string.error_resolution_remote_permission_denied)
            }
            FAIL_INVALID_APP_VERSION -> {
                getString(R.string.error_resolution_remote_invalid_app_version)
            }
            FAIL_INVALID_APP_SIGNATURE -> {
                getString(R.string.error_resolution_remote_invalid_app_signature)
            }
            FAILED -> {
                getString(R.string.error_resolution_remote_failed)
            }
            // The server's text replaces the generic message entirely; the generic message appears
            // only when the response message is null.
            OTHER -> {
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

    fun onError(
        errorView: T,
        throwable: Throwable,
        primaryAction: (() -> Unit)? = null,
        secondaryAction: (() -> Unit)? = null,
    ) {
        // Branches are tested in order, so a throwable matching more than one type takes the first
        // branch.
        when (throwable) {
            is LocalError -> {
                // The view is closed with no message and no primary or secondary action.
                onClose(errorView)
            }
            is NetworkException -> {
                // Every Type has its own branch, so a new Type needs a branch here.
                when (throwable.type) {
                    NetworkException.Type.CLOSE -> onClose(errorView)
                    // The priority comes from the exception's code and the message from its cause,
                    // so the message is null when there is no cause.
                    NetworkException.Type.ACTION -> onError(
                        errorView = errorView,
                        priority = throwable.code,
                        message = throwable.cause?.message,
                        primaryAction = primaryAction,
                        secondaryAction = secondaryAction,
                    )
                    NetworkException.Type.SKIP -> onSkip(
                        errorView = errorView,
                        primaryAction = primaryAction,
                        secondaryAction = secondaryAction,
                    )
                    NetworkException.Type.CANCEL -> onCancel(
                        errorView = errorView,
                        primaryAction = primaryAction,
                        secondaryAction = secondaryAction,
                    )
                    NetworkException.Type.REJECT -> onReject(
                        errorView = errorView,
                        primaryAction = primaryAction,
                        secondaryAction = secondaryAction,
                    )
                    NetworkException.Type.REVIEW -> onReview(
                        errorView = errorView,
                        primaryAction = primaryAction,
                        secondaryAction = secondaryAction,
                    )
                    NetworkException.Type.RETRY -> onRetry(
                        errorView = errorView,
                        primaryAction = primaryAction,
                        secondaryAction = secondaryAction,
                    )
                    NetworkException.Type.CONFIRM -> onConfirm(
                        errorView = errorView,
                        primaryAction = primaryAction,
                        secondaryAction = secondaryAction,
                    )
                    NetworkException.Type.SUBMIT -> onSubmit(
                        errorView = errorView,
                        primaryAction = primaryAction,
                        secondaryAction = secondaryAction,
                    )
                    NetworkException.Type.DISMISS -> onDismiss(
                        errorView = errorView,
                        primaryAction = primaryAction,
                        secondaryAction = secondaryAction
                    )
                }
            }
            is RemoteException -> {
                when (throwable.type) {
                    // These three types are handled before the generic action path, so they never
                    // reach getGeneralRemoteErrorMessage from here.
                    CONFIRM_TRANSFER -> {
                        onConfirm(errorView, primaryAction, secondaryAction)
                    }
                    FAIL_INVALID_APP_VERSION -> {
                        // The primary and secondary actions are dropped for this type and for the
                        // signature failure below.
                        onApprove(errorView)
                    }
                    FAIL_INVALID_APP_SIGNATURE -> {
                        onDecline(errorView)
                    }
                    else -> {
                        // The detail is passed as the response message. Types without their own
                        // string show the generic message, then a newline, then this detail. For
                        // example, a detail of "timeout" gives "<generic message>\ntimeout".
                        onAction(
                            errorView = errorView,
                            errorType = throwable.type,
                            responseMessage = throwable.detail,
                            primaryAction = primaryAction,
                            secondaryAction = secondaryAction,
                        )
                    }
                }
            }
            else -> {
                // Any other throwable shows its own message, which may be null, so implementations
                // must handle a null message.
                showErrorMessage(
                    errorView = errorView,
                    message = throwable.message,
                    primaryAction = primaryAction,
                    secondaryAction = secondaryAction,
                )
            }
        }
        // Runs after routing for every throwable, including closed local errors.
        throwable.printStackTrace()
    }

    /**
     * Implementers decide how a plain message and its optional actions are rendered on the view.
     */
    fun showErrorMessage(
        errorView: T,
        message: String?,
        primaryAction: (() -> Unit)?,
        secondaryAction: (() -> Unit)?,
    )
}
