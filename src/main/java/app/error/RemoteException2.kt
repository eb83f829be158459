/*
 * Wraps an error reported by the remote side, tagged with a RemoteErrorType and optional detail
 * text. Unlike NetworkException, the message is fixed, so callers must read type and detail from
 * the fields. The class is open, so subclasses can extend it. The constants are grouped by feature
 * area under block comments.
 */
package app.error

/**
 * Exception wrapper for remote errors.
 */
open class RemoteException2(val type: RemoteErrorType, val detail: String?, cause: Throwable)
    : Exception("Remote exception occurred!", cause) {

    /**
     * Remote error type enumeration.
     */
    enum class RemoteErrorType {
        /*          Common errors           */
        PERMISSION_DENIED,
        /**
         * Ordinals follow declaration order, so inserting a constant here shifts the ordinal of
         * every later one for anything that stores or compares ordinals.
         */
        FAILED,
        INTERNAL_SERVER_ERROR,
        ILLEGAL_DELETION,

        /*          Announcement errors     */
        ANNOUNCEMENT_NOT_FOUND,

        /*          Agent errors     */
        ORDER_NOT_FOUND,
        AGENT_NOT_FOUND,
        USER_NOT_USING_VALID_APP,
        PARTNER_NOT_FOUND,
        INVALID_ORDER_STATUS,
        INVALID_ACTION,

        /*          Transfer(Deposit) errors     */
        INVALID_NAME_CERTIFICATION,
        NOT_ENOUGH_MCASH_BALANCE,
        NOT_ENOUGH_MCASH_CHARGE,
        TRANSFER_ALREADY_FINALIZED,

        /*          Order request errors     */
        CANNOT_PUT_SUITABLE_PRICE,
        PARTNER_DELETED,
        AGENT_DELETED,
        ORDER_ALREADY_ASSIGNED,
        AGENT_HAS_PENDING_TRANSFER,
        NOT_ENOUGH_AGENT_MCASH,
        AGENT_UNEMPLOYED,
        AGENT_LEAVE_OF_ABSENCE,
        /**
         * These two are distinct from INVALID_ORDER_STATUS above, so an exhaustive when must
         * handle each separately.
         */
        INVALID_ORDER_STATUS_IS_DELIVERED,
        INVALID_ORDER_STATUS_IS_CANCELED,

        /*          Password change errors     */
        PASSWORD_INCORRECT,
        PASSWORD_LENGTH_INVALID,
        PASSWORD_CHARACTER_INVALID,
        PASSWORD_PATTERN_INVALID,
        PASSWORD_SAME_CHAR_REPEATED,
        PASSWORD_EQUAL_TO_OLD_ONE,

        /*          Phone number authentication errors     */
        NOT_EQUAL_PHONE_NUMBER,
        AUTHENTICATION_NUMBER_TIME_OUT,
        NOT_EQUAL_AUTHENTICATION_NUMBER,

        /*          Withdraw errors     */
        INVALID_ACCOUNT_NUMBER,

        /*          Payment errors     */
        PAYMENT_TRANSACTION_NOT_FOUND,
        DUPLICATE_PAYMENT_RESPONSE,
        DUPLICATE_PAYMENT_HISTORY,
        DUPLICATE_CASH_RECEIPT,
        NOT_ENOUGH_PAYMENT_BALANCE,
        PAYMENT_ALREADY_CANCELED,
        PAYMENT_NOT_FOUND,
        FAIL_NAME_CERTIFICATE_DESERIALIZE,
        PAYMENT_NOT_COMPLETED,
        ORDER_IS_CHANGED,
        PAYMENT_CANNOT_CANCEL,

        /*          Order Status change errors     */
        NOT_ALLOW_PICKUP_DELAY_ORDER_SETTING,
        NOT_ALLOW_WITHDRAW,

        /*          common errors     */
        IP_NOT_ALLOWED,
        DATA_ACCESS_EXCEPTION,
        INVALID_APP_VERSION,
        INVALID_APP_SIGNATURE,

        /*          name certification errors     */
        NAME_CERTIFICATION_NOT_FOUND,
        NAME_CERTIFICATION_REQUIRED,
        DUPLICATED_NAME_CERTIFICATION,
        NAME_CERTIFICATION_MISMATCH,

        /*          give up order fee errors     */
        GIVE_UP_ORDER_FEE_MISMATCHED,

        /*          pickup error     */
        PICKUP_NOT_ALLOWED,

        /*          dormant error     */
        USER_BECAME_DORMANT,

        /**
         * This constant sits under no group comment and follows the dormant error.
         */
        EXCEED_STORE_PAIRING_LIMIT,

        CUSTOM,
        /**
         * Renaming any constant makes valueOf with the old name throw IllegalArgumentException.
         */
        UNDEFINED
    }
}
