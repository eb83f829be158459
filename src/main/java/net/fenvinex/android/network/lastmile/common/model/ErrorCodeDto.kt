package net.fenvinex.android.network.lastmile.common.model

/**
 * Error codes the server reports. A code the app does not know reads as [ETC] (ErrorCodeAdapter).
 */
enum class ErrorCodeDto {
    ETC,
    NAME_CERTIFICATION_REQUIRED,
    NAME_CERTIFICATION_NOT_FOUND,
    INVALID_NAME_CERTIFICATION,
    FAIL_NAME_CERTIFICATE_DESERIALIZE
}
